package TorbeNex;

/**
 * A type-list row under the names DatabricksDialect uses: dataType is the type's JDBC code and
 * jdbcType the code values are read as; the limits cap precision and scale.
 */
public class TypeInfo extends SqlTypeInfo {
  public int dataType;
  public int jdbcType;
  public boolean caseInsensitive;
  public boolean autoSized;
  public String precisionLimit;
  public String scaleLimit;
}
