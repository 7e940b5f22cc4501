package TorbeNex;

import java.util.List;

/**
 * Rows with their column names and SQL types (java.sql.Types; null when not known).
 */
public class TableRows {
    private final String[] columns;
    /**
     * types runs parallel to columns.
     */
    private final int[] types;
    private final List<Object[]> rows;

    public TableRows(String[] columns, int[] types, List<Object[]> rows) {
        this.columns = columns;
        this.types = types;
        this.rows = rows;
    }

    public String[] getColumns() {
        return columns;
    }

    public int[] getTypes() {
        return types;
    }

    public List<Object[]> getRows() {
        return rows;
    }

    /**
     * Stays -1 until setUpdateCount is called.
     */
    private int updateCount = -1;

    /** Gets the rows a write changed; -1 for a SELECT. */
    public int getUpdateCount() {
        return updateCount;
    }

    /**
     * Package-private, so only classes in this package set the count.
     */
    void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }
}
