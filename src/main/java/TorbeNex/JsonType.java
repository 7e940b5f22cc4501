package TorbeNex;

/**
 * How JsonBuilder writes a value: DEFAULT and STRING quote it, NUMBER and BOOLEAN write it bare,
 * ARRAY expands a list (JSON array text, or a comma list), OBJECT inserts raw JSON.
 */
public enum JsonType {
    /**
     * DEFAULT is written the same way as STRING, with the value quoted.
     */
    DEFAULT,
    STRING,
    NUMBER,
    BOOLEAN,
    ARRAY,
    OBJECT
}
