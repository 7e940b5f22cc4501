package TorbeNex;

/**
 * Reads a QueryResult's rows one at a time.
 */
public class ResultCursor {
  private final QueryResult result;
  /**
   * Starts before the first row. getValue before a successful next asks for index -1 and throws.
   */
  private int row = -1;

  public ResultCursor(QueryResult result) {
    this.result = result;
  }

  public QueryResult getResult() {
    return result;
  }

  public boolean next() {
    if (row + 1 < result.getRows().size()) {
      row++;
      return true;
    }
    return false;
  }

  /** The value of column i (from 0) in the current row. */
  public Object getValue(int i) {
    return result.getRows().get(row)[i];
  }

  public void close() {
    // Moves past the last row, so next returns false afterwards while the rows stay as they are.
    row = result.getRows().size();
  }
}
