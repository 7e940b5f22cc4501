package TorbeNex;

/**
 * A statement to run, with execution flags.
 */
public class QueryRequest {
  private final ParsedQuery statement;
  private final int flags;

  public QueryRequest(ParsedQuery statement, int flags) {
    this.statement = statement;
    this.flags = flags;
  }

  public ParsedQuery getStatement() {
    return statement;
  }

  public int getFlags() {
    return flags;
  }
}
