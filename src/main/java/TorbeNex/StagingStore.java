package TorbeNex;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The rows a connection stages in #TEMP tables (INSERT INTO Contacts#TEMP ...) for a later batch
 * statement. Tables are known by name, ignoring case; a table's columns are those its inserts
 * named, in the order first seen.
 */
public class StagingStore {
    private final Hashtable<String, Vector<String>> columns = new Hashtable<String, Vector<String>>();
    private final Hashtable<String, Vector<Hashtable<String, String>>> rows = new Hashtable<String, Vector<Hashtable<String, String>>>();

    /** Stages one row (a null value is kept as no value). */
    public synchronized void add(String table, String[] names, String[] values) {
        // Upper-casing the name makes tables match regardless of case. getRecords upper-cases the
        // same way.
        String key = table.toUpperCase();
        if (!columns.containsKey(key)) {
            columns.put(key, new Vector<String>());
            rows.put(key, new Vector<Hashtable<String, String>>());
        }
        Vector<String> cols = columns.get(key);
        Hashtable<String, String> row = new Hashtable<String, String>();
        // names and values are parallel arrays; values must be at least as long as names.
        for (int i = 0; i < names.length; i++) {
            // A column joins the list once, at its first appearance, even when its value here is
            // null.
            if (RecordCursor.indexOf(cols, names[i]) < 0) {
                cols.add(names[i]);
            }
            if (values[i] != null) {
                // Row keys are upper-cased column names, while cols keeps each name as first
                // written.
                row.put(names[i].toUpperCase(), values[i]);
            }
        }
        rows.get(key).add(row);
    }

    /** A cursor over the staged rows of the table (none when nothing was staged). */
    public synchronized RecordCursor getRecords(TableName table) {
        String key = table.getTableName().toUpperCase();
        Vector<String> cols = columns.containsKey(key) ? columns.get(key) : new Vector<String>();
        Vector<Hashtable<String, String>> list = rows.containsKey(key) ? rows.get(key) : new Vector<Hashtable<String, String>>();
        // Both vectors are copied, so later add calls do not change a returned cursor's lists. The
        // row tables themselves are shared.
        return new RecordCursor(new Vector<String>(cols), new Vector<Hashtable<String, String>>(list));
    }
}
