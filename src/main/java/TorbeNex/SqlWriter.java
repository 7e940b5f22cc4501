package TorbeNex;

import java.sql.Connection;

/**
 * Writes a statement tree as SQL text: the SQL engine's own serialisation of the tree.
 */
public class SqlWriter {
  private final SqlWriterContext context;
  /**
   * Starts as the context's connection. setConnection replaces it for this writer only; the
   * context keeps its own.
   */
  private Connection connection;

  private SqlWriter(SqlWriterContext context) {
    this.context = context;
    this.connection = context.getConnection();
  }

  public static SqlWriter create(SqlWriterContext context) {
    return new SqlWriter(context);
  }

  public void setConnection(Connection connection) {
    this.connection = connection;
  }

  /**
   * The text is the tree's own toString(), so changing how a node prints changes what is written.
   */
  public String write(BaseQuery tree) throws Exception {
    return tree.toString();
  }
}
