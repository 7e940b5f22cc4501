// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

/**
 * Runs a query expression over a data access's rows.
 */
public interface StatementRunner {
  ExecutionResult run(ResultCursor rows, QueryExpression query, ExecutionOptions options) throws Exception;
}
