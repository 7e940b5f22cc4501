package TorbeNex;

/**
 * EXEC|EXECUTE procedure [name = value, ...]. The procedure is the statement's table.
 */
public class ExecStatement extends BaseQuery {
    private final ItemList<QueryField> parameters;

    public ExecStatement(TableReference procedure, ItemList<QueryField> parameters) {
        super(null);
        this.table = procedure;
        this.parameters = parameters;
    }

    public String getProcedureName() {
        return table.getName();
    }

    /** Gets the named parameters; each carries its value (getValue()). */
    public ItemList<QueryField> getParameters() {
        return parameters;
    }

    @Override
    public ItemList<QueryField> getColumns() {
        // The parameters stand in as the columns, so code that reads columns sees the parameters.
        return parameters;
    }

    @Override
    public void accept(QueryHandler handler) throws Exception {
        // Only the procedure is visited; the parameters are not.
        handler.visitTable(table);
    }

    @Override
    public Object clone() {
        ExecStatement copy = new ExecStatement((TableReference) table, parameters);
        copy.copyFrom(this);
        return copy;
    }
}
