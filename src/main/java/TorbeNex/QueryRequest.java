package TorbeNex;

/**
 * A statement to analyse or run, with the most rows wanted (0 or less: all).
 */
public class QueryRequest {
    private final ParsedQuery statement;

    public QueryRequest(ParsedQuery statement, int maxRows) {
        this.statement = statement;
    }

    /**
     * Returns the statement instance given to the constructor.
     */
    public ParsedQuery getStatement() {
        return statement;
    }
}
