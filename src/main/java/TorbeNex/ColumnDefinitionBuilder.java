package TorbeNex;

/**
 * Writes a column's definition for a dialect's CREATE or ALTER TABLE.
 */
public abstract class ColumnDefinitionBuilder {
  /** The dialect whose identifier escaping is used. */
  protected JdbcDataAccess dialect;

  public abstract String build(ColumnInfo column) throws Exception;

  /**
   * Wraps s as given: quote("id", "[", "]") gives [id].
   */
  protected String quote(String s, String open, String close) {
    return open + s + close;
  }
}
