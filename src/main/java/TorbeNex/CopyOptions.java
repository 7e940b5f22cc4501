package TorbeNex;

/**
 * Options of a table copy: option bits (16 = column size alteration, 32 = column type
 * alteration), the rows backup mode and the key columns rows are matched on (null: the table's
 * own keys).
 */
public class CopyOptions {
  public int options;
  public int backupMode;
  public String[] keyColumns;

  public CopyOptions copy() {
    CopyOptions c = new CopyOptions();
    c.options = options;
    c.backupMode = backupMode;
    // The keyColumns array is shared with the original, not copied.
    c.keyColumns = keyColumns;
    return c;
  }

  public boolean hasOption(int option) {
    // True when any of the given bits is set: hasOption(48) holds with 16 alone.
    return (options & option) != 0;
  }
}
