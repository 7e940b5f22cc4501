/*
 * Runs a procedure's script and turns the items it pushes into a result table. Non-null literal
 * EXEC arguments become the script's inputs. The provider's parameter list gives the output
 * columns and their SQL types, in the order listed. The script is started through the connection
 * manager, its inputs are set on the returned feed's context, and the feed is then drained, each
 * item giving one row.
 */
package TorbeNex;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Runs EXEC procedure name = value, ...: the procedure's script gets the named values as its
 * inputs, and each item it pushes becomes a row of the procedure's outputs.
 */
public class ProcedureRunner {
    private final ConnectionManager manager;

    public ProcedureRunner(ConnectionManager manager) {
        this.manager = manager;
    }

    public TableRows run(ExecStatement exec) throws ProviderException {
        MetaDataProvider provider = manager.getMetaDataProvider();
        String procedure = exec.getProcedureName();
        Hashtable<String, Object> inputs = new Hashtable<String, Object>();
        for (QueryField parameter : exec.getParameters()) {
            ValueExpression value = parameter.getValue();
            // Hashtable rejects null values, so NULL literals are skipped, and non-literal
            // arguments are skipped as well.
            if (value instanceof LiteralValue && ((LiteralValue) value).getValue() != null) {
                inputs.put(parameter.getName(), ((LiteralValue) value).getValue());
            }
        }
        Vector<String> outputs = new Vector<String>();
        Vector<Integer> types = new Vector<Integer>();
        for (FieldMapInfo column : provider.getProcedureParameters(procedure)) {
            // Only parameters whose kind is exactly "output" become columns.
            if ("output".equals(column.getKind())) {
                outputs.add(column.getName());
                types.add(column.getSqlType());
            }
        }
        ContextResultFeed feed = (ContextResultFeed) manager.execute(provider.getScript(procedure), null, null, new ExecuteOptions(), 0);
        // Inputs go onto the feed's context after execute returns but before the feed is first
        // read.
        ConnectionManager.setInputParams(feed.getContext(), inputs);
        List<Object[]> rows = new ArrayList<Object[]>();
        while (feed.hasNext()) {
            Item item = feed.next();
            Object[] row = new Object[outputs.size()];
            for (int i = 0; i < row.length; i++) {
                // Each value is looked up by output name, one per column in parameter order.
                row[i] = item.getValue(outputs.get(i));
            }
            rows.add(row);
        }
        int[] sqlTypes = new int[types.size()];
        for (int i = 0; i < sqlTypes.length; i++) {
            sqlTypes[i] = types.get(i);
        }
        return new TableRows(outputs.toArray(new String[0]), sqlTypes, rows);
    }
}
