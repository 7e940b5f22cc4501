package cdata.jdbc.cvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

/**
 * Builds the driver's results: a disconnected, scrollable result set that holds its rows in memory.
 * The rows live in a JDK CachedRowSet; this handler answers what that class leaves out
 * (isClosed, next past the end or on no rows) and hands every other call on to it.
 */
public class CventResultSet implements InvocationHandler {
	private final CachedRowSet rows;
	private boolean closed;
	private boolean pastEnd;

	private CventResultSet(CachedRowSet rows) {
		this.rows = rows;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (method.getName().equals("isClosed")) {
			return closed;
		}
		// close is recorded here and still falls through, so the rowset is closed too.
		if (method.getName().equals("close")) {
			closed = true;
		}
		if (method.getName().equals("next")) {
			// Once next has failed, later calls return false without moving the rowset again, so
			// calling next twice past the last row, or on no rows, stays false.
			pastEnd = pastEnd || !rows.next();
			return !pastEnd;
		}
		if (method.getName().matches("beforeFirst|first|last|absolute|relative|previous|afterLast")) {
			// Any repositioning clears the past-the-end state, except afterLast, which leaves the
			// cursor past the end.
			pastEnd = method.getName().equals("afterLast");
		}
		try {
			return method.invoke(rows, args);
		} catch (InvocationTargetException e) {
			// Callers see the rowset's own SQLException, not the reflection wrapper.
			throw e.getCause();
		}
	}

	/**
	 * A result with the given columns and rows. A null types array makes every column VARCHAR.
	 */
	public static ResultSet create(String[] names, int[] types, List<Object[]> rows) throws SQLException {
		CachedRowSet rs = RowSetProvider.newFactory().createCachedRowSet();
		RowSetMetaDataImpl md = new RowSetMetaDataImpl();
		md.setColumnCount(names.length);
		for (int i = 0; i < names.length; i++) {
			md.setColumnName(i + 1, names[i]);
			md.setColumnLabel(i + 1, names[i]);
			md.setColumnType(i + 1, types == null ? Types.VARCHAR : types[i]);
			md.setNullable(i + 1, java.sql.ResultSetMetaData.columnNullable);
		}
		rs.setMetaData(md);
		for (Object[] row : rows) {
			// Each insert starts from the last row so that the rows keep the order of the list.
			rs.last();
			rs.moveToInsertRow();
			for (int i = 0; i < names.length; i++) {
				// A short row is padded with nulls; values beyond the column count are dropped.
				rs.updateObject(i + 1, i < row.length ? row[i] : null);
			}
			rs.insertRow();
			rs.moveToCurrentRow();
		}
		// The first call to next then lands on the first row.
		rs.beforeFirst();
		return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class}, new CventResultSet(rs));
	}

}
