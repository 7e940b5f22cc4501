// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

/**
 * A parsed statement (placeholder: keeps the SQL text only).
 */
public class ParsedQuery {
  private final String sql;

  public ParsedQuery(String sql, Object parameters, StatementType type) {
    this.sql = sql;
  }

  public ParsedQuery(SqlNode tree) {
    this.sql = tree.toString();
  }

  public static ParsedQuery parse(String sql) {
    return new ParsedQuery(sql, null, StatementType.UNKNOWN);
  }

  /** The statement's SQL text. */
  public String getSql() {
    return sql;
  }
}
