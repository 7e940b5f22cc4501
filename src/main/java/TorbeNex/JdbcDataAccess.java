package TorbeNex;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Data access to a database through its JDBC driver, and the base of the database dialects: it
 * connects through a driver found by class name, runs SQL, reads catalog metadata into the info
 * classes and maps and converts types. A dialect overrides what its database does differently.
 */
public class JdbcDataAccess {

  /** The settings the dialect was made with (driver, URL, user, password). */
  protected ConnectionSettings connectionSettings;

  /** The open connection; null until ensureConnected or initialize. */
  protected Connection connection;

  /** The statements and properties the dialect supports; built by getSqlDialect. */
  protected SqlCapabilities capabilities;

  /** The type list, kept by dialects that build it once. */
  protected Vector typeInfoList;

  /** Told of each statement a dialect writes itself; may be null. */
  protected StatementListener statementListener;

  /** The server version, cached by getServerVersion. */
  protected ServerVersion serverVersion;

  /** The JDBC type TIMESTAMP values are read as by dialects that re-read them; OTHER reads the driver's own value. */
  protected int timestampType = Types.OTHER;

  /** The per-connection session a dialect keeps; none by default. */
  protected DialectSession session;

  /**
   * Non-null only between startBatch and executeBatch; while it is set, execute queues SQL without
   * parameters here.
   */
  private Statement batch;
  /**
   * 0 or less leaves the driver's fetch size alone.
   */
  private int fetchSize;

  public JdbcDataAccess(ConnectionSettings settings) {
    this.connectionSettings = settings;
  }

  // ---------------------------------------------------------------- connecting

  /** Loads the connection properties and opens the connection. */
  protected void initialize(boolean pooled) throws Exception {
    initConnection(pooled);
  }

  /** Opens the connection. */
  protected void initConnection(boolean pooled) throws Exception {
    ensureConnected();
  }

  /**
   * Opens the connection if it is not open: the URL's properties give the connection string, and
   * the driver from createConnection connects with the user and password of the settings.
   */
  protected void ensureConnected() throws Exception {
    // Only a null connection is opened; close sets it back to null so the next call reconnects.
    if (connection != null) {
      return;
    }
    // Parsed from the settings' URL; dialects read these when they build the connection string and
    // pick the driver.
    HashMap<String, String> props = new HashMap<String, String>(
        parseConnectionProperties(connectionSettings.url));
    String url = buildConnectionString(props);
    JdbcDriver driver = createConnection(url, connectionSettings.password, props);
    Properties info = new Properties();
    // An absent user or password is left out of the properties instead of being set empty.
    if (connectionSettings.user != null) {
      info.setProperty("user", connectionSettings.user);
    }
    if (connectionSettings.password != null) {
      info.setProperty("password", connectionSettings.password);
    }
    // With the default buildConnectionString this is the settings' URL unchanged.
    connection = driver.connect(url, info);
    // Level 3 is written only when Verbosity is 3 or more.
    log("Connected to " + getProductName(), 3);
  }

  /** The properties of a URL's name=value;... part, after a jdbc:sub: prefix. */
  protected Hashtable parseConnectionProperties(String fullUrl) throws Exception {
    // A null URL reads as empty.
    String url = fullUrl == null ? "" : fullUrl;
    if (url.startsWith("jdbc:")) {
      // The search starts after "jdbc:": "jdbc:sub:Timeout=30;Verbosity=3" leaves
      // "Timeout=30;Verbosity=3". Without a second colon the URL reads as empty.
      int colon = url.indexOf(':', 5);
      url = colon < 0 ? "" : url.substring(colon + 1);
    }
    return PropertyFileReader.parse(url);
  }

  /** Removes the first of the prefixes the URL starts with, ignoring case. */
  protected static String stripUrlPrefix(String url, String[] prefixes) {
    for (String prefix : prefixes) {
      // The first match in array order wins, so when one prefix starts another, list the longer
      // first: {"jdbc:x:", "jdbc:"} removes "jdbc:x:".
      if (url.regionMatches(true, 0, prefix, 0, prefix.length())) {
        return url.substring(prefix.length());
      }
    }
    return url;
  }

  /** The connection properties with lower-case names. */
  protected Map getProperties() throws Exception {
    Map<String, Object> props = new HashMap<String, Object>();
    Hashtable parsed = parseConnectionProperties(connectionSettings.url);
    for (Object key : parsed.keySet()) {
      // Names are lower-cased so "Verbosity" and "VERBOSITY" both read as "verbosity"; values keep
      // their case.
      props.put(key.toString().toLowerCase(), parsed.get(key));
    }
    return props;
  }

