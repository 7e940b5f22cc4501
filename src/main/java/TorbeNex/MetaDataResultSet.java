package TorbeNex;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A JDBC metadata result read row by row by column name.
 */
public class MetaDataResultSet {
  private final ResultSet rs;

  public MetaDataResultSet(ResultSet rs) {
    this.rs = rs;
  }

  public boolean next() throws SQLException {
    return rs.next();
  }

  public String getString(String column) throws SQLException {
    return rs.getString(column);
  }

  public int getInt(String column) throws SQLException {
    // A SQL NULL reads as 0, as JDBC getInt returns it.
    return rs.getInt(column);
  }

  public void close() throws SQLException {
    rs.close();
  }
}
