/*
 * Exercises three output helpers: column DDL text built from a ColumnInfo, a blob view cut to a
 * byte limit, and JSONP text that wraps a row set in a callback and refuses malformed callback
 * names.
 */
package TorbeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.rowset.serial.SerialBlob;

import org.junit.Test;

/** RedshiftColumnDefinition, LimitedBlob and JsonpWriter. */
public class ResultWritersTest {

  /**
   * Only name, type and auto-increment are set; size, scale and default keep their initial values.
   */
  private static ColumnInfo column(String name, String type, String autoIncrement) {
    ColumnInfo c = new ColumnInfo();
    c.name = name;
    c.dataType = type;
    c.autoIncrement = autoIncrement;
    return c;
  }

  @Test
  public void redshiftIdentityOnlyForIntegers() throws Exception {
    RedshiftColumnDefinition b = new RedshiftColumnDefinition();
    // A JdbcDataAccess built from all-null settings is enough for building column text.
    b.dialect = new JdbcDataAccess(new ConnectionSettings(null, null, null, null));
    // "YES" on an integer type adds IDENTITY(1,1). The name is double-quoted and the type
    // upper-cased.
    assertEquals("\"id\" BIGINT IDENTITY(1,1)", b.build(column("id", "bigint", "YES")));
    ColumnInfo amount = column("amount", "NUMERIC", null);
    amount.size = 10;
    amount.scale = 2;
    amount.defaultValue = "0";
    // Size and scale give (10,2), and the default value is appended as written.
    assertEquals("\"amount\" NUMERIC(10,2) DEFAULT 0", b.build(amount));
    try {
      b.build(column("code", "varchar", "YES"));
      fail();
    } catch (ProviderException e) {
      assertEquals("The datatype \"varchar\" does not support auto increment.", e.getMessage());
    }
  }

  @Test
  public void limitedBlobExposesAtMostTheLimit() throws Exception {
    // A 500-byte blob cut to 100: reading 50 bytes from position 81 gives only positions 81 to
    // 100, which is 20 bytes, and the stream ends after 100.
    LimitedBlob blob = new LimitedBlob(new SerialBlob(new byte[500]), 100);
    assertEquals(100, blob.length());
    assertEquals(80, blob.getBytes(1, 80).length);
    assertEquals(20, blob.getBytes(81, 50).length);
    InputStream in = blob.getBinaryStream();
    assertEquals(100, in.read(new byte[500]));
    assertEquals(-1, in.read());
  }

  private static QueryResult result(String callback) {
    List<Object[]> rows = new ArrayList<Object[]>();
    rows.add(new Object[] { 1, "a\"b" });
    rows.add(new Object[] { 2, null });
    // The rows hold a string with a double quote and a null, to test escaping and null output.
    QueryResult r = new QueryResult(new String[] { "Id", "Name" }, new int[] { Types.INTEGER, Types.VARCHAR }, rows);
    r.connectionInfo.callbackName = callback;
    return r;
  }

  @Test
  public void jsonpWrapsRowsInTheCallback() throws Exception {
    // Every value is written as a JSON string, a null becomes "", and the quote is escaped. A
    // dotted name with digits and an underscore is accepted.
    assertEquals("cb.show_1({\"data\":[[\"1\",\"a\\\"b\"],[\"2\",\"\"]]})", new JsonpWriter().write(result("cb.show_1")));
  }

  @Test
  public void jsonpRejectsBadCallbackNames() {
    // Null, empty, a leading digit, an empty segment, a trailing dot and parentheses are each
    // rejected with the same message.
    for (String name : new String[] { null, "", "1a", "a..b", "a.", "alert(1)" }) {
      try {
        new JsonpWriter().write(result(name));
        fail(name);
      } catch (ProviderException e) {
        assertEquals("Invalid JSONP callback name", e.getMessage());
      }
    }
  }
}