  /** The parsed connection properties. */
  public Hashtable getConnectionInfo() {
    try {
      return parseConnectionProperties(connectionSettings.url);
    } catch (Exception e) {
      return new Hashtable();
    }
  }

  /** The URL to connect with; by default the URL of the settings. */
  protected String buildConnectionString(HashMap<String, String> props) throws Exception {
    return buildUrl(props);
  }

  protected String buildUrl(HashMap<String, String> props) throws Exception {
    return connectionSettings.url;
  }

  /** The driver to connect with: by default the driver class of getDriverName. */
  protected JdbcDriver createConnection(String url, String password, HashMap<String, String> props)
      throws Exception {
    // The driver class is the settings' driver name.
    return JdbcDriver.load(getDriverName());
  }

  public boolean isConnected() throws Exception {
    // False both before the first connect and after close.
    return connection != null && !connection.isClosed();
  }

  public void close() throws Exception {
    if (connection != null) {
      connection.close();
      // Cleared so ensureConnected opens a new connection next time.
      connection = null;
    }
  }

  public String getDriverName() {
    return connectionSettings.driver;
  }

  public String getShortName() {
    return getDriverName();
  }

  public String getProductName() {
    // By default this chain ends at the settings' driver name, so log lines read "[driver]
    // message".
    return getShortName();
  }

  protected String getDialectName() {
    return getProductName();
  }

  protected String getMessageContext() {
    return getDialectName();
  }

  // ---------------------------------------------------------------- capabilities and helpers

  public SqlCapabilities newStatement() {
    // A new object on each call; getSqlDialect keeps its own first one.
    return new SqlCapabilities();
  }

  protected SqlCapabilities createSettings() {
    return newStatement();
  }

  protected SqlCapabilities createDialect() {
    return newStatement();
  }

  /** The dialect's capabilities, built once. */
  public SqlCapabilities getSqlDialect() {
    if (capabilities == null) {
      // Built on the first call and reused afterwards.
      capabilities = newStatement();
    }
    return capabilities;
  }

  public SqlCapabilities getSqlRestrictions() {
    return getSqlDialect();
  }

  /** Qualifies names with catalog and schema. */
  protected DialectHelper createDialectHelper() {
    return new DialectHelper(this, true, true);
  }

  protected DialectHelper getDialect() {
    // A new helper on each call.
    return createDialectHelper();
  }

  protected DialectSession getSession() {
    return session;
  }

  /** Identifiers in double quotes. */
  public QuotingRules getIdentifierQuoting() {
    // The format "\"%s\"" turns Orders into "Orders".
    return new QuotingRules("\"%s\"", "?", false, true, false, false, false);
  }

  protected String quote(String name) {
    return String.format(getIdentifierQuoting().format, name);
  }

  /** Quotes a name that is not already quoted. */
  public String escapeIdentifier(String name) {
    // A name that is already quoted passes unchanged, so quoting twice is avoided.
    return getIdentifierQuoting().isQuoted(name) ? name : quote(name);
  }

  /** A name without its quotes and surrounding blanks; null stays null. */
  protected String normalizeIdentifier(String name) {
    if (name == null) {
      return null;
    }
    String s = name.trim();
    // Only the outer pair is removed: '  "Orders" ' gives Orders.
    return getIdentifierQuoting().isQuoted(s) ? s.substring(1, s.length() - 1) : s;
  }

  protected String qualifiedName(TableName name) {
    return getDialect().qualify(name);
  }

  /** A query giving the last identity value; none by default. */
  protected String getIdentityQuery(String identityColumn, String catalog, String schema, String tableName)
      throws Exception {
    // Null means the dialect has no identity query.
    return null;
  }

  // ---------------------------------------------------------------- logging

  /** Writes a message to standard error when its level is within the Verbosity property (1 to 5, default 1). */
  protected void log(String message, int level) {
    // Every call re-reads and parses the URL properties through getVerbosity.
    if (level <= getVerbosity()) {
      System.err.println("[" + getProductName() + "] " + message);
    }
  }

  protected void log(int level, String format, Object[] args) {
    log(StringUtils.format(format, args), level);
  }

