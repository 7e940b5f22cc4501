package TorbeNex;

/**
 * NOT operand. It is a ComparisonCriteria without operands or operator, so a filter builder that
 * reads comparisons finds nothing to send; the query processor leaves it to memory.
 */
public class WrappedCriteria extends ComparisonCriteria {
    private final Criteria operand;

    public WrappedCriteria(Criteria operand) {
        super(null, null, null);
        this.operand = operand;
    }

    public Criteria getOperand() {
        return operand;
    }

    @Override
    public String toString() {
        return "NOT " + operand;
    }
}
