/*
 * A JDBC dialect for Databricks that rewrites some DDL, publishes a fixed list of data types and
 * adjusts ALTER requests before the base class handles them. initialize first runs the base setup,
 * then decides from the HTTP path or the server version whether TIMESTAMP_NTZ is offered, and only
 * then builds the type list, because getTypeInfo reads that decision. CREATE TABLE loses any TEMP
 * or TEMPORARY keyword and is written directly with SqlWriter, while ADD COLUMN output from the
 * base class is wrapped as "ADD COLUMN (...)". The server version comes from SELECT VERSION() and
 * is cached once a query succeeds. In ALTER requests, data type and size changes are cleared from
 * the flags with a warning.
 */
package TorbeNex;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

public class DatabricksDialect extends JdbcDataAccess {

  
  /**
   * Stays false until initialize runs; a type list built earlier has no TIMESTAMP_NTZ entry.
   */
  private boolean ntzSupported = false;

  /**
   * Instantiates a new Databricks dialect.
   *
   * @param settings
   *          the connection settings
   */
  public DatabricksDialect(ConnectionSettings settings) {
    super(settings);
  }

  @Override
  protected void initialize(boolean pooled) throws Exception {
	  // The base class runs first so that properties and the connection exist before supportsTimestampNtz
	  // reads the HTTP path or queries the version.
	  super.initialize(pooled);

    // Must come before getTypeInfo on the next line, which adds the TIMESTAMP_NTZ entry only when
    // this is true.
    ntzSupported = supportsTimestampNtz();
    this.typeInfoList = getTypeInfo();
  }

  
  @Override
  public SqlCapabilities newStatement() {
    // The base object is stored in the capabilities field and enabled there, so the field and the
    // return value are the same object.
    capabilities = super.newStatement();
    capabilities.enabled = true;

    return capabilities;
  }

  @Override
  public String rewriteSql(BaseQuery tree) throws Exception {
    
    // Databricks does not support TEMP keyword for temporary tables.
    if (tree instanceof CreateTableNode) {
      // The keyword is cleared on the tree itself, so the listener and the writer below both see
      // the statement without it.
      CreateTableNode crtTable = (CreateTableNode)tree;
      String temporaryKeyword = crtTable.getTemporaryKeyword();
      if (StringUtils.equalsIgnoreCase(temporaryKeyword, "TEMP") || StringUtils.equalsIgnoreCase(temporaryKeyword, "TEMPORARY")) {
        // remove temp keyword
        crtTable.setTemporaryKeyword("");
      }
      // The listener sees the already changed tree before any SQL text is produced.
      ParsedQuery parsed = new ParsedQuery(tree);
      if (statementListener != null) {
        statementListener.onStatement(parsed);
      }
      // CREATE TABLE text comes from this writer alone; the base rewriteSql is not used for it.
      SqlWriterContext writerContext = new SqlWriterContext(connection);
      writerContext.setTable(tree.getTable());
      SqlWriter writer = SqlWriter.create(writerContext);
      writer.setConnection(connection);
      return writer.write(tree);
    }
    else if (tree instanceof AlterTableNode) {
      AlterTableNode altertree = (AlterTableNode) tree;
      // Other ALTER actions, and ADD COLUMN SQL without " ADD ", fall through to the base rewrite
      // at the end.
      if (altertree.getAction().getType() == AlterActionType.ADD_COLUMN) {
        String sql = super.rewriteSql(tree);
        String sqlUpperCase =sql.toUpperCase();
        int pos;
        // syntax for adding multiple column is ALTER TABLE tablename ADD [COLUMN or COLUMNS] (col1, col2, col3);
        if (sqlUpperCase.indexOf(" ADD ") > 0) {
          // The position is found in an uppercased copy but the cut is made in the original text.
          // For example, "ALTER TABLE t ADD c1 INT, c2 INT" becomes "ALTER TABLE t ADD COLUMN (c1
          // INT, c2 INT)", since pos+5 lies just past " ADD ".
          pos = sqlUpperCase.indexOf(" ADD ");
          return sql.substring(0, pos+5) + "COLUMN (" + sql.substring(pos+5) + ")";
        }
      }     
    }
    return super.rewriteSql(tree);
  }

