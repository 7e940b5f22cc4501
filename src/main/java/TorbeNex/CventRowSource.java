/*
 * Supplies one table's rows to the in-memory evaluator. A #TEMP table is copied from the staging
 * store. Any other table goes through getRows: it gathers WHERE literals as script inputs and
 * takes the schema, for Sys_Data, from the table its Table literal names. It then chooses the
 * output columns and calls executor.run once per page. The token each run leaves in the rows@next
 * context attribute becomes the next run's rows@next input. The private helpers walk criteria
 * trees recursively and give getRows the inputs and the names the statement uses.
 */
package TorbeNex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The rows of a table for the in-memory evaluator: runs the table script's GET block with the
 * statement the API must apply (the pushed WHERE, and the ORDER BY when pushed), page after page
 * while the API gives a next-page token. Equalities on the script's inputs (TableName,
 * IncludePurged, ...) and on NextPageToken in the WHERE become the run's inputs, and the rows
 * echo them. NextPageToken = 'x' reads that one page only; otherwise NextPageToken holds the
 * token of the page after the row's. #TEMP tables come from the connection's staging store.
 */
class CventRowSource implements RowSource {
    /**
     * Both a column and an input name; the script never receives it under this name, because the
     * loop removes it and passes the token as rows@next.
     */
    static final String NEXT_PAGE_TOKEN = "NextPageToken";

    private final CventExecutor executor;

    CventRowSource(CventExecutor executor) {
        this.executor = executor;
    }

    @Override
    public TableRows getRows(SelectStatement select, ProcessingResult split) throws ProviderException {
        String table = select.getTableName();
        if (CventHelper.isTemp(table)) {
            return staged(table);
        }
        ConnectionManager manager = executor.getConnectionManager();
        Map<String, Object> inputs = new HashMap<String, Object>();
        equalities(select.getWhere(), inputs);
        // The pushed WHERE is read second, so a column with a literal in both keeps the pushed
        // value, since put overwrites.
        equalities(split.getPushedWhere(), inputs);
        // With WHERE Table = 'Events' on Sys_Data, the schema and columns come from Events while
        // the script still runs as Sys_Data; without that literal the table itself is used.
        String dataTable = table.equalsIgnoreCase("Sys_Data") && inputs.get("Table") != null ? (String) inputs.get("Table") : table;
        DatabaseMetadata schema = CventHelper.getSchema(manager, dataTable);
        Vector<String> named = new Vector<String>();
        for (QueryField field : select.getColumns()) {
            named.add(field.getName());
        }
        // Columns named only in the WHERE also count, so an input that is filtered on but not
        // selected still becomes a column the evaluator can test.
        columnNames(select.getWhere(), named);

        // The table's columns, then the inputs and NextPageToken the statement names (Sys_Data's
        // Table input too).
        ArrayList<String> columns = new ArrayList<String>();
        ArrayList<Integer> types = new ArrayList<Integer>();
        for (int i = 0; i < schema.size(); i++) {
            FieldMapInfo f = schema.get(i);
            // Non-input fields are always kept; an input field is kept only when the statement
            // names it.
            if (!"input".equals(f.getKind()) || contains(named, f.getName())) {
                columns.add(f.getName());
                types.add(f.getSqlType());
            }
        }
        if (contains(named, NEXT_PAGE_TOKEN)) {
            columns.add(NEXT_PAGE_TOKEN);
            types.add(java.sql.Types.VARCHAR);
        }
        if (!dataTable.equals(table) && contains(named, "Table")) {
            columns.add("Table");
            types.add(java.sql.Types.VARCHAR);
        }

        // Lowered keys let the fill-in below match a column however its name is cased.
        Map<String, Object> given = lowerKeys(inputs);
        ParsedQuery statement = new ParsedQuery(CventExecutor.select(select, null, split.getPushedWhere(), split.isOrderPushed()));
        // A NextPageToken literal makes this a single-page read from that token; without one the
        // loop starts with no token and follows every page.
        String token = (String) given.get(NEXT_PAGE_TOKEN.toLowerCase());
        boolean onePage = token != null;
        List<Object[]> rows = new ArrayList<Object[]>();
        do {
            // Each page starts from a fresh copy, so inputs itself is never changed between runs.
            Map<String, Object> in = new HashMap<String, Object>(inputs);
            in.remove(NEXT_PAGE_TOKEN);
            if (token != null) {
                in.put("rows@next", token);
            }
            ContextResultFeed feed = executor.run(table, "GET", statement, in);
            List<Item> items = new ArrayList<Item>();
            // All items are read before rows@next is taken from the feed's context.
            while (feed.hasNext()) {
                items.add(feed.next());
            }
            String next = (String) feed.getContext().getAttribute("rows@next");
            for (Item item : items) {
                Object[] row = new Object[columns.size()];
                for (int i = 0; i < row.length; i++) {
                    String name = columns.get(i);
                    Object value = item.getValue(name);
                    if (name.equalsIgnoreCase(NEXT_PAGE_TOKEN)) {
                        // In one-page mode every row echoes the requested token; otherwise each
                        // row carries whatever rows@next held after its own page ran.
                        value = onePage ? token : next;
                    } else if (value == null && given.containsKey(name.toLowerCase())) {
                        value = given.get(name.toLowerCase());
                    }
                    row[i] = value;
                }
                rows.add(row);
            }
            token = next;
        } while (!onePage && !StringUtils.isEmpty(token));
        int[] t = new int[types.size()];
        for (int i = 0; i < t.length; i++) {
            t[i] = types.get(i);
        }
        return new TableRows(columns.toArray(new String[0]), t, rows);
    }

