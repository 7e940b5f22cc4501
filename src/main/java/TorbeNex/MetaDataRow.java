package TorbeNex;

import java.util.Hashtable;

/**
 * One row of a JDBC catalog result, by column label (e.g. COLUMN_NAME); null values are left out.
 */
public class MetaDataRow {
  private final Hashtable<String, Object> values = new Hashtable<String, Object>();

  public Object get(String column) {
    return values.get(column);
  }

  void put(String column, Object value) {
    // Hashtable refuses null values, so get returns null for both a null column and an absent one.
    if (value != null) {
      values.put(column, value);
    }
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
