/*
 * Implements a JDBC data-access dialect for an Access database reached over ODBC. It reports one
 * fixed catalog and a single schema named by getProductName, builds a "jdbc:odbc:" URL from the
 * Driver and DBQ properties, and maps JDBC types onto a fixed table of Access column types. Table
 * copies run as SELECT ... INTO, and bulk updates run as an UPDATE over a RIGHT JOIN on the key
 * columns, both through execute. Table creation first clears the type-alteration, size-alteration
 * and backup options, with a warning for each. Value conversion rejects, or turns to null,
 * timestamps before year 1753.
 */
package TorbeNex;

import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * This class implements a Access Dialect, including Access running under ODBC.
 *
 */
public class AccessDialect extends JdbcDataAccess {
  /**
   * This is the only URL prefix that parseConnectionProperties strips, and buildConnectionString
   * writes the same text literally.
   */
  private static final String[] ODBC_URL_PREFIX = new String[] { "jdbc:odbc:" };

  public AccessDialect(ConnectionSettings settings) {
    super(settings);
  }

  @Override
  public SqlCapabilities getSqlDialect() {
    if (this.capabilities == null) {
      this.capabilities = new SqlCapabilities();

      this.capabilities.supportedStatements = new String[] { "CREATE", "DROP", "INSERT", "UPDATE",
          "DELETE", "MERGE", "BULKINSERT", "BULKUPDATE", "BULKDELETE" };

      // dbq is the one advertised connection property, while buildConnectionString also reads
      // Driver.
      this.capabilities.connectionProperties = new String[] { "dbq" };
      this.capabilities.enabled = true;
    }
    return this.capabilities;
  }

  @Override
  public CatalogInfo[] getCatalogs2() throws Exception {

    ensureConnected();

    log("Invoking getCatalogs()", 5);

    log("Single Catalog:" + "Contoso", 5);

    return new CatalogInfo[] { new CatalogInfo("Contoso", null) };
  }

  @Override
  public SchemaInfo[] getSchemas2(String catalog)
      throws Exception {

    ensureConnected();

    log(StringUtils.format("Invoking getSchemas({0})",
        new String[] { catalog }), 5);

    if ((catalog != null) && (!StringUtils.sameText(catalog, "Contoso"))) {
      return new SchemaInfo[0];
    }

    log(StringUtils.format("Single Schema. Catalog:{0}, Schema:{1}",
        new String[] { "Contoso", getProductName() }), 5);

    return new SchemaInfo[] { new SchemaInfo("Contoso", getProductName(), null) };
  }

  @Override
  public CreateTablePlan prepareCreateTable(
      ResultCursor fromTable, TableName toTable, CopyOptions options)
      throws Exception {

    // Every change below is made on the object returned by options.copy(), and that object, not
    // options, is what reaches the base class.
    CopyOptions allowedOptions = options.copy();

    // -33 is the bitwise complement of 32, so the AND clears that one bit and keeps every other
    // option; the next block does the same for 16 with -17. Example: options 48 becomes 16 here,
    // then 0 after the next block.
    if (allowedOptions.hasOption(32)) {
      allowedOptions.options &= -33;

      warn(2, 
          ProviderConstants.FEATURE_DISABLED
              .resolve(getMessageContext()),
          "The column type alteration is disabled.", new Object[0]);
    }

    if (allowedOptions.hasOption(16)) {
      allowedOptions.options &= -17;

      warn(2, 
          ProviderConstants.FEATURE_DISABLED
              .resolve(getMessageContext()),
          "The column size alteration is disabled.", new Object[0]);
    }

    // Any nonzero backupMode is reset to 0 with a single warning, whatever its value was.
    if (allowedOptions.backupMode != 0) {
      allowedOptions.backupMode = 0;

      warn(
          2, 
          ProviderConstants.FEATURE_DISABLED.resolve(getMessageContext()),
          "The 'ROWS BACKUP MANAGER' is disabled, because it requires create table, drop table and rename table capabilities.",
          new Object[0]);
    }

    return super.prepareCreateTable(fromTable,
        toTable, allowedOptions);
  }

