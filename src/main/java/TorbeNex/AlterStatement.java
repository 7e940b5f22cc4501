package TorbeNex;

/**
 * An alteration of a table: the table and the changes the dialect allows.
 */
public class AlterStatement {
  public final TableDefinition table;
  public final TableChanges changes;

  /**
   * Both references are kept as given; nothing is copied.
   */
  public AlterStatement(TableDefinition table, TableChanges changes) {
    this.table = table;
    this.changes = changes;
  }
}
