/*
 * Holds an ALTER TABLE statement's text and its action kind, returning the text unchanged from
 * toString.
 */
package TorbeNex;

/**
 * ALTER TABLE; the parser keeps the statement text and whether it adds a column.
 */
public class AlterTableNode extends BaseQuery {
  private final Action action;
  private final String sql;

  public AlterTableNode(AlterActionType type, String sql) {
    super(null);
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

  @Override
  public void accept(QueryHandler handler) {
  }

  @Override
  public Object clone() {
    // Returns this same object; all its fields are final.
    return this;
  }
}
