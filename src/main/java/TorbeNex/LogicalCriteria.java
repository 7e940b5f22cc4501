/*
 * Holds two conditions joined by AND or OR and prints them as SQL-style text.
 */
package TorbeNex;

/**
 * left AND right, left OR right.
 */
public class LogicalCriteria extends Criteria {
    private final Criteria left;
    private final LogicalOperator operator;
    private final Criteria right;

    public LogicalCriteria(Criteria left, LogicalOperator operator, Criteria right) {
        this.left = left;
        this.operator = operator;
        this.right = right;
    }

    public Criteria getLeft() {
        return left;
    }

    public LogicalOperator getOperator() {
        return operator;
    }

    public Criteria getRight() {
        return right;
    }

    @Override
    public String toString() {
        // The enum name is upper-cased, so Or prints as OR; each side prints through its own
        // toString with no parentheses added.
        return left + " " + operator.name().toUpperCase() + " " + right;
    }
}