    /**
     * Every cell is read through getString, and the types array passed to TableRows is null.
     */
    private TableRows staged(String table) {
        RecordCursor cursor = executor.getConnectionManager().getConnectionContext().getStagingStore().getRecords(TableName.parse(table).build());
        Vector<String> names = cursor.getColumnNames();
        List<Object[]> rows = new ArrayList<Object[]>();
        while (cursor.next()) {
            Object[] row = new Object[names.size()];
            for (int i = 0; i < row.length; i++) {
                row[i] = cursor.getString(i);
            }
            rows.add(row);
        }
        return new TableRows(names.toArray(new String[0]), null, rows);
    }

    /** The column = literal comparisons of the AND-joined parts of a condition. */
    private static void equalities(Criteria c, Map<String, Object> out) {
        // Only AND branches are followed; an OR stops the walk there, so equalities under it never
        // become inputs.
        if (c instanceof LogicalCriteria && ((LogicalCriteria) c).getOperator() == LogicalOperator.And) {
            equalities(((LogicalCriteria) c).getLeft(), out);
            equalities(((LogicalCriteria) c).getRight(), out);
        } else if (c instanceof ParenthesesCriteria) {
            equalities(((ParenthesesCriteria) c).getInner(), out);
        } else if (c instanceof ComparisonCriteria && !(c instanceof WrappedCriteria)
                && ((ComparisonCriteria) c).getOperator() == ComparisonOperator.EQUAL
                && ((ComparisonCriteria) c).getLeft() instanceof ColumnField
                && ((ComparisonCriteria) c).getRight() instanceof LiteralValue) {
            // Only column = literal, in that order, is taken; literal = column and wrapped
            // comparisons are skipped, and a repeated column keeps the last literal met.
            out.put(((ColumnField) ((ComparisonCriteria) c).getLeft()).getName(), ((LiteralValue) ((ComparisonCriteria) c).getRight()).getValue());
        }
    }

    /** The names of the columns a condition compares. */
    private static void columnNames(Criteria c, Vector<String> out) {
        // Unlike equalities, every logical operator and wrapped operand is followed, and a column
        // may be added more than once.
        if (c instanceof LogicalCriteria) {
            columnNames(((LogicalCriteria) c).getLeft(), out);
            columnNames(((LogicalCriteria) c).getRight(), out);
        } else if (c instanceof ParenthesesCriteria) {
            columnNames(((ParenthesesCriteria) c).getInner(), out);
        } else if (c instanceof WrappedCriteria) {
            columnNames(((WrappedCriteria) c).getOperand(), out);
        } else if (c instanceof ComparisonCriteria) {
            for (ValueExpression e : new ValueExpression[]{((ComparisonCriteria) c).getLeft(), ((ComparisonCriteria) c).getRight()}) {
                if (e instanceof ColumnField) {
                    out.add(((ColumnField) e).getName());
                }
            }
        }
    }

    private static boolean contains(Vector<String> names, String name) {
        return RecordCursor.indexOf(names, name) >= 0;
    }

    /**
     * Keys that differ only in case collapse to one, and the entry that comes later in iteration
     * order wins.
     */
    private static Map<String, Object> lowerKeys(Map<String, Object> map) {
        Map<String, Object> out = new HashMap<String, Object>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.put(e.getKey().toLowerCase(), e.getValue());
        }
        return out;
    }
}