  protected void warn(int level, String category, String message, Object[] args) {
    log("WARNING " + category + ": " + StringUtils.format(message, args), level);
  }

  protected void logWithCategory(int level, String category, String message, Object[] args) {
    warn(level, category, message, args);
  }

  private int getVerbosity() {
    try {
      Object v = getProperties().get("verbosity");
      // A missing verbosity, or any exception while reading it, gives 1.
      return v == null ? 1 : StringUtils.toInt(v.toString());
    } catch (Exception e) {
      return 1;
    }
  }

  // ---------------------------------------------------------------- running SQL

  /** Sets the fetch size given by setFetchSize. */
  public void configureStatement(Statement statement, int type) throws Exception {
    if (fetchSize > 0) {
      statement.setFetchSize(fetchSize);
    }
  }

  /**
   * Runs a statement: with an open batch the SQL is added to it; params (an Object[]) are bound
   * to a prepared statement. Returns a QueryResult for a query and the update count otherwise.
   */
  protected Object execute(QueryRequest request, Object params, int flags) throws Exception {
    ensureConnected();
    String sql = request.getStatement().getSql();
    log("Executing: " + sql, 3);
    // Only SQL without parameters joins an open batch; null is returned then, neither a result nor
    // a count.
    if (batch != null && params == null) {
      batch.addBatch(sql);
      return null;
    }
    Statement statement;
    boolean isQuery;
    // Parameters not given as Object[] are never bound; the SQL then runs as a plain statement,
    // even while a batch is open.
    if (params instanceof Object[]) {
      java.sql.PreparedStatement ps = connection.prepareStatement(sql);
      Object[] values = (Object[]) params;
      for (int i = 0; i < values.length; i++) {
        // JDBC parameters are 1-based, so values[0] binds the first "?".
        ps.setObject(i + 1, values[i]);
      }
      statement = ps;
      // Applied before execute so the fetch size holds for this run.
      configureStatement(statement, flags);
      isQuery = ps.execute();
    } else {
      statement = connection.createStatement();
      configureStatement(statement, flags);
      isQuery = statement.execute(sql);
    }
    try {
      // The whole result is read before the statement closes, since closing a statement also
      // closes its ResultSet.
      return isQuery ? readResult(statement.getResultSet()) : Integer.valueOf(statement.getUpdateCount());
    } finally {
      // Closed even when reading the result fails.
      statement.close();
    }
  }

  public QueryResult executeQuery(QueryRequest request) throws Exception {
    // A statement that is not a query returns an Integer, which makes this cast throw; inside a
    // batch the result is null.
    return (QueryResult) execute(request, null, 0);
  }

  /** The names and JDBC types of a result's columns. */
  public ResultMetadata fetchRows(QueryResult result) throws Exception {
    return new ResultMetadata(result.getColumnNames(), result.getColumnTypes());
  }

  /** A cursor over the result's rows. */
  public ResultCursor fetchPage(QueryResult result, RowBuffer buffer, int count) throws Exception {
    return new ResultCursor(result);
  }

  protected ResultCursor fetchResults(QueryResult result, RowBuffer buffer, int count) throws Exception {
    return fetchPage(result, buffer, count);
  }

  public void releaseResult(QueryResult result) throws Exception {
    result.close();
  }

  private QueryResult readResult(ResultSet rs) throws Exception {
    ResultSetMetaData md = rs.getMetaData();
    String[] names = new String[md.getColumnCount()];
    int[] types = new int[names.length];
    for (int i = 0; i < names.length; i++) {
      // Labels are used, so "AS" aliases name the columns.
      names[i] = md.getColumnLabel(i + 1);
      types[i] = md.getColumnType(i + 1);
    }
    List<Object[]> rows = new ArrayList<Object[]>();
    while (rs.next()) {
      Object[] row = new Object[names.length];
      for (int i = 0; i < names.length; i++) {
        // JDBC columns are 1-based.
        row[i] = readValue(rs, i + 1, types[i]);
      }
      rows.add(row);
    }
    rs.close();
    return new QueryResult(names, types, rows);
  }

  /** Reads a column by its JDBC type. */
  protected Object readValue(ResultSet rs, int i, int jdbcType) throws Exception {
    switch (jdbcType) {
    case Types.DATE:
      return rs.getDate(i);
    case Types.TIME:
      return rs.getTime(i);
    case Types.TIMESTAMP:
      return rs.getTimestamp(i);
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
      return rs.getString(i);
    default:
      // Any other type is returned as the driver's getObject gives it.
      return rs.getObject(i);
    }
  }

