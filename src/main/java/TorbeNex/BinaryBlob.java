package TorbeNex;

/**
 * BinaryBlob holds a byte array together with a type and a label.
 */
public class BinaryBlob extends NamedItem
{
	// members
	protected byte[] data;

	//------------------------------------------------------------------------------------------------------------------
	/**
	 * Create a default instance with no content or data.
	 */
	public BinaryBlob()
	{
		// Creates a blob with empty name, type and label, and null data.
		this("", "", "");
	}

	//------------------------------------------------------------------------------------------------------------------
	/**
	 * Create an instance with the given name, type, and label.
	 */
	public BinaryBlob(String name, String type, String label)
	{
		super(name, type, label);
	}

	//------------------------------------------------------------------------------------------------------------------
	/**
	 * Create an instance with the given byte array, type, and label.
	 */
	public BinaryBlob(byte[] data, String type, String label)
	{
		// The type is passed as the name as well, so a blob built from data is named after its
		// type.
		super(type, type, label);
		this.data = data;
	}

	//------------------------------------------------------------------------------------------------------------------
	/**
	 * Returns the label for this binary data.
	 */
	public String getLabel()
	{
		// The label is stored as the base item's description.
		return getDescription();
	}

	//------------------------------------------------------------------------------------------------------------------
	/**
	 * Gets the data for this binary data.
	 */
	public byte[] getData()
	{
		return data;
	}

	//------------------------------------------------------------------------------------------------------------------
	/**
	 * Creates a copy.
     * @throws java.lang.CloneNotSupportedException
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// The clone is shallow, so the copy shares the same data array.
		return super.clone();
	}
}
