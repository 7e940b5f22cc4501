package TorbeNex;

/**
 * UPDATE table SET column = value, ... [WHERE condition].
 */
public class UpdateStatement extends BaseQuery {
    private final ItemList<QueryField> columns;
    private final Criteria where;

    public UpdateStatement(TableReference table, ItemList<QueryField> columns, Criteria where) {
        super(null);
        this.table = table;
        this.columns = columns;
        this.where = where;
    }

    /** Gets the SET columns, each carrying its value (getValue()). */
    @Override
    public ItemList<QueryField> getColumns() {
        return columns;
    }

    public Criteria getWhere() {
        return where;
    }

    public BaseQuery getTarget() {
        return this;
    }

    /** Gets the columns the WHERE compares with = (the keys of the rows to change). */
    public ItemList<QueryField> getKeyColumns() {
        return Criteria.equalityColumns(where);
    }

    @Override
    public void accept(QueryHandler handler) throws Exception {
        handler.visitTable(table);
        Criteria.visit(where, handler);
    }

    @Override
    public Object clone() {
        UpdateStatement copy = new UpdateStatement((TableReference) table, columns, where);
        copy.copyFrom(this);
        return copy;
    }
}
