package TorbeNex;

/**
 * The column names and JDBC types of a result.
 */
public class ResultMetadata {
  public final String[] columnNames;
  public final int[] columnTypes;

  public ResultMetadata(String[] columnNames, int[] columnTypes) {
    // Both arrays are kept as given, so later changes by the caller show through.
    this.columnNames = columnNames;
    this.columnTypes = columnTypes;
  }
}
