package TorbeNex;

/**
 * Visitor over a statement tree (BaseQuery.accept).
 */
public interface QueryHandler {
    /** Visits a FROM item. */
    void visitTable(QueryTable query) throws ProviderException;

    /** Visits a set operation. */
    void visitUnion(UnionQuery union) throws ProviderException;

    /** Visits a column reference. */
    void visitColumn(ColumnField column) throws ProviderException;

    /** Visits a condition. */
    void visitBinary(ValueExpression expression) throws ProviderException;

    /** Visits a join. */
    void visitJoin(JoinNode join) throws ProviderException;
}
