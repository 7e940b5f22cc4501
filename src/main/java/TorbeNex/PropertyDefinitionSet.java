package TorbeNex;

import java.util.List;

/**
 * A cursor over property definition rows. Field 0 is the name, 3 the default, 4 the choices
 * (comma-separated), 5 the description and 6 the required flag.
 */
public class PropertyDefinitionSet {
	private final List<String[]> rows;
	private final boolean generic;
	/**
	 * Starts before the first row, so next must be called before getField.
	 */
	private int position = -1;

	public PropertyDefinitionSet(List<String[]> rows, boolean generic) {
		this.rows = rows;
		this.generic = generic;
	}

	public boolean next() {
		// position keeps rising past the end; getField after a false next throws
		// IndexOutOfBoundsException.
		return ++position < rows.size();
	}

	public String getField(int index) {
		return rows.get(position)[index];
	}

	/** Whether the current row applies to every product. */
	public boolean isGeneric() {
		return generic;
	}
}
