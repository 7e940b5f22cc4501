package TorbeNex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs SQL for a connection: a SELECT through the in-memory evaluator over the table scripts'
 * rows (FilteredQueryProcessor decides what the API filters and sorts); INSERT, UPDATE and DELETE
 * through the table script's POST, MERGE or DELETE block; rows inserted into a #TEMP table are
 * staged for a batch (INSERT INTO Contacts SELECT * FROM Contacts#TEMP); EXEC through
 * executeProcedure.
 */
public class CventExecutor {
    protected final ConnectionManager manager;

    public CventExecutor(ConnectionManager manager) {
        this.manager = manager;
    }

    public ConnectionManager getConnectionManager() {
        return manager;
    }

    /**
     * Runs one statement; '?' number n reads params key "n", '@name' reads key "name". A SELECT
     * gives its rows (update count -1); a write gives its update count, and a batch its result
     * rows (Success, Id, AffectedRows, ErrorMessage).
     */
    public TableRows execute(String sql, Map<String, Object> params) throws ProviderException {
        ParsedQuery query = ParsedQuery.parse(sql, params);
        TableRows result;
        // EXEC is tested before the statement type, and an INSERT into a #TEMP table is staged
        // before the general write path; UNKNOWN fails here without reaching a table script.
        if (query.getExec() != null) {
            result = executeProcedure(query);
        } else if (query.getType() == StatementType.SELECT) {
            FilteredQueryProcessor processor = new FilteredQueryProcessor();
            processor.connection = manager.getConnectionContext();
            result = new QueryEvaluator(processor, new CventRowSource(this)).evaluate(query.getStatement());
        } else if (query.getType() == StatementType.INSERT && CventHelper.isTemp(query.getStatement().getTableName())) {
            result = stage(query.getInsert());
        } else if (query.getType() == StatementType.UNKNOWN) {
            throw new ProviderException("NotSupported", "The statement is not supported: " + sql);
        } else {
            result = write(query);
        }
        return result;
    }

    /**
     * EXEC procedure: the procedure's script runs with the named values as its inputs (UploadFile,
     * AssignContactProfilePicture, GetOAuthAccessToken, the licence and metadata procedures).
     */
    protected TableRows executeProcedure(ParsedQuery query) throws ProviderException {
        return new ProcedureRunner(manager).run(query.getExec());
    }

    /** Runs the table script's block for the method (the operation caller itself when the script has none). */
    ContextResultFeed run(String table, String method, ParsedQuery statement, Map<String, Object> inputs) throws ProviderException {
        ScriptNode script = manager.getMetaDataProvider().getScript(table);
        String methods = manager.getMetaDataProvider().getTable(table).getProperty("info:methods");
        // GET always runs the table's script; any other method runs it only when "info:methods"
        // lists it, and otherwise the operation caller runs instead.
        if (!method.equals("GET") && !StringUtils.contains(StringUtils.split(methods, ","), method, true)) {
            script = new OperationExecutor(OperationRegistry.find("cventadoProviderOperationCaller"));
        }
        // The returned feed has not run yet, so the statement attribute and inputs set below are
        // in place before the script starts on the first hasNext.
        ContextResultFeed feed = (ContextResultFeed) manager.execute(script, null, null, new ExecuteOptions(method), 0);
        feed.getContext().setAttribute("statement", statement);
        ConnectionManager.setInputParams(feed.getContext(), inputs);
        return feed;
    }

    private TableRows write(ParsedQuery query) throws ProviderException {
        // INSERT maps to POST, UPDATE to MERGE, and any other type to DELETE.
        String method = query.getType() == StatementType.INSERT ? "POST" : query.getType() == StatementType.UPDATE ? "MERGE" : "DELETE";
        ContextResultFeed feed = run(query.getStatement().getTableName(), method, query, null);
        int count = 0;
        while (feed.hasNext()) {
            String affected = feed.next().getValue("@affectedrows");
            // Each pushed item adds its @affectedrows; a missing or empty value counts as 0.
            count += StringUtils.isEmpty(affected) ? 0 : Integer.parseInt(affected);
        }
        if (!CventHelper.isBulk(query.getStatement())) {
            TableRows rows = new TableRows(new String[0], new int[0], new ArrayList<Object[]>());
            rows.setUpdateCount(count);
            return rows;
        }
        String[] columns = new String[]{"Success", "Id", "AffectedRows", "ErrorMessage"};
        List<Object[]> list = new ArrayList<Object[]>();
        // For a batch, the feed's count is discarded and rebuilt from the per-row results:
        // AffectedRows "1", "" and "2" give 3.
        count = 0;
        for (ItemCursor r : manager.getConnectionContext().getResultTable().getRows()) {
            list.add(new Object[]{r.get("Success"), r.get("Id"), r.get("AffectedRows"), r.get("ErrorMessage")});
            count += StringUtils.isEmpty(r.get("AffectedRows")) ? 0 : Integer.parseInt(r.get("AffectedRows"));
        }
        TableRows rows = new TableRows(columns, new int[]{java.sql.Types.BOOLEAN, java.sql.Types.VARCHAR, java.sql.Types.INTEGER, java.sql.Types.VARCHAR}, list);
        rows.setUpdateCount(count);
        return rows;
    }

    /** INSERT INTO x#TEMP (columns) VALUES (...) or ... SELECT: keeps the rows for a batch. */
    private TableRows stage(InsertStatement insert) throws ProviderException {
        StagingStore store = manager.getConnectionContext().getStagingStore();
        ItemList<QueryField> columns = insert.getColumns();
        String[] names = new String[columns.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = columns.get(i).getName();
        }
        int count = 0;
        // No source means VALUES: exactly one row, and every value must be a literal.
        if (insert.getSource() == null) {
            String[] values = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                if (!(columns.get(i).getValue() instanceof LiteralValue)) {
                    throw new ProviderException("NotSupported", "Only literal values can be staged in " + insert.getTableName() + ".");
                }
                values[i] = ((LiteralValue) columns.get(i).getValue()).getValue();
            }
            store.add(insert.getTableName(), names, values);
            count = 1;
        } else {
            FilteredQueryProcessor processor = new FilteredQueryProcessor();
            processor.connection = manager.getConnectionContext();
            TableRows source = new QueryEvaluator(processor, new CventRowSource(this)).evaluate(insert.getSource());
            // Without a column list the source's own column names are used.
            String[] sourceNames = names.length > 0 ? names : source.getColumns();
            for (Object[] row : source.getRows()) {
                String[] values = new String[row.length];
                for (int i = 0; i < row.length; i++) {
                    // Values are stored as text; null stays null.
                    values[i] = row[i] == null ? null : row[i].toString();
                }
                store.add(insert.getTableName(), sourceNames, values);
                count++;
            }
        }
        TableRows rows = new TableRows(new String[0], new int[0], new ArrayList<Object[]>());
        rows.setUpdateCount(count);
        return rows;
    }

    /** A SELECT over another table (or the same) with another WHERE; ORDER BY kept when asked. */
    static SelectStatement select(SelectStatement s, String table, Criteria where, boolean withOrder) {
        QueryTable from = table == null ? s.getTable() : new NamedTableRef(new NamedTableInfo(table));
        // The WHERE is pointed at the new FROM in place, so from must be a TableReference and the
        // criteria object passed in is changed.
        if (where != null) {
            where.setTarget((TableReference) from);
        }
        // Only the columns, the given WHERE and, with withOrder, the ORDER BY are carried over
        // from s; the column list is shared with s.
        return new SelectStatement(s.getColumns(), where, null, new ItemList<TableReference>(),
                withOrder ? s.getOrderBy() : new ItemList<OrderByCriteria>(), false, from, new ItemList<GroupColumn>(),
                false, null, null, false, null);
    }
}
