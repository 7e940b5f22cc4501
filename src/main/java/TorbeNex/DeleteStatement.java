package TorbeNex;

/**
 * DELETE FROM table [WHERE condition].
 */
public class DeleteStatement extends BaseQuery {
    private final Criteria where;

    public DeleteStatement(TableReference table, Criteria where) {
        super(null);
        this.table = table;
        this.where = where;
    }

    public Criteria getWhere() {
        return where;
    }

    /** Gets the SELECT of "WHERE key IN (SELECT ...)" (e.g. over Contacts#TEMP for a batch), else this. */
    public BaseQuery getTarget() {
        // This holds only when the whole WHERE is one comparison against a list that holds a
        // subquery; an AND-joined condition gives this statement.
        if (where instanceof ComparisonCriteria && ((ComparisonCriteria) where).getRight() instanceof ValueList
                && ((ValueList) ((ComparisonCriteria) where).getRight()).getQuery() != null) {
            return ((ValueList) ((ComparisonCriteria) where).getRight()).getQuery();
        }
        return this;
    }

    /** Gets the columns the WHERE compares with = (the keys of the rows to delete). */
    public ItemList<QueryField> getKeyColumns() {
        // Only = comparisons count; other comparisons add no key.
        return Criteria.equalityColumns(where);
    }

    @Override
    public void accept(QueryHandler handler) throws Exception {
        handler.visitTable(table);
        Criteria.visit(where, handler);
    }

    @Override
    public Object clone() {
        // The copy shares the same WHERE object.
        DeleteStatement copy = new DeleteStatement((TableReference) table, where);
        copy.copyFrom(this);
        return copy;
    }
}
