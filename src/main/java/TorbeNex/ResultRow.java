package TorbeNex;

import java.util.Vector;

/**
 * One row of a QueryResult, read by column name.
 */
public class ResultRow {
  private final String[] names;
  private final Object[] values;

  public ResultRow(String[] names, Object[] values) {
    this.names = names;
    this.values = values;
  }

  /** The column names that start with prefix (all for null), in order. */
  public Vector getColumnNames(String prefix, boolean ignoreCase) {
    Vector v = new Vector();
    for (String n : names) {
      // Compares the prefix's length at the start of each name. An empty prefix matches every
      // name; a prefix longer than a name never does.
      if (prefix == null || n.regionMatches(ignoreCase, 0, prefix, 0, prefix.length())) {
        v.add(n);
      }
    }
    return v;
  }

  /** The value as text; null for a missing column or a null value. */
  public String getValue(String name) {
    for (int i = 0; i < names.length; i++) {
      // The match is case-sensitive, unlike getColumnNames with ignoreCase. The first matching
      // name wins.
      if (names[i].equals(name)) {
        return values[i] == null ? null : values[i].toString();
      }
    }
    return null;
  }
}
