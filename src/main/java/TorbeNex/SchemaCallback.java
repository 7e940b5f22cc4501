package TorbeNex;

/**
 * Marker for receivers of schema callbacks; SchemaWriter declares the callbacks.
 */
public interface SchemaCallback
{
}
