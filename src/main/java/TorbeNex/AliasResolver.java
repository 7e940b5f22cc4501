/*
 * Walks the FROM items of a statement, naming each unaliased table reference from the shared
 * generator and adding every visited item to the list in visit order; union, column, binary and
 * join visits do nothing.
 */
package TorbeNex;

/**
 * Gives every FROM item of a statement without an alias a generated one, and collects the items.
 */
public final class AliasResolver implements QueryHandler {
    private final ItemList<QueryTable> tables;
    private final AliasGenerator generator;

    public AliasResolver(ItemList<QueryTable> tables, AliasGenerator generator) {
        this.tables = tables;
        this.generator = generator;
    }

    @Override
    public void visitTable(QueryTable query) {
        // Only a TableReference gets an alias; other QueryTable kinds are added unchanged. Two
        // unaliased tables become T1 and T2, and a generator reused later continues from T3.
        if (query instanceof TableReference && !((TableReference) query).hasAlias()) {
            ((TableReference) query).setAlias(generator.next());
        }
        tables.add(query);
    }

    @Override
    public void visitUnion(UnionQuery union) {
    }

    @Override
    public void visitColumn(ColumnField column) {
    }

    @Override
    public void visitBinary(ValueExpression expression) {
    }

    @Override
    public void visitJoin(JoinNode join) {
    }
}
