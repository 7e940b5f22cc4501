package TorbeNex;

/**
 * Represents a key and value pair with the default type.
 */
public class DefaultPair extends BasePair
{
    public DefaultPair(Object key, Object value)
    {
        super(key, value);
        // The default pair type is 0.
        setType(0);
    }
}