  private boolean supportsTimestampNtz() throws Exception {
    // An HTTP path containing "endpoints" or "warehouses" (case-sensitive) is enough to enable the
    // NTZ type, with no version query.
    String HttpPath = (String) getProperties().get("httppath");
    if (!StringUtils.isEmpty(HttpPath)) {
      if (HttpPath.contains("endpoints") || HttpPath.contains("warehouses")) {
        return true;
      }
    }

    // Otherwise the version decides: 3.4 or 4.0 gives true, 3.3 gives false, and a null version
    // from a failed query gives false.
    ServerVersion ver = getServerVersion();
    if (ver != null && (ver.major > 3 || (ver.major == 3 && ver.minor >= 4))) { // version 3.4 or later
      return true;
    }
    return false;
  }

  
  /**
   * Whether Data Provider driver URL is of the Databricks driver.
   *
   * @param url the data provider driver URL from data source
   * @return true if it's of the Databricks driver
   */
  public static boolean isDatabricksDriver(String url) {
    // The first test already covers the second, so the result is true for any non-empty URL
    // containing "databricks" in any case.
    return !StringUtils.isEmpty(url) && (StringUtils.containsIgnoreCase(url, "databricks") || StringUtils.containsIgnoreCase(url, "cdata.jdbc.databricks.DatabricksDriver"));
  }

