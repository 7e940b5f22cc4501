package TorbeNex;

/**
 * Builds a dialect's qualified table names: catalog and schema are included only where the
 * dialect's flags say so and the name has them.
 */
public class DialectHelper {
  private final JdbcDataAccess dialect;
  private final boolean useCatalog;
  private final boolean useSchema;

  public DialectHelper(JdbcDataAccess dialect, boolean useCatalog, boolean useSchema) {
    this.dialect = dialect;
    this.useCatalog = useCatalog;
    this.useSchema = useSchema;
  }

  public String qualify(TableName name) {
    StringBuilder sb = new StringBuilder();
    // Each part is normalized, then quoted; with both flags set, catalog c, schema s and table t
    // give quoted c, then s, then t, joined by dots. An empty part is left out with its dot.
    if (useCatalog && !StringUtils.isEmpty(name.getCatalog())) {
      sb.append(dialect.quote(dialect.normalizeIdentifier(name.getCatalog()))).append('.');
    }
    if (useSchema && !StringUtils.isEmpty(name.getSchema())) {
      sb.append(dialect.quote(dialect.normalizeIdentifier(name.getSchema()))).append('.');
    }
    return sb.append(dialect.quote(dialect.normalizeIdentifier(name.getTableName()))).toString();
  }
}
