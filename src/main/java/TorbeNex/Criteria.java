package TorbeNex;

/**
 * The base of WHERE/ON/HAVING conditions.
 */
public abstract class Criteria extends ValueExpression {
    private TableReference target;

    /** Gets the FROM item the condition filters (set on a statement's WHERE), or null. */
    public TableReference getTarget() {
        return target;
    }

    void setTarget(TableReference target) {
        this.target = target;
    }

    /** Calls handler.visitBinary for each comparison in the condition. */
    static void visit(Criteria c, QueryHandler handler) throws ProviderException {
        // Both sides of AND and OR are visited, left first; parentheses and wrappers are
        // unwrapped; any other non-null node goes to visitBinary.
        if (c instanceof LogicalCriteria) {
            visit(((LogicalCriteria) c).getLeft(), handler);
            visit(((LogicalCriteria) c).getRight(), handler);
        } else if (c instanceof ParenthesesCriteria) {
            visit(((ParenthesesCriteria) c).getInner(), handler);
        } else if (c instanceof WrappedCriteria) {
            visit(((WrappedCriteria) c).getOperand(), handler);
        } else if (c != null) {
            handler.visitBinary(c);
        }
    }

    /** Gets the columns compared with = to a value in the AND-joined parts of the condition. */
    static ItemList<QueryField> equalityColumns(Criteria c) {
        ItemList<QueryField> list = new ItemList<QueryField>();
        // Only AND is descended: "a = 1 AND (b = 2 OR c = 3)" gives [a], since the OR part adds
        // nothing.
        if (c instanceof LogicalCriteria && ((LogicalCriteria) c).getOperator() == LogicalOperator.And) {
            list.addAll(equalityColumns(((LogicalCriteria) c).getLeft()));
            list.addAll(equalityColumns(((LogicalCriteria) c).getRight()));
        } else if (c instanceof ParenthesesCriteria) {
            list.addAll(equalityColumns(((ParenthesesCriteria) c).getInner()));
        } else if (c instanceof ComparisonCriteria && ((ComparisonCriteria) c).getOperator() == ComparisonOperator.EQUAL
                && ((ComparisonCriteria) c).getLeft() instanceof ColumnField) {
            // The column must be on the left and the right side is not checked: "1 = a" adds
            // nothing, "a = b" adds a.
            list.add((QueryField) ((ComparisonCriteria) c).getLeft());
        }
        return list;
    }
}
