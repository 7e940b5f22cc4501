// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

/**
 * ALTER TABLE (placeholder: holds the action type and the SQL text).
 */
public class AlterTableNode extends SqlNode {
  private final Action action;
  private final String sql;

  public AlterTableNode(AlterActionType type, String sql) {
    this.action = new Action(type);
    this.sql = sql;
  }

  public Action getAction() {
    return action;
  }

  @Override
  public String toString() {
    return sql;
  }

  public static class Action {
    private final AlterActionType type;

    Action(AlterActionType type) {
      this.type = type;
    }

    public AlterActionType getType() {
      return type;
    }
  }
}
