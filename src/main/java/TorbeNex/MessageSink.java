/*
 * Callback interface for receiving named, labelled and indexed values, with clear and flush.
 */
package TorbeNex;

public abstract interface MessageSink
{
	public abstract void setIndexedValue(int index, String name);

	public abstract void setValue(String value);

	public abstract void removeValue(String name);

	public abstract void setName(String name);

	public abstract void setLabel(String label);

	public abstract void setTitle(String title);

	public abstract void clear();

	public abstract void flush();
}
