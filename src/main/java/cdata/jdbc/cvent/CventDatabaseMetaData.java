package cdata.jdbc.cvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import TorbeNex.FieldMapInfo;
import TorbeNex.MetaDataProvider;
import TorbeNex.TableMetadata;

/**
 * The connection's DatabaseMetaData. Methods of this class answer the calls of the same name and
 * parameters; any other capability question answers false, zero or an empty result.
 */
public class CventDatabaseMetaData implements InvocationHandler {
	private final CventConnection connection;

	private CventDatabaseMetaData(CventConnection connection) {
		this.connection = connection;
	}

	public static DatabaseMetaData create(CventConnection connection) {
		return (DatabaseMetaData) Proxy.newProxyInstance(DatabaseMetaData.class.getClassLoader(),
				new Class<?>[] {DatabaseMetaData.class}, new CventDatabaseMetaData(connection));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Method own;
		try {
			own = CventDatabaseMetaData.class.getMethod(method.getName(), method.getParameterTypes());
		} catch (NoSuchMethodException e) {
			return defaultAnswer(method);
		}
		try {
			return own.invoke(this, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof Exception && !(cause instanceof RuntimeException) ? TorbeNex.ConnectionHelper.toSQLException((Exception) cause) : cause;
		}
	}

	private Object defaultAnswer(Method method) throws SQLException {
		Class<?> type = method.getReturnType();
		if (type == boolean.class) {
			return Boolean.FALSE;
		} else if (type == int.class) {
			return 0;
		} else if (type == long.class) {
			return 0L;
		} else if (type == String.class) {
			return "";
		} else if (type == ResultSet.class) {
			return result(emptyResultColumns(method.getName()), new ArrayList<Object[]>());
		}
		return null;
	}

	/** The columns the JDBC javadoc lists for a call that has nothing in the schema behind it. */
	private static String emptyResultColumns(String call) {
		switch (call) {
			case "getImportedKeys":
			case "getExportedKeys":
			case "getCrossReference":
				return "PKTABLE_CAT,PKTABLE_SCHEM,PKTABLE_NAME,PKCOLUMN_NAME,FKTABLE_CAT,FKTABLE_SCHEM,FKTABLE_NAME,FKCOLUMN_NAME,KEY_SEQ,UPDATE_RULE,DELETE_RULE,FK_NAME,PK_NAME,DEFERRABILITY";
			case "getColumnPrivileges":
				return "TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,GRANTOR,GRANTEE,PRIVILEGE,IS_GRANTABLE";
			case "getTablePrivileges":
				return "TABLE_CAT,TABLE_SCHEM,TABLE_NAME,GRANTOR,GRANTEE,PRIVILEGE,IS_GRANTABLE";
			case "getBestRowIdentifier":
			case "getVersionColumns":
				return "SCOPE,COLUMN_NAME,DATA_TYPE,TYPE_NAME,COLUMN_SIZE,BUFFER_LENGTH,DECIMAL_DIGITS,PSEUDO_COLUMN";
			case "getTypeInfo":
				return "TYPE_NAME,DATA_TYPE,PRECISION,LITERAL_PREFIX,LITERAL_SUFFIX,CREATE_PARAMS,NULLABLE,CASE_SENSITIVE,SEARCHABLE,UNSIGNED_ATTRIBUTE,"
						+ "FIXED_PREC_SCALE,AUTO_INCREMENT,LOCAL_TYPE_NAME,MINIMUM_SCALE,MAXIMUM_SCALE,SQL_DATA_TYPE,SQL_DATETIME_SUB,NUM_PREC_RADIX";
			case "getUDTs":
				return "TYPE_CAT,TYPE_SCHEM,TYPE_NAME,CLASS_NAME,DATA_TYPE,REMARKS,BASE_TYPE";
			case "getSuperTypes":
				return "TYPE_CAT,TYPE_SCHEM,TYPE_NAME,SUPERTYPE_CAT,SUPERTYPE_SCHEM,SUPERTYPE_NAME";
			case "getSuperTables":
				return "TABLE_CAT,TABLE_SCHEM,TABLE_NAME,SUPERTABLE_NAME";
			case "getAttributes":
				return "TYPE_CAT,TYPE_SCHEM,TYPE_NAME,ATTR_NAME,DATA_TYPE,ATTR_TYPE_NAME,ATTR_SIZE,DECIMAL_DIGITS,NUM_PREC_RADIX,NULLABLE,REMARKS,ATTR_DEF,"
						+ "SQL_DATA_TYPE,SQL_DATETIME_SUB,CHAR_OCTET_LENGTH,ORDINAL_POSITION,IS_NULLABLE,SCOPE_CATALOG,SCOPE_SCHEMA,SCOPE_TABLE,SOURCE_DATA_TYPE";
			case "getClientInfoProperties":
				return "NAME,MAX_LEN,DEFAULT_VALUE,DESCRIPTION";
			case "getFunctions":
				return "FUNCTION_CAT,FUNCTION_SCHEM,FUNCTION_NAME,REMARKS,FUNCTION_TYPE,SPECIFIC_NAME";
			case "getFunctionColumns":
				return "FUNCTION_CAT,FUNCTION_SCHEM,FUNCTION_NAME,COLUMN_NAME,COLUMN_TYPE,DATA_TYPE,TYPE_NAME,PRECISION,LENGTH,SCALE,RADIX,NULLABLE,REMARKS,"
						+ "CHAR_OCTET_LENGTH,ORDINAL_POSITION,IS_NULLABLE,SPECIFIC_NAME";
			default: // getPseudoColumns
				return "TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,DATA_TYPE,COLUMN_SIZE,DECIMAL_DIGITS,NUM_PREC_RADIX,COLUMN_USAGE,REMARKS,CHAR_OCTET_LENGTH,IS_NULLABLE";
		}
	}

	public Connection getConnection() {
		return connection;
	}

	public String getURL() {
		return connection.getHandler().getUrl();
	}

	public String getUserName() {
		return connection.getProperty("user");
	}

	public String getDatabaseProductName() {
		return "Cvent";
	}

	public String getDatabaseProductVersion() {
		return "ea";
	}

	public String getDriverName() {
		return "TorbeNex JDBC Driver for Cvent";
	}

	public String getDriverVersion() {
		return "26.0";
	}

	public int getDriverMajorVersion() {
		return 26;
	}

	public int getDriverMinorVersion() {
		return 0;
	}

	public int getJDBCMajorVersion() {
		return 4;
	}

	public String getIdentifierQuoteString() {
		return "\"";
	}

	public boolean isReadOnly() throws SQLException {
		return connection.isReadOnly();
	}
	/** A JDBC search pattern (% and _, ignoring case); null matches every name. */
	private static boolean matches(String pattern, String name) {
		if (pattern == null) {
			return true;
		}
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
		}
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(name).matches();
	}

