package TorbeNex;

/**
 * INSERT INTO table [(columns)] VALUES (values), or INSERT INTO table [(columns)] SELECT ...
 * (e.g. from a #TEMP table for a batch).
 */
public class InsertStatement extends BaseQuery {
    private final ItemList<QueryField> columns;
    private final BaseQuery source;

    public InsertStatement(TableReference table, ItemList<QueryField> columns, BaseQuery source) {
        super(null);
        this.table = table;
        this.columns = columns;
        this.source = source;
    }

    /** Gets the target columns; with VALUES each carries its value (getValue()). */
    @Override
    public ItemList<QueryField> getColumns() {
        return columns;
    }

    /** Gets the SELECT giving the rows, or null for VALUES. */
    public BaseQuery getSource() {
        return source;
    }

    /** Gets the statement the rows come from: the SELECT (e.g. over Contacts#TEMP), else this. */
    public BaseQuery getTarget() {
        // With VALUES the row comes from this statement's own columns.
        return source != null ? source : this;
    }

    /** An INSERT names no key columns. */
    public ItemList<QueryField> getKeyColumns() {
        // Each call returns a new empty list, so adding to it changes nothing.
        return new ItemList<QueryField>();
    }

    /** An INSERT has no WHERE. */
    public Criteria getWhere() {
        return null;
    }

    @Override
    public void accept(QueryHandler handler) throws Exception {
        // The target table is visited before the source SELECT. VALUES columns are not visited.
        handler.visitTable(table);
        if (source != null) {
            source.accept(handler);
        }
    }

    @Override
    public Object clone() {
        // The copy shares the columns list and source with this statement; copyFrom then takes
        // this one's base state.
        InsertStatement copy = new InsertStatement((TableReference) table, columns, source);
        copy.copyFrom(this);
        return copy;
    }
}
