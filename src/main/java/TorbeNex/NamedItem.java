package TorbeNex;

/**
 * An item with a name, a type and a description.
 */
public class NamedItem implements Cloneable
{
	protected String name;
	protected String type;
	protected String description;

	/**
	 * Name and type are kept for subclasses; only the description has a getter here.
	 */
	public NamedItem(String name, String type, String description)
	{
		this.name = name;
		this.type = type;
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}
}