  public void beginTransaction() throws Exception {
    // Auto-commit stays off after commit or rollback until setAutoCommit(true) is called.
    setAutoCommit(false);
  }

  public void commit() throws Exception {
    // There is no ensureConnected here, so the connection must already be open.
    connection.commit();
  }

  public void rollback() throws Exception {
    connection.rollback();
  }

  public void setAutoCommit(boolean autoCommit) throws Exception {
    ensureConnected();
    connection.setAutoCommit(autoCommit);
  }

  /** Statements run by execute are collected until executeBatch. */
  public void startBatch() throws Exception {
    ensureConnected();
    batch = connection.createStatement();
  }

  public void executeBatch() throws Exception {
    try {
      // startBatch must have run first. The statement is closed and the field cleared even when
      // the batch fails, so execute runs SQL directly again.
      batch.executeBatch();
    } finally {
      batch.close();
      batch = null;
    }
  }

  public void clearBatch() throws Exception {
    // Drops the queued SQL but keeps the batch open; startBatch must have run first.
    batch.clearBatch();
  }

  public void setFetchSize(int size) throws Exception {
    // Applies only to statements created after the call.
    this.fetchSize = size;
  }

  /** Runs a query expression through the SQL engine with this data access as the row source. */
  public TableRows runStatement(ResultCursor batch, BaseQuery query, ExecutionOptions options)
      throws Exception {
    // A new runner is made for each call.
    return new DefaultStatementRunner(this).run(batch, query, options);
  }

  // ---------------------------------------------------------------- types and values

  protected Vector getTypeInfo() throws SQLException {
    return getTypeInfo2();
  }

  /** The driver's type list. */
  protected Vector getTypeInfo2() throws SQLException {
    Vector v = new Vector();
    // There is no ensureConnected here, so the connection must already be open.
    ResultSet rs = connection.getMetaData().getTypeInfo();
    try {
      while (rs.next()) {
        SqlTypeInfo info = new SqlTypeInfo();
        info.typeName = rs.getString("TYPE_NAME");
        // The type is normalized before mapping, so mapSqlType always sees the normalized type.
        info.sqlType = mapSqlType(normalizeType(rs.getInt("DATA_TYPE")));
        info.precision = rs.getInt("PRECISION");
        // createFormat starts as the bare type name.
        info.createFormat = info.typeName;
        info.createParams = rs.getString("CREATE_PARAMS");
        info.localTypeName = rs.getString("LOCAL_TYPE_NAME");
        // typeNullableUnknown counts as nullable; only typeNoNulls gives false.
        info.nullable = rs.getInt("NULLABLE") != DatabaseMetaData.typeNoNulls;
        info.fixedSize = rs.getBoolean("FIXED_PREC_SCALE");
        // Any searchability but typePredNone counts as searchable.
        info.searchable = rs.getInt("SEARCHABLE") != DatabaseMetaData.typePredNone;
        info.literalPrefix = rs.getString("LITERAL_PREFIX");
        info.literalSuffix = rs.getString("LITERAL_SUFFIX");
        v.add(info);
      }
    } finally {
      rs.close();
    }
    return v;
  }

  /** Maps a driver's JDBC type to the type the dialect uses; the same by default. */
  protected int mapSqlType(int jdbcType) {
    return jdbcType;
  }

  protected int normalizeType(int jdbcType) {
    return jdbcType;
  }

