package TorbeNex;

public class TypedPair extends ValuePair {

	public TypedPair(Object first, Object second) {
		super(first, second);
		// Kind 4 identifies this pair type to ValuePair.
		this.setKind(4);
	}
}
