package TorbeNex;

import java.sql.Connection;

/**
 * What a SqlWriter writes for: the connection and the statement's table.
 */
public class SqlWriterContext {
  private final Connection connection;
  /**
   * Set after construction; it is null until setTable is called.
   */
  private Object table;

  public SqlWriterContext(Connection connection) {
    this.connection = connection;
  }

  public Connection getConnection() {
    return connection;
  }

  public void setTable(Object table) {
    this.table = table;
  }
}
