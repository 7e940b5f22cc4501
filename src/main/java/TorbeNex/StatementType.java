package TorbeNex;

/**
 * The kind of a SQL statement; also the key of the endpoint tables.
 */
public enum StatementType {
    SELECT,
    INSERT,
    UPDATE,
    DELETE,
    /**
     * Used for any statement that is none of the four kinds above.
     */
    UNKNOWN
}
