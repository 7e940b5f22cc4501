package TorbeNex;

/**
 * A statement to analyse or run, with the most rows wanted (0 or less: all).
 */
public class QueryRequest {
    private final ParsedQuery statement;
    private final int maxRows;

    public QueryRequest(ParsedQuery statement, int maxRows) {
        this.statement = statement;
        this.maxRows = maxRows;
    }

    public ParsedQuery getStatement() {
        return statement;
    }

    public int getMaxRows() {
        return maxRows;
    }
}
