package TorbeNex;

/**
 * The comparison operators of a WHERE condition.
 */
public enum ComparisonOperator {
    EQUAL,
    NOT_EQUAL,
    BIGGER,
    BIGGER_EQUAL,
    SMALLER,
    SMALLER_EQUAL,
    LIKE,
    IN,
    /**
     * IS and IS_NOT serve NULL tests such as Email IS NOT NULL.
     */
    IS,
    IS_NOT
}
