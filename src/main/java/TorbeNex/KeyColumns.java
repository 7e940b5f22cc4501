package TorbeNex;

/**
 * Which columns rows are matched on when a table is copied.
 */
public class KeyColumns {

  /** A column named in the options' key columns, or, with none named, a key of its table. */
  public static boolean isMatchKey(ColumnInfo column, CopyOptions options) {
    // With no options, or no key columns named in them, the table's own key columns are the ones
    // matched.
    if (options == null || options.keyColumns == null) {
      return column.isKey();
    }
    return StringUtils.contains(options.keyColumns, column.getName(), true);
  }
}
