package TorbeNex;

public class TypedPair extends BasePair {

	public TypedPair(Object first, Object second) {
		super(first, second);
		// Kind 4 identifies this pair type to BasePair.
		this.setKind(4);
	}
}
