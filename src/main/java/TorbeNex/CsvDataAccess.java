/*
 * Presents a CSV file source through the JdbcDataAccess interface by forwarding metadata, query,
 * fetch, transaction and batch calls to a CsvDataSource built in the constructor. The
 * JDBC-specific hooks for URL building, driver loading, dialect, value conversion and connection
 * info return null, so only the forwarded paths produce results. Statements run through a
 * DefaultStatementRunner that is created on first use and bound to this object. The source is
 * configured only from the properties table given at construction.
 */
package TorbeNex;

import java.util.HashMap;
import java.util.Hashtable;

public class CsvDataAccess extends JdbcDataAccess {

	@Override
	public Hashtable getConnectionInfo() {
		return null;
	}

	/**
	 * Matches by case-insensitive substring, so any URL containing the marker text qualifies; null
	 * or empty URLs return false.
	 */
	public static boolean isCsvUrl(String url) {
		return !StringUtils.isNullOrEmpty(url) && StringUtils.containsIgnoreCase(url, "CSVRealDbDataAccess");
	}

	/**
	 * properties must not be null, because containsKey is called on it; a csv_filePath value is
	 * cast to String, and a non-String value throws ClassCastException.
	 */
	public CsvDataAccess(ConnectionSettings settings, Hashtable properties) {
		super(settings);
		CsvDataSource source = new CsvDataSource(null);
		// The whole properties table is handed to the source, so keys other than csv_filePath
		// still reach it through ConnectionProperties.
		source.setConnectionProperties(new ConnectionProperties(properties, null));
		// Without this key setFilePath is never called on the source.
		if (properties.containsKey("csv_filePath")) {
			source.setFilePath((String) properties.get("csv_filePath"));
		}

		this.delegate = source;
	}

	@Override
	public SchemaInfo openSchema() throws Exception {
		return this.delegate.openSchema();
	}

	@Override
	public boolean isConnected() throws Exception {
		return this.delegate.isConnected();
	}

	@Override
	public TableDefinition[] getTables() throws Exception {
		return this.delegate.getTables();
	}

	@Override
	public ColumnInfo[] getColumns(String table) throws Exception {
		return this.delegate.getColumns(table);
	}

	@Override
	public ProcedureColumnInfo[] getProcedureColumns(String catalog, String schema, String name, String[] columns) throws Exception {
		return this.delegate.getProcedureColumns(catalog, schema, name, columns);
	}

	@Override
	public PrimaryKeyInfo[] getPrimaryKeys(String catalog, String schema, String table, String column) throws Exception {
		// The caller's column argument never reaches the source; null is passed in its place.
		return this.delegate.getPrimaryKeys(catalog, schema, table, null);
	}

	@Override
	public IndexInfo[] getIndexes(String catalog, String schema, String table, int kind) throws Exception {
		return this.delegate.getIndexes(catalog, schema, table, kind);
	}

	@Override
	public ForeignKeyInfo[] getForeignKeys(String catalog, String schema, String table) throws Exception {
		return this.delegate.getForeignKeys(catalog, schema, table);
	}

	@Override
	public ExportedKeyInfo[] getExportedKeys(String catalog, String schema, String table) throws Exception {
		return this.delegate.getExportedKeys(catalog, schema, table);
	}

	@Override
	public CatalogEntry[] getImportedKeys(String catalog, String schema, String table) throws Exception {
		return this.delegate.getImportedKeys(catalog, schema, table);
	}

	@Override
	public CatalogDetail[] getTablePrivileges(String catalog, String schema, String table) throws Exception {
		return this.delegate.getTablePrivileges(catalog, schema, table);
	}

	@Override
	public CatalogEntry[] getColumnPrivileges(String catalog, String schema, String table) throws Exception {
		return this.delegate.getColumnPrivileges(catalog, schema, table);
	}

	@Override
	public CatalogDetail[] getSpecialColumns(String catalog, String schema, String table) throws Exception {
		return this.delegate.getSpecialColumns(catalog, schema, table);
	}

	@Override
	public QueryResult executeQuery(QueryRequest request) throws Exception {
		return this.delegate.executeQuery(request);
	}

	@Override
	public ResultMetadata fetchRows(QueryResult handle) throws Exception {
		return this.delegate.fetchRows(handle);
	}

	@Override
	public ResultCursor fetchPage(QueryResult handle, RowBuffer buffer, int count) throws Exception {
		return this.delegate.fetchPage(handle, buffer, count);
	}

	@Override
	public void close() throws Exception {
		this.delegate.close();
	}

	@Override
	public SqlCapabilities getSqlRestrictions() {
		// A new object is built on each call; the listed statement kinds cover DDL and inserts,
		// while UPDATE and DELETE are not listed.
		SqlCapabilities capabilities = new SqlCapabilities();
		capabilities.unsupportedStatements = new String[]{"CREATE", "DROP", "ALTER", "INSERT", "BULKINSERT"};
		return capabilities;
	}

	@Override
	protected String buildUrl(HashMap<String, String> properties) throws Exception {
		return null;
	}

	@Override
	protected JdbcDriver createConnection(String url, String password, HashMap<String, String> properties) throws Exception {
		return null;
	}

	@Override
	public String getDriverName() {
		return "CSV";
	}

	@Override
	protected DialectHelper getDialect() {
		return null;
	}

	@Override
	public Object convertValue(Object value, int jdbcType, int options) throws Exception {
		return null;
	}

	@Override
	public void beginTransaction() throws Exception {
		this.delegate.beginTransaction();
	}

	@Override
	public void commit() throws Exception {
		this.delegate.commit();
	}

	@Override
	public void rollback() throws Exception {
		this.delegate.rollback();
	}

	@Override
	public void setAutoCommit(boolean autoCommit) throws Exception {
		this.delegate.setAutoCommit(autoCommit);
	}

	@Override
	public void startBatch() throws Exception {
		this.delegate.startBatch();
	}

	@Override
	public void executeBatch() throws Exception {
		this.delegate.executeBatch();
	}

	@Override
	public void clearBatch() throws Exception {
		this.delegate.clearBatch();
	}

	@Override
	public void setFetchSize(int size) throws Exception {
		this.delegate.setFetchSize(size);
	}

	@Override
	public void releaseResult(QueryResult handle) throws Exception {
		this.delegate.releaseResult(handle);
	}

	@Override
	public TableRows runStatement(ResultCursor batch, BaseQuery query, ExecutionOptions options) throws Exception {
		// Created lazily, then reused for every later statement on this instance.
		if (this.statementRunner == null) {
			this.statementRunner = new DefaultStatementRunner(this);
		}

		return this.statementRunner.run(batch, query, options);
	}

	/**
	 * Set once in the constructor and never replaced; every forwarding method dereferences it.
	 */
	private CsvDataSource delegate;
	private StatementRunner statementRunner;
}