  /** Converts a value to the Java class of a JDBC type; null and unknown types pass unchanged. */
  public Object convertValue(Object value, int jdbcType, int options) throws Exception {
    if (value == null) {
      return null;
    }
    switch (jdbcType) {
    case Types.CHAR:
    case Types.VARCHAR:
    case Types.LONGVARCHAR:
      return value.toString();
    case Types.TINYINT:
    case Types.SMALLINT:
    case Types.INTEGER:
      // Numbers are narrowed with intValue: 3.9 gives 3, and a long past the int range wraps. Text
      // must be an integer, so "3.9" throws NumberFormatException.
      return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(value.toString().trim());
    case Types.BIGINT:
      return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(value.toString().trim());
    case Types.REAL:
    case Types.FLOAT:
    case Types.DOUBLE:
      return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : Double.valueOf(value.toString().trim());
    case Types.NUMERIC:
    case Types.DECIMAL:
      // Other numbers go through their text: Double 0.1 gives "0.1", which is exactly 0.1.
      return value instanceof BigDecimal ? value : new BigDecimal(value.toString().trim());
    case Types.BIT:
    case Types.BOOLEAN:
      // Anything that is not a Boolean is read from its text, false by default.
      return value instanceof Boolean ? value : Boolean.valueOf(StringUtils.toBoolean(value.toString(), false));
    case Types.TIMESTAMP:
      if (value instanceof java.util.Date) {
        // Any java.util.Date, Timestamp included, is rewrapped by milliseconds, so nanoseconds
        // below a millisecond are lost.
        return new Timestamp(((java.util.Date) value).getTime());
      }
      // The text must read "yyyy-[m]m-[d]d hh:mm:ss[.f...]"; otherwise Timestamp.valueOf throws
      // IllegalArgumentException.
      return Timestamp.valueOf(value.toString().trim());
    case Types.DATE:
      if (value instanceof java.util.Date) {
        return new java.sql.Date(((java.util.Date) value).getTime());
      }
      // The text must read "yyyy-[m]m-[d]d"; otherwise Date.valueOf throws
      // IllegalArgumentException.
      return java.sql.Date.valueOf(value.toString().trim());
    default:
      // TIME and all other types pass unchanged.
      return value;
    }
  }

  // ---------------------------------------------------------------- catalog

  public CatalogInfo[] getCatalogs2() throws Exception {
    ensureConnected();
    List<CatalogInfo> list = new ArrayList<CatalogInfo>();
    ResultSet rs = connection.getMetaData().getCatalogs();
    try {
      while (rs.next()) {
        list.add(new CatalogInfo(rs.getString("TABLE_CAT"), null));
      }
    } finally {
      rs.close();
    }
    return list.toArray(new CatalogInfo[0]);
  }

  public SchemaInfo[] getSchemas2(String catalog) throws Exception {
    ensureConnected();
    List<SchemaInfo> list = new ArrayList<SchemaInfo>();
    ResultSet rs = connection.getMetaData().getSchemas(catalog, null);
    try {
      while (rs.next()) {
        // getSchemas names its columns TABLE_CATALOG and TABLE_SCHEM, not TABLE_CAT as getTables
        // does.
        list.add(new SchemaInfo(rs.getString("TABLE_CATALOG"), rs.getString("TABLE_SCHEM"), null));
      }
    } finally {
      rs.close();
    }
    return list.toArray(new SchemaInfo[0]);
  }

  /** The connection's current catalog and schema. */
  public SchemaInfo openSchema() throws Exception {
    ensureConnected();
    return new SchemaInfo(connection.getCatalog(), connection.getSchema(), null);
  }

  public TableDefinition[] getTables() throws Exception {
    ensureConnected();
    // "%" matches every table name; a null catalog or schema does not narrow the search.
    return findTables(null, null, "%", null);
  }

  /** Tables, and views unless types leaves VIEW out. */
  protected TableDefinition[] findTables(String catalog, String schema, String table, String[] types)
      throws Exception {
    List<TableDefinition> list = new ArrayList<TableDefinition>();
    // Type names match case-insensitively; tables always come before views.
    if (types == null || StringUtils.contains(types, "TABLE", true)) {
      java.util.Collections.addAll(list, getTables2(catalog, schema, table, true));
    }
    if (types == null || StringUtils.contains(types, "VIEW", true)) {
      java.util.Collections.addAll(list, getTables2(catalog, schema, table, false));
    }
    return list.toArray(new TableDefinition[0]);
  }

  protected TableDefinition[] getTables2(String catalog, String schemaPattern, String tablePattern,
      boolean returnTables) throws Exception {
    // One query per type, so each row's kind comes from the argument and not from the TABLE_TYPE
    // column. The connection must already be open.
    MetaDataResultSet rs = new MetaDataResultSet(connection.getMetaData().getTables(catalog,
        schemaPattern, tablePattern, new String[] { returnTables ? "TABLE" : "VIEW" }));
    return buildTables(rs, catalog, schemaPattern, returnTables);
  }

