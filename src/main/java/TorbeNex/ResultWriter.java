package TorbeNex;

import java.util.Hashtable;

/**
 * Writes a query result as text: visit starts the output, writeRow writes each row, and the end
 * is written after the last row. columns maps each requested column to its SelectColumn ("*" for
 * all columns); visibleColumns, when not empty, limits the columns written.
 */
public abstract class ResultWriter {
  protected StringBuilder output = new StringBuilder();
  protected Hashtable columns;
  protected Hashtable visibleColumns = new Hashtable();
  private boolean jsonp;

  /** Writes the whole result and returns the text. */
  public String write(QueryResult rs) throws ProviderException {
    visit(rs);
    // Rows are written in list order, after visit and before the jsonp closing.
    for (int i = 0; i < rs.getRows().size(); i++) {
      writeRow(rs, rs.getRow(i));
    }
    if (jsonp) {
      // Closes an array, an object and the callback call, in that order.
      output.append("]})");
    }
    return output.toString();
  }

  /** Starts a result; all columns are written unless columns was set. A "jsonp" property makes the end close the callback call. */
  public void visit(QueryResult rs) throws ProviderException {
    // Only the exact text "true" turns it on. Any other value, or none, writes no closing.
    jsonp = "true".equals(rs.getProperties().getProperty("jsonp"));
    // A columns table set before visit is kept. The default holds one "*" entry meaning all
    // columns.
    if (columns == null) {
      columns = new Hashtable();
      columns.put("*", new SelectColumn("*", null));
    }
  }

  public abstract void writeRow(QueryResult rs, ResultRow row) throws ProviderException;

  /** Called after each row. */
  protected void finishRow(QueryResult rs) {
  }

  /** The value for a JSON string; null becomes empty. */
  protected String escape(String value) {
    if (value == null) {
      // null and "" both become "", so they look the same in the output.
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
      case '"': sb.append("\\\""); break;
      case '\\': sb.append("\\\\"); break;
      case '\n': sb.append("\\n"); break;
      case '\r': sb.append("\\r"); break;
      case '\t': sb.append("\\t"); break;
      default:
        if (c < 0x20 || c == 0x2028 || c == 0x2029) {
          sb.append(String.format("\\u%04x", (int) c));
        } else {
          sb.append(c);
        }
      }
    }
    return sb.toString();
  }
}
