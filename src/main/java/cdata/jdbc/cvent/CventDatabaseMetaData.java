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
			throw e.getCause();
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
			return CventResultSet.create(new String[0], new int[0], new ArrayList<Object[]>());
		}
		return null;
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
}
