/*
 * Serves every JDBC statement kind through one proxy. invoke answers isClosed, refuses other calls
 * once closed, stores parameter setters in a table, and routes every other call by reflection to
 * the public method here with the same name and parameter types. Each execute form funnels into
 * run, which resets the result state, asks the CventExecutor for rows, and either wraps them in a
 * CventResultSet or records an update count. resultSet, updateCount and pendingUpdateCount are
 * shared by run, the getters and getMoreResults, so they describe only the latest execution.
 */
package cdata.jdbc.cvent;

import TorbeNex.ConnectionHelper;
import TorbeNex.CventExecutor;
import TorbeNex.TableRows;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The driver's Statement, PreparedStatement and CallableStatement. Methods of this class answer
 * the calls of the same name and parameters; a setter of a parameter (setString(1, x),
 * setInt("name", 5), setNull(2, type), ...) binds its value to "?" number or "@name"; any other
 * call is not supported.
 */
public class CventStatement implements InvocationHandler {
	private final CventConnection connection;
	private final CventExecutor executor;
	private final String sql;
	private final Hashtable<String, Object> parameters = new Hashtable<String, Object>();
	/**
	 * Each entry is a copy of parameters taken by addBatch, so setters called afterwards do not
	 * alter earlier entries.
	 */
	private final List<Map<String, Object>> batch = new ArrayList<Map<String, Object>>();
	private ResultSet resultSet;
	/**
	 * -1 means no update count is current, as JDBC's getUpdateCount expects.
	 */
	private int updateCount = -1;
	/**
	 * A count that came with a result set, held back until getMoreResults makes it the current
	 * update count.
	 */
	private int pendingUpdateCount = -1;
	/**
	 * 0 means no limit; a positive value cuts each new result to that many rows.
	 */
	private int maxRows;
	private boolean closed;
	/**
	 * The proxy handed to callers, kept so isWrapperFor and unwrap test the interfaces it
	 * implements rather than this handler.
	 */
	private Object proxy;

	private CventStatement(CventConnection connection, CventExecutor executor, String sql) {
		this.connection = connection;
		this.executor = executor;
		this.sql = sql;
	}

	/** A statement for the connection; sql is null for a plain Statement. */
	public static CallableStatement create(CventConnection connection, CventExecutor executor, String sql) {
		CventStatement handler = new CventStatement(connection, executor, sql);
		handler.proxy = Proxy.newProxyInstance(CallableStatement.class.getClassLoader(),
				new Class<?>[] {CallableStatement.class}, handler);
		return (CallableStatement) handler.proxy;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		// Checked before the closed test so isClosed still answers after close.
		if (name.equals("isClosed")) {
			return closed;
		}
		if (closed && !name.equals("close")) {
			throw new SQLException("The statement is closed.");
		}
		// Only calls with at least two arguments and an index or name first count as bindings;
		// setMaxRows(int) and setFetchSize(int) have one argument and fall through to their own
		// methods below.
		if (name.startsWith("set") && args != null && args.length >= 2
				&& (args[0] instanceof Integer || args[0] instanceof String)) {
			// setInt("@name", 5) and setInt("name", 5) both bind key "name"; setString(1, x) binds
			// key "1".
			String key = args[0] instanceof String ? ((String) args[0]).replaceFirst("^@", "") : args[0].toString();
			// For setNull the second argument is the SQL type, not a value, so it is dropped and
			// the key is cleared.
			Object value = name.equals("setNull") ? null : args[1];
			if (value == null) {
				parameters.remove(key);
			} else {
				parameters.put(key, value);
			}
			return null;
		}
		Method own;
		try {
			// getMethod matches exact parameter types, so executeQuery() and executeQuery(String)
			// reach different methods.
			own = CventStatement.class.getMethod(name, method.getParameterTypes());
		} catch (NoSuchMethodException e) {
			throw ConnectionHelper.notSupported(name + " is not supported.");
		}
		try {
			return own.invoke(this, args);
		} catch (InvocationTargetException e) {
			// Unwraps the reflective wrapper so callers see the SQLException thrown by the method
			// itself.
			throw e.getCause();
		}
	}

