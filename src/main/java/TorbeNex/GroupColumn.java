/*
 * Wraps one GROUP BY expression; its text is the expression's own text, so grouping by Amount
 * prints Amount.
 */
package TorbeNex;

/**
 * A GROUP BY item.
 */
public class GroupColumn {
    private final ValueExpression expression;

    public GroupColumn(ValueExpression expression) {
        this.expression = expression;
    }

    public ValueExpression getExpression() {
        return expression;
    }

    @Override
    public String toString() {
        return expression.toString();
    }
}
