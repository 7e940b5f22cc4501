package TorbeNex;

/**
 * A key and value pair with a type code telling the kind of pair.
 */
public class BasePair
{
    public Object key;
    public Object value;
    /**
     * Stays 0 until setType or setKind sets it.
     */
    public int type;

    public BasePair(Object key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setKind(int kind)
    {
        // setKind and setType write the same field.
        setType(kind);
    }
}