	private boolean run(String text, Map<String, Object> params) throws SQLException {
		if (text == null) {
			throw new SQLException("No SQL statement was given.");
		}
		// Cleared before the executor runs, so a failure leaves no result or count from an earlier
		// execution.
		resultSet = null;
		updateCount = -1;
		pendingUpdateCount = -1;
		TableRows rows;
		try {
			rows = executor.execute(text, params);
		} catch (Exception e) {
			throw ConnectionHelper.toSQLException(e);
		}
		int count = rows.getUpdateCount();
		// Any columns mean a result set, even for a write: a batch insert from a #TEMP table
		// returns one status row per record along with a count.
		if (rows.getColumns().length > 0) {
			List<Object[]> data = rows.getRows();
			// With maxRows 2 and three rows, subList keeps rows 0 and 1.
			if (maxRows > 0 && data.size() > maxRows) {
				data = data.subList(0, maxRows);
			}
			resultSet = CventResultSet.create(rows.getColumns(), rows.getTypes(), data);
			pendingUpdateCount = count;
			return true;
		}
		// A negative count from a write without columns is reported as 0.
		updateCount = Math.max(count, 0);
		return false;
	}

	public ResultSet executeQuery(String text) throws SQLException {
		// The text form runs with an empty table, ignoring values bound for the prepared SQL.
		if (!run(text, new Hashtable<String, Object>())) {
			throw new SQLException("The statement did not return a result set.");
		}
		return resultSet;
	}

	public ResultSet executeQuery() throws SQLException {
		// For a plain Statement sql is null, so run throws instead of executing.
		if (!run(sql, parameters)) {
			throw new SQLException("The statement did not return a result set.");
		}
		return resultSet;
	}

	public boolean execute(String text) throws SQLException {
		return run(text, new Hashtable<String, Object>());
	}

	public boolean execute() throws SQLException {
		return run(sql, parameters);
	}

	public int executeUpdate(String text) throws SQLException {
		run(text, new Hashtable<String, Object>());
		// After a write updateCount holds the count and pendingUpdateCount is -1; after a result
		// set it is the other way round; a plain SELECT gives -1 from both.
		return Math.max(updateCount, pendingUpdateCount);
	}

	public int executeUpdate() throws SQLException {
		run(sql, parameters);
		return Math.max(updateCount, pendingUpdateCount);
	}

	public void clearParameters() {
		parameters.clear();
	}

	public void addBatch() {
		// parameters is not cleared, so a value not set again carries into the next entry.
		batch.add(new Hashtable<String, Object>(parameters));
	}

	public void clearBatch() {
		batch.clear();
	}

	/** Runs the statement once for each parameter set added, and reports each one's count. */
	public int[] executeBatch() throws SQLException {
		int[] counts = new int[batch.size()];
		for (int i = 0; i < counts.length; i++) {
			// Each run overwrites resultSet and the counts; if one throws, the method exits before
			// batch.clear, so the entries stay queued.
			run(sql, batch.get(i));
			counts[i] = Math.max(updateCount, pendingUpdateCount);
		}
		batch.clear();
		return counts;
	}

	public ResultSet getResultSet() {
		return resultSet;
	}

	public int getUpdateCount() {
		return updateCount;
	}

	/** Moves to the next result: after a write's result rows comes its update count. */
	public boolean getMoreResults() throws SQLException {
		if (resultSet != null) {
			resultSet.close();
			resultSet = null;
		}
		// After a #TEMP batch insert, getUpdateCount now gives its count of 3; after a SELECT it
		// gives -1, telling the caller no results remain.
		updateCount = pendingUpdateCount;
		pendingUpdateCount = -1;
		return false;
	}

	public boolean getMoreResults(int current) throws SQLException {
		return getMoreResults();
	}

	public void close() {
		closed = true;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setMaxRows(int max) {
		maxRows = max;
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setFetchSize(int rows) {
	}

	public int getFetchSize() {
		return 0;
	}

	public void setQueryTimeout(int seconds) {
	}

	public int getQueryTimeout() {
		return 0;
	}

	public void setEscapeProcessing(boolean enable) {
	}

	public java.sql.SQLWarning getWarnings() {
		return null;
	}

	public void clearWarnings() {
	}

	public int getResultSetType() {
		return ResultSet.TYPE_SCROLL_INSENSITIVE;
	}

	public int getResultSetConcurrency() {
		return ResultSet.CONCUR_READ_ONLY;
	}

	public boolean isWrapperFor(Class<?> iface) {
		// Tested against the proxy, so Statement, PreparedStatement and CallableStatement all
		// answer true.
		return iface.isInstance(proxy);
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (iface.isInstance(proxy)) {
			return iface.cast(proxy);
		}
		throw new SQLException("Not a wrapper for " + iface.getName());
	}

	/** Statement.RETURN_GENERATED_KEYS and the like are accepted; no keys are returned. */
	public int executeUpdate(String text, int autoGeneratedKeys) throws SQLException {
		return executeUpdate(text);
	}

	public boolean execute(String text, int autoGeneratedKeys) throws SQLException {
		return execute(text);
	}

}
