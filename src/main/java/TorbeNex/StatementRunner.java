package TorbeNex;

/**
 * Runs a query expression over a data access's rows.
 */
public interface StatementRunner {
  /**
   * Takes the source rows as a cursor and returns the query's result rows.
   */
  TableRows run(ResultCursor rows, BaseQuery query, ExecutionOptions options) throws Exception;
}
