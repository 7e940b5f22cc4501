/*
 * Wraps one FROM item with its join kind and optional ON condition. Table info, alias, subquery,
 * hidden-name and null-value lookups are all passed to the wrapped item, so the join behaves as
 * that item.
 */
package TorbeNex;

/**
 * A joined FROM item: [INNER|LEFT [OUTER]|CROSS] JOIN table [ON condition], or a comma-listed
 * table (a cross join).
 */
public final class JoinNode extends TableReference {
    private final TableReference table;
    private final boolean leftOuter;
    private final Criteria condition;

    public JoinNode(TableReference table, boolean leftOuter, Criteria condition) {
        // Alias data comes from the wrapped item, and getAlias also reads it from there.
        super(table.getAlias(), table.getOriginalAlias(), table.hasAlias());
        this.table = table;
        this.leftOuter = leftOuter;
        this.condition = condition;
    }

    /** Gets the joined item. */
    public TableReference getTable() {
        return table;
    }

    public boolean isLeftOuter() {
        return leftOuter;
    }

    /** Gets the ON condition, or null for a cross join. */
    public Criteria getCondition() {
        return condition;
    }

    @Override
    public TableInfo getTableInfo() {
        return table.getTableInfo();
    }

    @Override
    public String getAlias() {
        return table.getAlias();
    }

    @Override
    public boolean isSubquery() {
        return table.isSubquery();
    }

    @Override
    public BaseQuery getQuery() {
        return table.getQuery();
    }

    @Override
    public boolean isHidden(String name) {
        return table.isHidden(name);
    }

    @Override
    public SqlValue newNullValue() {
        return table.newNullValue();
    }

    @Override
    public Object clone() {
        // Only the wrapped item is cloned; the same condition object goes to the copy.
        return new JoinNode((TableReference) table.clone(), leftOuter, condition);
    }

    @Override
    public String toString() {
        // A null condition prints as CROSS even when leftOuter is set.
        return (condition == null ? "CROSS" : leftOuter ? "LEFT" : "INNER") + " JOIN " + table
                + (condition == null ? "" : " ON " + condition);
    }
}
