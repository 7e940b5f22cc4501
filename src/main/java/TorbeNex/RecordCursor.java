/*
 * Steps forward through staged rows whose values are keyed by upper-case column names. A value is
 * read by its column's position in the column list.
 */
package TorbeNex;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A forward cursor over staged rows; values are read by column position.
 */
public class RecordCursor {
    private final Vector<String> columns;
    private final Vector<Hashtable<String, String>> rows;
    private int index = -1;

    RecordCursor(Vector<String> columns, Vector<Hashtable<String, String>> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public boolean next() {
        // The index starts at -1, so the first call moves to row 0; a read before any call to
        // next, or after next returns false, has no current row.
        return ++index < rows.size();
    }

    public String getString(int position) {
        return rows.get(index).get(columns.get(position).toUpperCase());
    }

    public Vector<String> getColumnNames() {
        return columns;
    }

    /** The position of a column, ignoring case, or -1. */
    public int findColumn(String name) {
        return indexOf(columns, name);
    }

    static int indexOf(Vector<String> names, String name) {
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }
}
