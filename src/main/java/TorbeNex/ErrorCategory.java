package TorbeNex;

/**
 * The area an error comes from; its name is the error code when no number is given.
 */
public enum ErrorCategory {
    /**
     * With no numeric code, "SQL" or "HTTP" becomes the exception's code.
     */
    SQL,
    HTTP
}