	private MetaDataProvider provider() {
		return connection.getConnectionManager().getMetaDataProvider();
	}

	private static ResultSet result(String columns, List<Object[]> rows) throws SQLException {
		return CventResultSet.create(columns.split(","), null, rows);
	}

	public ResultSet getCatalogs() throws SQLException {
		List<Object[]> rows = new ArrayList<Object[]>();
		rows.add(new Object[] {MetaDataProvider.CATALOG});
		return result("TABLE_CAT", rows);
	}

	public ResultSet getSchemas() throws SQLException {
		List<Object[]> rows = new ArrayList<Object[]>();
		rows.add(new Object[] {MetaDataProvider.SCHEMA, MetaDataProvider.CATALOG});
		return result("TABLE_SCHEM,TABLE_CATALOG", rows);
	}

	public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
		return getSchemas();
	}

	public ResultSet getTableTypes() throws SQLException {
		List<Object[]> rows = new ArrayList<Object[]>();
		rows.add(new Object[] {"TABLE"});
		rows.add(new Object[] {"VIEW"});
		return result("TABLE_TYPE", rows);
	}

	public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws Exception {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (TableMetadata t : provider().getTables()) {
			boolean typeWanted = types == null;
			for (int i = 0; types != null && i < types.length; i++) {
				typeWanted |= types[i].equalsIgnoreCase(t.getType());
			}
			if (typeWanted && matches(tableNamePattern, t.getName())) {
				rows.add(new Object[] {MetaDataProvider.CATALOG, MetaDataProvider.SCHEMA, t.getName(), t.getType(), t.getDescription()});
			}
		}
		return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,TABLE_TYPE,REMARKS,TYPE_CAT,TYPE_SCHEM,TYPE_NAME,SELF_REFERENCING_COL_NAME,REF_GENERATION", rows);
	}

	public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws Exception {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (TableMetadata t : provider().getTables()) {
			if (!matches(tableNamePattern, t.getName())) {
				continue;
			}
			int position = 0;
			for (FieldMapInfo c : provider().getColumns(t.getName())) {
				position++;
				if (matches(columnNamePattern, c.getName())) {
					rows.add(new Object[] {MetaDataProvider.CATALOG, MetaDataProvider.SCHEMA, t.getName(), c.getName(), c.getSqlType(), c.getTypeName(),
							c.getSize(), null, null, null, c.isNullable() ? DatabaseMetaData.columnNullable : DatabaseMetaData.columnNoNulls, c.getDescription(), null, null, null, null, position, c.isNullable() ? "YES" : "NO"});
				}
			}
		}
		return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,DATA_TYPE,TYPE_NAME,COLUMN_SIZE,BUFFER_LENGTH,DECIMAL_DIGITS,NUM_PREC_RADIX,NULLABLE,REMARKS,"
				+ "COLUMN_DEF,SQL_DATA_TYPE,SQL_DATETIME_SUB,CHAR_OCTET_LENGTH,ORDINAL_POSITION,IS_NULLABLE,SCOPE_CATALOG,SCOPE_SCHEMA,SCOPE_TABLE,SOURCE_DATA_TYPE,"
				+ "IS_AUTOINCREMENT,IS_GENERATEDCOLUMN", rows);
	}

	public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws Exception {
		List<Object[]> rows = new ArrayList<Object[]>();
		int sequence = 0;
		for (FieldMapInfo c : provider().getColumns(table)) {
			if (c.isKey()) {
				rows.add(new Object[] {MetaDataProvider.CATALOG, MetaDataProvider.SCHEMA, provider().getTable(table).getName(), c.getName(), ++sequence, "PrimaryKey"});
			}
		}
		return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,KEY_SEQ,PK_NAME", rows);
	}

	/** The key columns as the table's PrimaryKey index, as Sys_Indexes lists them. */
	public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws Exception {
		List<Object[]> rows = new ArrayList<Object[]>();
		int position = 0;
		for (FieldMapInfo c : provider().getColumns(table)) {
			if (c.isKey()) {
				rows.add(new Object[] {MetaDataProvider.CATALOG, MetaDataProvider.SCHEMA, provider().getTable(table).getName(), false, null, "PrimaryKey",
						DatabaseMetaData.tableIndexOther, ++position, c.getName(), "A"});
			}
		}
		return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,NON_UNIQUE,INDEX_QUALIFIER,INDEX_NAME,TYPE,ORDINAL_POSITION,COLUMN_NAME,ASC_OR_DESC,CARDINALITY,PAGES,FILTER_CONDITION", rows);
	}

	public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws Exception {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (TableMetadata p : provider().getProcedures(false)) {
			if (matches(procedureNamePattern, p.getName())) {
				rows.add(new Object[] {MetaDataProvider.CATALOG, MetaDataProvider.SCHEMA, p.getName(), null, null, null, p.getDescription(), DatabaseMetaData.procedureResultUnknown, p.getName()});
			}
		}
		return result("PROCEDURE_CAT,PROCEDURE_SCHEM,PROCEDURE_NAME,RESERVED1,RESERVED2,RESERVED3,REMARKS,PROCEDURE_TYPE,SPECIFIC_NAME", rows);
	}

	public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws Exception {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (TableMetadata p : provider().getProcedures(false)) {
			if (!matches(procedureNamePattern, p.getName())) {
				continue;
			}
			for (FieldMapInfo c : provider().getProcedureParameters(p.getName())) {
				if (matches(columnNamePattern, c.getName())) {
					int kind = "input".equals(c.getKind()) ? DatabaseMetaData.procedureColumnIn : DatabaseMetaData.procedureColumnResult;
					rows.add(new Object[] {MetaDataProvider.CATALOG, MetaDataProvider.SCHEMA, p.getName(), c.getName(), kind, c.getSqlType(), c.getTypeName(),
							null, null, null, null, c.isNullable() ? DatabaseMetaData.procedureNullable : DatabaseMetaData.procedureNoNulls, c.getDescription()});
				}
			}
		}
		return result("PROCEDURE_CAT,PROCEDURE_SCHEM,PROCEDURE_NAME,COLUMN_NAME,COLUMN_TYPE,DATA_TYPE,TYPE_NAME,PRECISION,LENGTH,SCALE,RADIX,NULLABLE,REMARKS,"
				+ "COLUMN_DEF,SQL_DATA_TYPE,SQL_DATETIME_SUB,CHAR_OCTET_LENGTH,ORDINAL_POSITION,IS_NULLABLE,SPECIFIC_NAME", rows);
	}
}
