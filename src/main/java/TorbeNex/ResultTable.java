package TorbeNex;

import java.util.Vector;

/**
 * The connection's store of the last bulk statement's per-row results.
 */
public class ResultTable {
    private Vector<ItemCursor> rows = new Vector<ItemCursor>();

    public Vector<ItemCursor> getRows() {
        return rows;
    }

    public void setRows(Vector<ItemCursor> rows) {
        // Replaces the list reference. Holders of the old list keep the old rows.
        this.rows = rows;
    }
}
