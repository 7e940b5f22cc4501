package TorbeNex;

/**
 * Specifies a set operation.
 */
public enum SetOperator
{
    /**
     * A UNION set operation.
     */
    UNION,
    
    /**
     * A UNION ALL set operation.
     */
    UNION_ALL,
    
    /**
     * An EXCEPT set operation.
     */
    EXCEPT,
    
    /**
     * An INTERSECT set operation.
     */
    INTERSECT
}
