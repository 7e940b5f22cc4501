package TorbeNex;

/**
 * Changes to a table: the command (1 = alter columns), its flags (16 = column size, 32 = column
 * type) and the columns concerned.
 */
public class TableChanges {
  public int command;
  public int flags;
  public Object[] columns;

  public TableChanges copy() {
    TableChanges c = new TableChanges();
    c.command = command;
    c.flags = flags;
    // The columns array is shared, not copied, so element changes show in both copies.
    c.columns = columns;
    return c;
  }

  public boolean hasOperation(int operation) {
    // Compares the command for equality, unlike hasFlag, which tests bits.
    return command == operation;
  }

  public boolean hasFlag(int flag) {
    // Flags combine as bits: 48 carries both column size (16) and column type (32).
    return (flags & flag) != 0;
  }
}