  /**
   * Returns the list of data types supported by the data source
   * with their properties
   * @return the supported data types
   * @throws SQLException
   */
  @Override
  protected Vector getTypeInfo() throws SQLException {

    Vector typeInfo = new Vector();

    // VARCHAR
    TypeInfo varcharinfo = new TypeInfo();
    varcharinfo.typeName = "VARCHAR";
    varcharinfo.dataType = Types.VARCHAR;
    varcharinfo.precision = Integer.MAX_VALUE;
    varcharinfo.createFormat = "VARCHAR";
    varcharinfo.createParams = "length";
    varcharinfo.localTypeName = "VARCHAR";
    varcharinfo.caseInsensitive = false;
    varcharinfo.autoSized = true;
    varcharinfo.defaultPrecision = null;
    varcharinfo.defaultScale = null;
    typeInfo.add(varcharinfo);

    // STRING
    TypeInfo stringinfo = new TypeInfo();
    // Reports jdbcType VARCHAR but dataType CHAR, and is created with the CHAR format.
    stringinfo.typeName = "STRING";
    stringinfo.jdbcType = Types.VARCHAR;
    stringinfo.dataType = Types.CHAR;
    stringinfo.precision = Integer.MAX_VALUE;
    stringinfo.createFormat = "CHAR";
    stringinfo.createParams = "length";
    stringinfo.localTypeName = "CHAR";
    stringinfo.caseInsensitive = false;
    stringinfo.autoSized = true;
    stringinfo.defaultPrecision = null;
    stringinfo.defaultScale = null;
    typeInfo.add(stringinfo);

    // BIT
    TypeInfo bitinfo = new TypeInfo();
    bitinfo.typeName = "BIT";
    bitinfo.dataType = Types.BOOLEAN;
    bitinfo.precision = 1;
    bitinfo.createFormat = "BIT";
    bitinfo.createParams = null;
    bitinfo.localTypeName = "BIT";
    bitinfo.caseInsensitive = true;
    bitinfo.autoSized = true;
    bitinfo.defaultPrecision = null;
    bitinfo.defaultScale = null;
    typeInfo.add(bitinfo);

    // BINARY
    TypeInfo bininfo = new TypeInfo();
    bininfo.typeName = "BINARY";
    bininfo.dataType = Types.BINARY;
    bininfo.precision = Integer.MAX_VALUE;
    bininfo.createFormat = "BINARY";
    bininfo.createParams = null;
    bininfo.localTypeName = "BINARY";
    bininfo.caseInsensitive = true;
    bininfo.autoSized = true;
    bininfo.defaultPrecision = null;
    bininfo.defaultScale = null;
    typeInfo.add(bininfo);

    // VARBINARY
    TypeInfo varbininfo = new TypeInfo();
    // Shares the BINARY type name and create format with the entry above; only dataType and the
    // local name differ.
    varbininfo.typeName = "BINARY";
    varbininfo.dataType = Types.VARBINARY;
    varbininfo.precision = Integer.MAX_VALUE;
    varbininfo.createFormat = "BINARY";
    varbininfo.createParams = null;
    varbininfo.localTypeName = "VARBINARY";
    varbininfo.caseInsensitive = true;
    varbininfo.autoSized = true;
    varbininfo.defaultPrecision = null;
    varbininfo.defaultScale = null;
    typeInfo.add(varbininfo);

    // BIGINT
    TypeInfo bigintinfo = new TypeInfo();
    bigintinfo.typeName = "BIGINT";
    bigintinfo.dataType = Types.BIGINT;
    bigintinfo.precision = 19;
    bigintinfo.createFormat = "BIGINT";
    bigintinfo.createParams = null;
    bigintinfo.localTypeName = "BIGINT";
    bigintinfo.caseInsensitive = true;
    bigintinfo.autoSized = true;
    bigintinfo.defaultPrecision = null;
    bigintinfo.defaultScale = null;
    typeInfo.add(bigintinfo);

    // INTEGER
    TypeInfo integerinfo = new TypeInfo();
    integerinfo.typeName = "INTEGER";
    integerinfo.dataType = Types.INTEGER;
    integerinfo.precision = 10;
    integerinfo.createFormat = "INTEGER";
    integerinfo.createParams = null;
    integerinfo.localTypeName = "INTEGER";
    integerinfo.caseInsensitive = true;
    integerinfo.autoSized = true;
    integerinfo.defaultPrecision = null;
    integerinfo.defaultScale = null;
    typeInfo.add(integerinfo);

    // SMALLINT
    TypeInfo smallintinfo = new TypeInfo();
    smallintinfo.typeName = "SMALLINT";
    smallintinfo.dataType = Types.SMALLINT;
    smallintinfo.precision = 5;
    smallintinfo.createFormat = "SMALLINT";
    smallintinfo.createParams = null;
    smallintinfo.localTypeName = "SMALLINT";
    smallintinfo.caseInsensitive = true;
    smallintinfo.autoSized = true;
    smallintinfo.defaultPrecision = null;
    smallintinfo.defaultScale = null;
    typeInfo.add(smallintinfo);

    // FLOAT
    TypeInfo floatInfo = new TypeInfo();
    floatInfo.typeName = "FLOAT";
    floatInfo.dataType = Types.FLOAT;
    floatInfo.precision = 24;
    floatInfo.createFormat = "FLOAT";
    floatInfo.createParams = null;
    floatInfo.localTypeName = "FLOAT";
    floatInfo.caseInsensitive = true;
    floatInfo.autoSized = true;
    floatInfo.defaultPrecision = null;
    floatInfo.defaultScale = null;
    typeInfo.add(floatInfo);

    // DOUBLE
    TypeInfo doubleInfo = new TypeInfo();
    doubleInfo.typeName = "DOUBLE";
    doubleInfo.dataType = Types.DOUBLE;
    doubleInfo.precision = 53;
    doubleInfo.createFormat = "DOUBLE";
    doubleInfo.createParams = null;
    doubleInfo.localTypeName = "DOUBLE";
    doubleInfo.caseInsensitive = true;
    doubleInfo.autoSized = true;
    doubleInfo.defaultPrecision = null;
    doubleInfo.defaultScale = null;
    typeInfo.add(doubleInfo);

    // DECIMAL
    TypeInfo decimalInfo = new TypeInfo();
    decimalInfo.typeName = "DECIMAL";
    decimalInfo.dataType = Types.DECIMAL;
    decimalInfo.precision = 38;
    // {0} and {1} take precision and scale in the createParams order, so the defaults give
    // DECIMAL(38,0).
    decimalInfo.createFormat = "DECIMAL({0},{1})";
    decimalInfo.createParams = "precision, scale";
    decimalInfo.localTypeName = "DECIMAL";
    decimalInfo.caseInsensitive = true;
    decimalInfo.autoSized = false;
    decimalInfo.defaultPrecision = "38";
    decimalInfo.defaultScale = "0";
    decimalInfo.precisionLimit = "38";
    decimalInfo.scaleLimit = "0";
    typeInfo.add(decimalInfo);

    // DATE
    TypeInfo dateInfo = new TypeInfo();
    dateInfo.typeName = "DATE";
    dateInfo.dataType = Types.DATE;
    dateInfo.precision = 3;
    dateInfo.createFormat = "DATE";
    dateInfo.createParams = null;
    dateInfo.localTypeName = "DATE";
    dateInfo.caseInsensitive = true;
    dateInfo.autoSized = true;
    dateInfo.defaultPrecision = null;
    dateInfo.defaultScale = null;
    typeInfo.add(dateInfo);

    // TIME
    TypeInfo timeInfo = new TypeInfo();
    timeInfo.typeName = "TIME";
    timeInfo.dataType = Types.TIME;
    timeInfo.precision = 5;
    timeInfo.createFormat = "TIME";
    timeInfo.createParams = null;
    timeInfo.localTypeName = "TIME";
    timeInfo.caseInsensitive = true;
    timeInfo.autoSized = true;
    timeInfo.defaultPrecision = null;
    timeInfo.defaultScale = null;
    typeInfo.add(timeInfo);

    // TIMESTAMP
    TypeInfo timestamp = new TypeInfo();
    timestamp.typeName = "TIMESTAMP";
    // Unlike the NTZ entry below, the plain TIMESTAMP keeps TIMESTAMP only as jdbcType and reports
    // a local name of TIMESTAMP_TZ.
    timestamp.dataType = 132184;
    timestamp.jdbcType = Types.TIMESTAMP;
    timestamp.precision = 8;
    timestamp.createFormat = "TIMESTAMP";
    timestamp.createParams = null;
    timestamp.localTypeName = "TIMESTAMP_TZ";
    timestamp.caseInsensitive = true;
    timestamp.autoSized = true;
    timestamp.defaultPrecision = null;
    timestamp.defaultScale = null;
    typeInfo.add(timestamp);

    // Databricks version 3.4 (or latest) supports TIMESTAMP_NTZ data type
    if (ntzSupported) {
      // Added after TIMESTAMP, and only when initialize found NTZ support.
      TypeInfo timestamp_ntz = new TypeInfo();
      timestamp_ntz.typeName = "TIMESTAMP_NTZ";
      timestamp_ntz.dataType = Types.TIMESTAMP;
      timestamp_ntz.jdbcType = Types.TIMESTAMP;
      timestamp_ntz.precision = 8;
      timestamp_ntz.createFormat = "TIMESTAMP_NTZ";
      timestamp_ntz.createParams = null;
      timestamp_ntz.localTypeName = "TIMESTAMP";
      timestamp_ntz.caseInsensitive = true;
      timestamp_ntz.autoSized = true;
      timestamp_ntz.defaultPrecision = null;
      timestamp_ntz.defaultScale = null;
      typeInfo.add(timestamp_ntz);
    }

    TypeInfo uuidInfo = new TypeInfo();
    uuidInfo.typeName = "UUID";
    uuidInfo.dataType = 66647;
    uuidInfo.precision = 16;
    uuidInfo.createFormat = "UUID";
    uuidInfo.createParams = null;
    uuidInfo.localTypeName = "UUID";
    uuidInfo.caseInsensitive = false;
    uuidInfo.autoSized = false;
    uuidInfo.defaultPrecision = null;
    uuidInfo.defaultScale = null;
    typeInfo.add(uuidInfo);

    return typeInfo;
  }