  @Override
  public TableName copyTable(TableName fromTable,
      TableName targetTable, boolean replace, CopyOptions options)
      throws Exception {

    String tableName = normalizeIdentifier(targetTable.getTableName());
    TableName toTable = TableName
        .builder(normalizeIdentifier(targetTable.getCatalog()),
            normalizeIdentifier(targetTable.getSchema()), tableName).build();

    String toTableName = qualifiedName(toTable);
    String fromTableName = qualifiedName(fromTable);

    // The drop is attempted only when replace is set and findTables reports the target already exists.
    if ((replace) && (findTables(toTable.getCatalog(), toTable
        .getSchema(), toTable.getTableName(), null)).length > 0) {
      // A failed drop is only logged at level 5; the SELECT INTO below still runs.
      try {
        String sql = StringUtils.format("DROP TABLE {0}",
            new String[]{toTableName});
        execute(new QueryRequest(new ParsedQuery(
            sql, null, StatementType.UNKNOWN), 1),
            null, 0);
      } catch (Exception e) {
        log(StringUtils.format("Dropping '{0}' table is failed. {1}",
            new String[]{toTableName, StringUtils
                .errorMessage(e)}), 5);
      }
    }

    // WHERE 1=0 matches no rows, so SELECT INTO creates the target with the source's columns and
    // copies no data.
    String sql = StringUtils.format("SELECT * INTO {0} FROM {1} WHERE 1=0;",
        new String[]{toTableName, fromTableName});

    execute(new QueryRequest(new ParsedQuery(sql, null, StatementType.UNKNOWN),
        1), null, 0);

    return toTable;
  }

  @Override
  public void updateRows(TableName fromTable,
      TableName targetTable, CopyOptions options)
      throws Exception {

    String tableName = normalizeIdentifier(targetTable.getTableName());
    TableName toTable = TableName
        .builder(normalizeIdentifier(targetTable.getCatalog()),
            normalizeIdentifier(targetTable.getSchema()), tableName).build();

    // The unnormalized name targetTable is qualified here, while the column lookup below uses the normalized
    // toTable.
    String toTableName = qualifiedName(targetTable);
    int[] keyColumns = null;
    // getColumns2 filters on the table name only, so the catalog and schema of toTable do not
    // narrow this lookup.
    ColumnInfo[] columns = getColumns2(toTable.getCatalog(),
        toTable.getSchema(), toTable.getTableName(), null);
    List<String> cols = new ArrayList<String>();
    List<Integer> keys = new ArrayList<Integer>();
    int i = 0;
    // Column positions recorded in keys are indexes into columns, and buildUpdateSql matches them
    // against the same order in cols.
    for (int count = columns.length; i < count; i++) {
      ColumnInfo column = columns[i];
      cols.add(column.getName());

      if (KeyColumns.isMatchKey(column, options)) {
        keys.add(Integer.valueOf(i));
      }
    }

    // Unboxes the key positions into the int array that buildUpdateSql scans.
    keyColumns = new int[keys.size()];
    for (i = 0; i < keyColumns.length; i++) {
      keyColumns[i] = keys.get(i)
          .intValue();
    }

    // With no key columns there is nothing to join the rows on, so the update is refused.
    if (keyColumns.length == 0) {
      throw new ProviderException("Access",
          "The table " + toTableName + " has no key columns to match the rows on.");
    }
    String sql = buildUpdateSql(toTableName,
        qualifiedName(fromTable), cols, keyColumns);

    execute(new QueryRequest(new ParsedQuery(sql, null, StatementType.UNKNOWN),
        1), null, 0);
  }

  @Override
  public ColumnInfo[] getColumns2(String catalog,
      String schemaPattern, String tableNamePattern, String columnNamePattern)
      throws Exception {

    ensureConnected();

    log(StringUtils.format(
        "Invoking getColumns({0}, {1}, {2})",
        new String[] { catalog, schemaPattern,
            tableNamePattern }), 2);

    // The list holds columns of unique indexes, not only the primary key, and a column in several
    // such indexes appears once per index.
    List<String> primaryKeys = getIndexColumnNames(
        null, null,
        tableNamePattern);

    MetaDataResultSet rs = new MetaDataResultSet(connection
            .getMetaData().getColumns(null,
                null, tableNamePattern,
                null));

    return buildColumns(rs, primaryKeys, catalog,
        schemaPattern, tableNamePattern);
  }

