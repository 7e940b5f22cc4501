package cdata.jdbc.cvent;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

/**
 * Builds the driver's results: a disconnected, scrollable result set that holds its rows in memory.
 */
public class CventResultSet {

	private CventResultSet() {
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
			rs.last();
			rs.moveToInsertRow();
			for (int i = 0; i < names.length; i++) {
				rs.updateObject(i + 1, i < row.length ? row[i] : null);
			}
			rs.insertRow();
			rs.moveToCurrentRow();
		}
		rs.beforeFirst();
		return rs;
	}

}