  /**
   * Returns the server version for Databricks, querying it on first use.
   */
  @Override
  public ServerVersion getServerVersion() throws Exception {
    // A failed query returns null, which is not cached, so each later call queries again until one
    // succeeds.
    if (serverVersion == null) {
      serverVersion = this.queryServerVersion();
    }
    return serverVersion;
  }

  private ServerVersion queryServerVersion() throws ProviderException {
    QueryResult res = null;
    ResultCursor cursor = null;
    ServerVersion version = null;
    try {
      String sql = "SELECT VERSION();";
      QueryRequest request = new QueryRequest(ParsedQuery.parse(sql), 1);
      res = executeQuery(request);
      cursor = fetchResults(res, null, 0);

      // Only the first row is read; with no row the method returns null.
      if (cursor.next()) {
        String version_str = (String) cursor.getValue(0);
        log(5, "Current server version: {0}", new Object[] { version_str });
        // Keeps the first five characters and takes the first two dot-separated tokens, so "3.4.1"
        // gives major 3 and minor 4. A string shorter than five characters throws here and ends in
        // the catch below.
        String ver_str = version_str.substring(0, 5);
        String[] toks = StringUtils.split(ver_str, '.');
        version = new ServerVersion(StringUtils.toInt(toks[0]), StringUtils.toInt(toks[1]));
      }
    } catch (Exception ex) {
      // Any failure is logged and swallowed, so callers receive null instead of an exception.
      log(2, "Getting Databricks version is failed. error: {0}",
          new Object[] { StringUtils.errorText(ex) });
    } finally {
      // Each close is attempted on its own, and a failed close neither hides the result nor stops
      // the other close.
      if (cursor != null) {
        try {
          cursor.close();
        } catch (Exception e1) {
          // ignore
        }
      }
      if (res != null) {
        try {
          res.close();
        } catch (Exception e1) {
          // ignore
        }
      }
    }
    return version;
  }

  @Override
  public AlterStatement prepareAlterStatement(ResultCursor source,
                                        TableDefinition table, TableChanges changes) throws Exception {
    // Flags are cleared only on the object returned by copy(), and that object is what gets passed
    // to the base class.
    TableChanges mychanges = changes.copy();
    if (mychanges.hasOperation(1)) {
      // Databricks does not support modify column data type.
      if (mychanges.hasFlag(32)) {
        // flag 32 means data type. disabling it
        mychanges.flags &= ~0x20;
        logWithCategory(2, ProviderConstants.ALTER_WARNING.forDialect(getDialectName()), "The column data type alteration is disabled.", new Object[0]);
      }
      // Databricks does not support modify  column size.
      if (mychanges.hasFlag(16)) {
        // flag 16 means length or scale. disabling it
        mychanges.flags &= ~0x10;
        logWithCategory(2, ProviderConstants.ALTER_WARNING.forDialect(getDialectName()), "The column size alteration is disabled.", new Object[0]);
      }
    }
    // Changes with columns and no command default to command 1 on the copy passed on below.
    if (changes.command == 0 && (changes.columns != null && changes.columns.length > 0)) {
      mychanges.command = 1;
    }
    return super.prepareAlterStatement(source, table, mychanges);
  }
}
