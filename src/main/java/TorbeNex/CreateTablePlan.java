package TorbeNex;

/**
 * What a table copy will create: the source, the target name and the options the dialect allows.
 */
public class CreateTablePlan {
  public final ResultCursor source;
  public final TableName target;
  public final CopyOptions options;

  public CreateTablePlan(ResultCursor source, TableName target, CopyOptions options) {
    // Holds the objects as given, so later changes to options show in the plan.
    this.source = source;
    this.target = target;
    this.options = options;
  }
}
