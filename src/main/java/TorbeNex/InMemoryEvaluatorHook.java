// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

/**
 * Hook for the SQL engine's in-memory evaluator: evaluates a query over the tables a CsvDataSource
 * reads (CsvDataSource.readTable gives a table's header and rows).
 */
public class InMemoryEvaluatorHook {
  public static QueryResult evaluate(QueryRequest request, CsvDataSource tables) throws ProviderException {
    throw new ProviderException("SQLEngine",
        "The SQL engine's in-memory evaluator is not merged yet: " + request.getStatement().getSql());
  }
}
