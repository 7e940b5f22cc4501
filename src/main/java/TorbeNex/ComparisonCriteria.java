/*
 * Holds the two operands and the operator of one comparison, and renders them as SQL text.
 */
package TorbeNex;

/**
 * A comparison: left operator right, e.g. Name = 'x', Id IN ('a','b'), Email IS NOT NULL.
 */
public class ComparisonCriteria extends Criteria {
    private final ValueExpression left;
    private final ComparisonOperator operator;
    private final ValueExpression right;

    public ComparisonCriteria(ValueExpression left, ComparisonOperator operator, ValueExpression right) {
        this.left = left;
        this.operator = operator;
        this.right = right;
    }

    public ValueExpression getLeft() {
        return left;
    }

    public ComparisonOperator getOperator() {
        return operator;
    }

    public ValueExpression getRight() {
        return right;
    }

    @Override
    public String toString() {
        // Each operand contributes its own toString, so a ColumnField c.Name on the left with
        // EQUAL gives "[c].[Name] = " followed by the right side.
        return left + " " + operatorText(operator) + " " + right;
    }

    /**
     * LIKE, IN and IS fall through to their enum names; IS_NOT gets its own case because name()
     * would give IS_NOT rather than IS NOT.
     */
    static String operatorText(ComparisonOperator op) {
        switch (op) {
            case EQUAL: return "=";
            case NOT_EQUAL: return "<>";
            case BIGGER: return ">";
            case BIGGER_EQUAL: return ">=";
            case SMALLER: return "<";
            case SMALLER_EQUAL: return "<=";
            case IS_NOT: return "IS NOT";
            default: return op.name();
        }
    }
}
