package TorbeNex;

/**
 * One row of a dialect's type list: a database type, the JDBC type it stands for and how a column
 * of it is created. The two groups of names are the spellings the dialects use.
 */
public class SqlTypeInfo {
  public String typeName;
  /**
   * sqlType and baseSqlType hold java.sql.Types values.
   */
  public int sqlType;
  /** The JDBC type values are read as, where it differs from sqlType. */
  public int baseSqlType;
  public int precision;
  public String createName;
  public String createFormat;
  public String createParams;
  public String jdbcTypeName;
  public String localTypeName;
  public boolean nullable;
  public boolean fixedSize;
  public boolean searchable;
  public String literalPrefix;
  public String literalSuffix;
  /**
   * Default precision and scale are kept as text, not numbers.
   */
  public String defaultPrecision;
  public String defaultScale;
}
