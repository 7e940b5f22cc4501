/*
 * Holds the parts of one parsed SELECT and walks them for a QueryHandler. SqlParser builds it with
 * an empty order-by list and null limit and offset, then fills those three fields once any set
 * operators and the trailing ORDER BY and LIMIT have been read. accept visits the FROM table, then
 * the joins with their conditions, then the plain columns, then WHERE and HAVING.
 */
package TorbeNex;

/**
 * SELECT [DISTINCT] [TOP n] columns [FROM table joins] [WHERE] [GROUP BY] [HAVING] [ORDER BY]
 * [LIMIT [OFFSET]].
 */
public class SelectStatement extends BaseQuery {
    private ItemList<QueryField> columns;
    private final Criteria where;
    private final Criteria having;
    private final ItemList<TableReference> joins;
    /**
     * These three fields are package-visible and not final so that SqlParser.parseQuery can set
     * ORDER BY, LIMIT and OFFSET after construction. When a clause is absent, the list stays empty
     * and the limits stay null.
     */
    ItemList<OrderByCriteria> orderBy;
    private final boolean distinct;
    private final ItemList<GroupColumn> groupBy;
    private final boolean nested;
    ValueExpression limit;
    ValueExpression offset;
    private final boolean compound;
    private final ValueExpression top;

    public SelectStatement(ItemList<QueryField> columns, Criteria where, Criteria having,
            ItemList<TableReference> joins, ItemList<OrderByCriteria> orderBy, boolean distinct,
            QueryTable from, ItemList<GroupColumn> groupBy, boolean nested, ValueExpression limit,
            ValueExpression offset, boolean compound, ValueExpression top) {
        super(null);
        this.columns = columns;
        this.where = where;
        this.having = having;
        this.joins = joins;
        this.orderBy = orderBy;
        this.distinct = distinct;
        // The FROM table goes in the inherited table field, which accept and clone read; it is
        // null when the statement has no FROM.
        this.table = from;
        this.groupBy = groupBy;
        this.nested = nested;
        this.limit = limit;
        this.offset = offset;
        this.compound = compound;
        this.top = top;
    }

    @Override
    public ItemList<QueryField> getColumns() {
        return columns;
    }

    public Criteria getWhere() {
        return where;
    }

    public Criteria getHaving() {
        return having;
    }

    /** Gets the items joined to the FROM table (JoinNode). */
    public ItemList<TableReference> getJoins() {
        return joins;
    }

    public ItemList<OrderByCriteria> getOrderBy() {
        return orderBy;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public ItemList<GroupColumn> getGroupBy() {
        return groupBy;
    }

    public ValueExpression getLimit() {
        return limit;
    }

    public ValueExpression getOffset() {
        return offset;
    }

    /** Gets the TOP n value, or null. */
    public ValueExpression getTop() {
        return top;
    }

    @Override
    public void accept(QueryHandler handler) throws Exception {
        if (table != null) {
            handler.visitTable(table);
        }
        for (TableReference join : joins) {
            handler.visitTable(join);
            if (join instanceof JoinNode) {
                handler.visitJoin((JoinNode) join);
                Criteria.visit(((JoinNode) join).getCondition(), handler);
            }
        }
        // Only ColumnField entries reach visitColumn; wildcards and computed fields are passed
        // over.
        for (QueryField column : columns) {
            if (column instanceof ColumnField) {
                handler.visitColumn((ColumnField) column);
            }
        }
        Criteria.visit(where, handler);
        Criteria.visit(having, handler);
    }

    @Override
    public Object clone() {
        // The copy receives the same list and criteria objects, not copies of them, so a change to
        // one statement's column or join list shows in the other.
        SelectStatement copy = new SelectStatement(columns, where, having, joins, orderBy, distinct, table,
                groupBy, nested, limit, offset, compound, top);
        copy.copyFrom(this);
        return copy;
    }
}
