/*
 * Wraps one condition so it prints inside parentheses, with the wrapped condition kept reachable
 * through getInner.
 */
package TorbeNex;

/**
 * A parenthesised condition.
 */
public class ParenthesesCriteria extends Criteria {
    private final Criteria inner;

    public ParenthesesCriteria(Criteria inner) {
        this.inner = inner;
    }

    public Criteria getInner() {
        return inner;
    }

    @Override
    public String toString() {
        return "(" + inner + ")";
    }
}