  /** One TableDefinition per row; catalog and schema come from getDefaultCatalog/getDefaultSchema. */
  protected TableDefinition[] buildTables(MetaDataResultSet rs, String catalog, String schema,
      boolean tables) throws Exception {
    List<TableDefinition> list = new ArrayList<TableDefinition>();
    try {
      while (rs.next()) {
        // Catalog and schema are always taken from the row through the getters dialects override.
        list.add(new TableDefinition(getDefaultCatalog(rs), getDefaultSchema(rs),
            rs.getString("TABLE_NAME"), tables ? "TABLE" : "VIEW"));
      }
    } finally {
      rs.close();
    }
    return list.toArray(new TableDefinition[0]);
  }

  protected String getDefaultCatalog(MetaDataResultSet md) throws Exception {
    return md.getString("TABLE_CAT");
  }

  protected String getDefaultSchema(MetaDataResultSet md) throws Exception {
    return md.getString("TABLE_SCHEM");
  }

  public ColumnInfo[] getColumns(String table) throws Exception {
    return getColumns2(null, null, table, null);
  }

  public ColumnInfo[] getColumns2(String catalog, String schemaPattern, String tableNamePattern,
      String columnNamePattern) throws Exception {
    ensureConnected();
    // A column is a key only when its name matches a primary-key name exactly, case included.
    List<String> keys = getIndexColumnNames(catalog, schemaPattern, tableNamePattern);
    MetaDataResultSet rs = new MetaDataResultSet(connection.getMetaData().getColumns(catalog,
        schemaPattern, tableNamePattern, columnNamePattern));
    return buildColumns(rs, keys, catalog, schemaPattern, tableNamePattern);
  }

  /** The primary-key columns of a table. */
  List<String> getIndexColumnNames(String catalog, String schema, String table) throws Exception {
    List<String> cols = new ArrayList<String>();
    ResultSet rs = connection.getMetaData().getPrimaryKeys(catalog, schema, table);
    try {
      while (rs.next()) {
        cols.add(rs.getString("COLUMN_NAME"));
      }
    } finally {
      rs.close();
    }
    return cols;
  }

  /** One ColumnInfo per row; a column named in keys is a key. */
  protected ColumnInfo[] buildColumns(MetaDataResultSet rs, List<String> keys, String catalog,
      String schema, String table) throws Exception {
    List<ColumnInfo> list = new ArrayList<ColumnInfo>();
    try {
      while (rs.next()) {
        ColumnInfo c = new ColumnInfo();
        c.catalog = getDefaultCatalog(rs);
        c.schema = getDefaultSchema(rs);
        c.table = rs.getString("TABLE_NAME");
        c.name = rs.getString("COLUMN_NAME");
        c.dataType = rs.getString("TYPE_NAME");
        // getInt gives 0 when the size or digits are SQL NULL.
        c.size = rs.getInt("COLUMN_SIZE");
        c.scale = rs.getInt("DECIMAL_DIGITS");
        // Any value but "YES" (in any case), including "NO" and "", gives null.
        c.autoIncrement = "YES".equalsIgnoreCase(rs.getString("IS_AUTOINCREMENT")) ? "YES" : null;
        c.defaultValue = rs.getString("COLUMN_DEF");
        c.key = keys.contains(c.name);
        list.add(c);
      }
    } finally {
      rs.close();
    }
    return list.toArray(new ColumnInfo[0]);
  }

  public ProcedureColumnInfo[] getProcedureColumns(String catalog, String schema, String name,
      String[] columns) throws Exception {
    ensureConnected();
    return readRows(connection.getMetaData().getProcedureColumns(catalog, schema, name, null),
        ProcedureColumnInfo.class);
  }

  /** The table's key columns, or the one named column. */
  public PrimaryKeyInfo[] getPrimaryKeys(String catalog, String schema, String table, String column)
      throws Exception {
    ensureConnected();
    PrimaryKeyInfo[] all = readRows(connection.getMetaData().getPrimaryKeys(catalog, schema, table),
        PrimaryKeyInfo.class);
    if (column == null) {
      return all;
    }
    List<PrimaryKeyInfo> list = new ArrayList<PrimaryKeyInfo>();
    for (PrimaryKeyInfo k : all) {
      // The match ignores case; no match gives an empty array.
      if (StringUtils.equalsIgnoreCase(column, (String) k.get("COLUMN_NAME"))) {
        list.add(k);
      }
    }
    return list.toArray(new PrimaryKeyInfo[0]);
  }

  /** Indexes; kind 1 gives unique indexes only. */
  public IndexInfo[] getIndexes(String catalog, String schema, String table, int kind) throws Exception {
    ensureConnected();
    // Kind 1 asks for unique indexes only; approximate=true lets the driver use cached statistics.
    return readRows(connection.getMetaData().getIndexInfo(catalog, schema, table, kind == 1, true),
        IndexInfo.class);
  }

