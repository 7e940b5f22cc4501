package TorbeNex;

/**
 * The clause an expression left to the in-memory evaluator came from.
 */
public enum ClauseKind {
    /**
     * Where for WHERE conditions, OrderBy for ORDER BY items.
     */
    Where,
    OrderBy
}
