package TorbeNex;

/**
 * Runs a query over a batch of rows in memory: the batch stands for the table the query reads.
 */
public class DefaultStatementRunner implements StatementRunner {

  public DefaultStatementRunner(JdbcDataAccess source) {
  }

  public TableRows run(ResultCursor rows, BaseQuery query, ExecutionOptions options) throws Exception {
    final QueryResult batch = rows.getResult();
    // The row source ignores the statement and split and always returns the whole batch, so the
    // evaluator applies all of the query to it.
    return new QueryEvaluator(new DefaultQueryProcessor(null, null), new RowSource() {
      public TableRows getRows(SelectStatement select, ProcessingResult split) {
        return new TableRows(batch.getColumnNames(), batch.getColumnTypes(), batch.getRows());
      }
    }).evaluate(query);
  }
}
