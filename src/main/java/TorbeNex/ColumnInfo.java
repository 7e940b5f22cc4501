package TorbeNex;

/**
 * A column of a database table, read from JDBC metadata or given for DDL. autoIncrement is a flag
 * ("YES" or empty).
 */
public class ColumnInfo {
  public String catalog;
  public String schema;
  public String table;
  public String name;
  /** The database's type name. */
  public String dataType;
  public int size;
  public int scale;
  public String autoIncrement;
  public String defaultValue;
  /**
   * Unless set, size and scale stay 0 and key stays false.
   */
  public boolean key;

  public String getName() {
    return name;
  }

  public boolean isKey() {
    return key;
  }
}