  public ForeignKeyInfo[] getForeignKeys(String catalog, String schema, String table) throws Exception {
    ensureConnected();
    // Reads the same getImportedKeys rows as getImportedKeys below, as ForeignKeyInfo objects.
    return readRows(connection.getMetaData().getImportedKeys(catalog, schema, table), ForeignKeyInfo.class);
  }

  public ExportedKeyInfo[] getExportedKeys(String catalog, String schema, String table) throws Exception {
    ensureConnected();
    return readRows(connection.getMetaData().getExportedKeys(catalog, schema, table), ExportedKeyInfo.class);
  }

  public CatalogEntry[] getImportedKeys(String catalog, String schema, String table) throws Exception {
    ensureConnected();
    return readRows(connection.getMetaData().getImportedKeys(catalog, schema, table), CatalogEntry.class);
  }

  public CatalogDetail[] getTablePrivileges(String catalog, String schema, String table) throws Exception {
    ensureConnected();
    return readRows(connection.getMetaData().getTablePrivileges(catalog, schema, table), CatalogDetail.class);
  }

  public CatalogEntry[] getColumnPrivileges(String catalog, String schema, String table) throws Exception {
    ensureConnected();
    // "%" returns the privileges of every column.
    return readRows(connection.getMetaData().getColumnPrivileges(catalog, schema, table, "%"),
        CatalogEntry.class);
  }

  /** The columns that best identify a row. */
  public CatalogDetail[] getSpecialColumns(String catalog, String schema, String table) throws Exception {
    ensureConnected();
    return readRows(connection.getMetaData().getBestRowIdentifier(catalog, schema, table,
        DatabaseMetaData.bestRowSession, true), CatalogDetail.class);
  }

  private static <T extends MetaDataRow> T[] readRows(ResultSet rs, Class<T> type) throws Exception {
    List<T> list = new ArrayList<T>();
    try {
      ResultSetMetaData md = rs.getMetaData();
      while (rs.next()) {
        // Each row class needs a public no-argument constructor.
        T row = type.newInstance();
        for (int i = 1; i <= md.getColumnCount(); i++) {
          row.put(md.getColumnLabel(i), rs.getObject(i));
        }
        list.add(row);
      }
    } finally {
      rs.close();
    }
    @SuppressWarnings("unchecked")
    T[] array = (T[]) Array.newInstance(type, list.size());
    return list.toArray(array);
  }

  public ServerVersion getServerVersion() throws Exception {
    // Cached after the first call; close does not clear it.
    if (serverVersion == null) {
      ensureConnected();
      DatabaseMetaData md = connection.getMetaData();
      serverVersion = new ServerVersion(md.getDatabaseMajorVersion(), md.getDatabaseMinorVersion());
    }
    return serverVersion;
  }

  // ---------------------------------------------------------------- copying tables and DDL

  /** A plan to create the target table from the source, with the options the dialect allows. */
  public CreateTablePlan prepareCreateTable(ResultCursor fromTable, TableName toTable, CopyOptions options)
      throws Exception {
    return new CreateTablePlan(fromTable, toTable, options);
  }

  /** A plan to alter the table by the changes the dialect allows. */
  public AlterStatement prepareAlterStatement(ResultCursor source, TableDefinition table, TableChanges changes)
      throws Exception {
    return new AlterStatement(table, changes);
  }

  /** Copies a table's structure; the SQL for it is the dialect's. */
  public TableName copyTable(TableName fromTable, TableName toTable, boolean replace, CopyOptions options)
      throws Exception {
    // Always throws here; the SQL for copying is the dialect's.
    throw ConnectionHelper.notSupported("copyTable is not supported by " + getProductName() + ".");
  }

  /** Updates the target's rows from the source; the SQL for it is the dialect's. */
  public void updateRows(TableName fromTable, TableName toTable, CopyOptions options) throws Exception {
    throw ConnectionHelper.notSupported("updateRows is not supported by " + getProductName() + ".");
  }

  /** Writes a statement tree as SQL. */
  public String rewriteSql(BaseQuery tree) throws Exception {
    SqlWriter writer = SqlWriter.create(new SqlWriterContext(connection));
    writer.setConnection(connection);
    return writer.write(tree);
  }
}