  @Override
  List<String> getIndexColumnNames(String catalog,
                                   String schema, String table) throws Exception {
    List<String> indxCols = new ArrayList<String>();
    ResultSet rs = null;
    try {
      rs = connection.getMetaData().getIndexInfo(null,
          null, table, true, true);

      while (rs.next()) {
        String colName = rs.getString("COLUMN_NAME");
        if (colName != null) {
          indxCols.add(colName);
        }
      }

      return indxCols;
    } finally {
      try {
        if (rs != null) {
          rs.close();
        }
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  protected TableDefinition[] getTables2(String catalog,
      String schemaPattern, String tablePattern, boolean returnTables)
      throws Exception {

    MetaDataResultSet rs = new MetaDataResultSet(connection
        .getMetaData().getTables(null,
            null, tablePattern,
            new String[] { returnTables ? "TABLE"
                : "VIEW" }));

    return buildTables(rs, catalog, schemaPattern,
        returnTables);
  }

  @Override
  public String getProductName() {
    return "Access";
  }

  @Override
  protected String buildConnectionString(
      HashMap<String, String> props)
      throws Exception {
    // Produces "jdbc:odbc:Driver=<driver>;DBQ=<dbq>;". Props keys "Driver" and "DBQ" are read in
    // any case, and a missing or empty value throws.
    String driver = null;
    String dbq = null;

    StringBuffer url = new StringBuffer();
    ConnectionProperties named = new ConnectionProperties(props, null);

    driver = named.get("Driver");

    if (StringUtils.isNullOrEmpty(driver)) {
      throw new ProviderException("Access",
          "You must provide a driver to connect access.");
    }

    url.append("jdbc:odbc:").append("Driver=")
        .append(driver).append(";");

    dbq = named.get("DBQ");

    // DBQ is checked only after Driver, so with both missing, the Driver error is the one thrown.
    if ((dbq == null) || (dbq.length() <= 0)) {
      throw new ProviderException("Access",
          "You must provide a DBQ to connect access.");
    }

    url.append("DBQ=").append(dbq).append(";");

    return url.toString();
  }

  @Override
  protected JdbcDriver createConnection(
      String fullUrl,
      String password, HashMap<String, String> props)
      throws Exception {
    return new OdbcConnection(fullUrl, getIdentifierQuoting());
  }

  @Override
  protected DialectHelper createDialectHelper() {
    return new DialectHelper(this, false, false);
  }

  @Override
  protected String getDefaultCatalog(MetaDataResultSet md)
      throws Exception {
    return "Contoso";
  }

  @Override
  protected String getDefaultSchema(MetaDataResultSet md)
      throws Exception {
    return getProductName();
  }

  @Override
  protected String getIdentityQuery(
      String identityColumn, String catalog,
      String schema, String tableName)
      throws Exception {

    return StringUtils.format("SELECT @@Identity AS {0}",
        new String[] { identityColumn });
  }

  @Override
  protected int normalizeType(int jdbcType) {
    // The switch has only a default branch, so every type comes back unchanged.
    switch (jdbcType) {

    default:
    }

    return jdbcType;
  }

  @Override
  public Object convertValue(Object value,
      int jdbcType, int options)
      throws Exception {
    // Null passes through as null before any type-specific check.
    if (value == null) {
      return null;
    }

    if ((value instanceof Timestamp)) {
      // Calendar.YEAR is taken in the default time zone.
      Calendar cal = Calendar.getInstance();
      cal.clear();
      cal.setTimeInMillis(((Timestamp) value)
          .getTime());

      // Years before 1753 are out of range. If bit 0x1 of options is set the result is null;
      // otherwise ValueOutOfRangeException is thrown. Example: a timestamp in 1700 returns null
      // with options 1 and throws with options 0, while a value in 1753 goes on to super.
      if (cal.get(Calendar.YEAR) < 1753) {
        if ((options & 0x1) > 0) {
          return null;
        }

        throw new ValueOutOfRangeException(StringUtils
            .format(
                "Value [{0}] does not fall within the expected range,",
                value.toString()));
      }
    }

    return super.convertValue(value, jdbcType,
        options);
  }

  @Override
  public void configureStatement(


      Statement statement, int type)
      throws Exception {
  }

  @Override
  public QuotingRules getIdentifierQuoting() {
    return new QuotingRules("[%s]", "?", false,
        true, false, false, false);
  }

  @Override
  protected DialectSession getSession() {
    // The base session is cast to AccessSession, so a session of any other class throws
    // ClassCastException here.
    return (AccessSession) super.getSession();
  }

  @Override
  protected int mapSqlType(int jdbcType) {
    if (Types.NUMERIC == jdbcType) {
      return Types.DECIMAL;
    }
    if (Types.BIT == jdbcType) {
      return Types.BOOLEAN;
    }
    if (Types.REAL == jdbcType) {
      return Types.FLOAT;
    }
    return super.mapSqlType(jdbcType);
  }

  @Override
  protected Vector getTypeInfo() {
    Vector typeInfos = new Vector();

    // A fresh SqlTypeInfo is made for each entry because the vector keeps references; reusing one
    // object would leave every slot showing the last values set.
    SqlTypeInfo typeInfo = new SqlTypeInfo();

    typeInfo.typeName = "VARCHAR";
    typeInfo.sqlType = Types.VARCHAR;
    typeInfo.precision = 255;
    typeInfo.createName = "VARCHAR";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "VARCHAR";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "LONGTEXT";
    typeInfo.sqlType = Types.VARCHAR;
    typeInfo.precision = Integer.MAX_VALUE;
    typeInfo.createName = "LONGTEXT";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "VARCHAR";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();

    typeInfo.typeName = "VARCHAR";
    typeInfo.sqlType = Types.CHAR;
    typeInfo.precision = 255;
    typeInfo.createName = "VARCHAR";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "CHAR";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    // Only this entry sets baseSqlType, tying the long CHAR entry to VARCHAR.
    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "LONGTEXT";
    typeInfo.baseSqlType = Types.VARCHAR;
    typeInfo.sqlType = Types.CHAR;
    typeInfo.precision = Integer.MAX_VALUE;
    typeInfo.createName = "LONGTEXT";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "CHAR";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();

    typeInfo.typeName = "BIT";
    typeInfo.sqlType = Types.BOOLEAN;
    typeInfo.precision = 1;
    typeInfo.createName = "BIT";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "BIT";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();

    typeInfo.typeName = "LONGBINARY";
    typeInfo.sqlType = Types.BINARY;
    typeInfo.precision = Integer.MAX_VALUE;
    typeInfo.createName = "LONGBINARY";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "BINARY";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();

    typeInfo.typeName = "LONGBINARY";
    typeInfo.sqlType = Types.VARBINARY;
    typeInfo.precision = Integer.MAX_VALUE;
    typeInfo.createName = "LONGBINARY";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "VARBINARY";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "LONG";
    typeInfo.sqlType = Types.BIGINT;
    typeInfo.precision = 19;
    typeInfo.createName = "LONG";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "BIGINT";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "LONG";
    typeInfo.sqlType = Types.INTEGER;
    typeInfo.precision = 19;
    typeInfo.createName = "LONG";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "INTEGER";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "SHORT";
    typeInfo.sqlType = Types.SMALLINT;
    typeInfo.precision = 5;
    typeInfo.createName = "SHORT";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "SMALLINT";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "SINGLE";
    typeInfo.sqlType = Types.FLOAT;
    typeInfo.precision = 24;
    typeInfo.createName = "SINGLE";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "FLOAT";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "DOUBLE";
    typeInfo.sqlType = Types.DOUBLE;
    typeInfo.precision = 53;
    typeInfo.createName = "DOUBLE";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "DOUBLE";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "CURRENCY";
    typeInfo.sqlType = Types.DECIMAL;
    typeInfo.precision = 53;
    typeInfo.createName = "CURRENCY";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "DECIMAL";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "DATETIME";
    typeInfo.sqlType = Types.DATE;
    typeInfo.precision = 8;
    typeInfo.createName = "DATETIME";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "DATE";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "DATETIME";
    typeInfo.sqlType = Types.TIME;
    typeInfo.precision = 8;
    typeInfo.createName = "DATETIME";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "TIME";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    typeInfo = new SqlTypeInfo();
    typeInfo.typeName = "DATETIME";
    typeInfo.sqlType = Types.TIMESTAMP;
    typeInfo.precision = 8;
    typeInfo.createName = "DATETIME";
    typeInfo.createParams = null;
    typeInfo.jdbcTypeName = "TIMESTAMP";
    typeInfo.nullable = true;
    typeInfo.searchable = true;
    typeInfo.literalPrefix = null;
    typeInfo.literalSuffix = null;
    typeInfos.add(typeInfo);

    return typeInfos;
  }

  @Override
  protected Hashtable parseConnectionProperties(
      String fullUrl)
      throws Exception {
    String url = stripUrlPrefix(fullUrl,
        ODBC_URL_PREFIX);

    return PropertyFileReader.parse(url);
  }

  @Override
  protected Object readValue(
      ResultSet rs, int i, int jdbcType)
      throws Exception {
    // TIMESTAMP is re-read as this.timestampType. If that is also TIMESTAMP, the call recurses
    // without end.
    if (jdbcType == Types.TIMESTAMP) {
      jdbcType = this.timestampType;
      return readValue(rs, i, jdbcType);
    }

    return super.readValue(rs, i, jdbcType);
  }

  /**
   * Walks cols once. For each index i it scans keyColumns and adds A.col=B.col to the ON filter
   * when i is a key, and it always adds A.col=B.col to the SET list. Example: cols Id and Name
   * with keyColumns {0} give UPDATE t AS A RIGHT JOIN s AS B ON (A.Id=B.Id) SET
   * A.Id=B.Id,A.Name=B.Name, with each name passed through quote.
   */
  private String buildUpdateSql(
      String toTableName, String fromTableName, List<String> cols, int[] keyColumns) {
    StringBuilder srcColStr = new StringBuilder();
    StringBuilder srcMoreOpCol = new StringBuilder();
    StringBuilder filterStr = new StringBuilder();
    StringBuilder updateColStr = new StringBuilder();

    for (int i = 0; i < cols.size(); i++) {
      String col = cols.get(i);

      if (srcColStr.length() > 0) {
        srcColStr.append(",");
      }

      srcColStr.append(quote(col));

      for (int j = 0; j < keyColumns.length; j++) {
        if (keyColumns[j] == i) {
          if (filterStr.length() > 0) {
            filterStr.append(" AND ");
          }
          filterStr.append("A").append(".").append(quote(col))
              .append("=B.").append(quote(col));
        }
      }

      if (updateColStr.length() > 0) {
        updateColStr.append(",");
      }
      updateColStr.append("A").append(".").append(quote(col))
          .append("=B.").append(quote(col));

      if (srcMoreOpCol.length() > 0) {
        srcMoreOpCol.append(",");
      }
      srcMoreOpCol.append("B").append(".").append(quote(col));
    }

    // When called from updateRows, keyColumns is never empty, so the ON clause has at least one
    // term; SET is left out only when cols is empty.
    return "UPDATE " + toTableName + " AS A " + "RIGHT JOIN "
        + fromTableName + " AS " + "B ON (" + filterStr.toString() + ")"
        + (updateColStr.length() > 0
        ? " SET " + updateColStr.toString() : "");
  }

  /**
   * True for a non-empty driver string that contains, ignoring case, either "sqlite" or the
   * JDBC-ODBC bridge class name; null or empty gives false.
   */
  public static boolean isOdbcDriver(String driver) {
    return (!StringUtils.isNullOrEmpty(driver))
        && ((StringUtils
        .containsIgnoreCase(driver, "sqlite"))
        || (StringUtils
        .containsIgnoreCase(driver,
            "sun.jdbc.odbc.JdbcOdbcDriver")));
  }
}
