package TorbeNex;

/**
 * Reads the body of an API answer into rows.
 */
public abstract class ResponseParser {
    /** Parses one answer body (empty for none) given with its HTTP status. */
    public abstract void parse(String body, int status) throws ProviderException;
}
