// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

public class DefaultStatementRunner implements StatementRunner {
  private final JdbcDataAccess source;

  public DefaultStatementRunner(JdbcDataAccess source) {
    this.source = source;
  }

  public ExecutionResult run(ResultCursor rows, QueryExpression query, ExecutionOptions options)
      throws Exception {
    throw new ProviderException("SQLEngine", "The SQL engine's statement runner is not merged yet.");
  }
}
