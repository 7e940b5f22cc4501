package TorbeNex;

import java.util.List;
import java.util.Properties;

/**
 * The result of a query: column names and JDBC types, and the rows in memory. Properties and
 * connectionInfo carry how the result is to be written.
 */
public class QueryResult {
  private final String[] columnNames;
  private final int[] columnTypes;
  private List<Object[]> rows;
  private final Properties properties = new Properties();
  public final ConnectionInfo connectionInfo = new ConnectionInfo();

  public QueryResult(String[] columnNames, int[] columnTypes, List<Object[]> rows) {
    this.columnNames = columnNames;
    this.columnTypes = columnTypes;
    this.rows = rows;
  }

  public String[] getColumnNames() {
    return columnNames;
  }

  public int[] getColumnTypes() {
    return columnTypes;
  }

  public List<Object[]> getRows() {
    return rows;
  }

  public Properties getProperties() {
    return properties;
  }

  /** The rows of the i-th row (from 0) as a ResultRow. */
  public ResultRow getRow(int i) {
    // Wraps the stored row array and the shared name array without copying, so the ResultRow sees
    // later changes to either. An index out of range throws from the list.
    return new ResultRow(columnNames, rows.get(i));
  }

  public void close() {
    // After close, getRows is empty and getRow throws for any index. Column names and types stay.
    rows = java.util.Collections.emptyList();
  }

  /** Output settings of the request that produced the result. */
  public static class ConnectionInfo {
    /** The JSONP callback function name. */
    public String callbackName;
  }
}
