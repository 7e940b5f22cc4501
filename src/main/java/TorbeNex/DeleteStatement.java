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

    public BaseQuery getTarget() {
        return this;
    }

    /** Gets the columns the WHERE compares with = (the keys of the rows to delete). */
    public ItemList<QueryField> getKeyColumns() {
        return Criteria.equalityColumns(where);
    }

    @Override
    public void accept(QueryHandler handler) throws Exception {
        handler.visitSelect(table);
        Criteria.visit(where, handler);
    }

    @Override
    public Object clone() {
        DeleteStatement copy = new DeleteStatement((TableReference) table, where);
        copy.copyFrom(this);
        return copy;
    }
}
