package TorbeNex;

import java.util.IdentityHashMap;

/**
 * The split of one SELECT between the data source and memory. The processor marks what memory
 * must do (evaluateInMemory); the rest of the WHERE is pushed. A part of an OR that memory must
 * do takes the whole OR to memory, since the source cannot apply the rest alone.
 */
public class ProcessingResult {
    private final BaseQuery statement;
    /**
     * Keyed by identity, so marks belong to node instances. An equal but rebuilt expression is
     * unmarked.
     */
    private final IdentityHashMap<Object, ClauseKind> inMemory = new IdentityHashMap<Object, ClauseKind>();
    private Criteria pushedWhere;
    private Criteria memoryWhere;
    private boolean orderPushed;

    public ProcessingResult(BaseQuery statement) {
        this.statement = statement;
    }

    /** Gets the part of the WHERE the source must apply, or null when none. */
    public Criteria getPushedWhere() {
        return pushedWhere;
    }

    /** Gets the part of the WHERE memory applies, or null when none. */
    public Criteria getMemoryWhere() {
        return memoryWhere;
    }

    /** Gets a value indicating whether the source sorts by the whole ORDER BY. */
    public boolean isOrderPushed() {
        return orderPushed;
    }

    void setOrderPushed(boolean orderPushed) {
        this.orderPushed = orderPushed;
    }

    /** Gets a copy with another pushed WHERE (a per-value read); the source then does not sort. */
    ProcessingResult withPushedWhere(Criteria pushed) {
        ProcessingResult copy = new ProcessingResult(statement);
        copy.inMemory.putAll(inMemory);
        copy.memoryWhere = memoryWhere;
        copy.pushedWhere = pushed;
        return copy;
    }

    void markInMemory(ValueExpression expression, ClauseKind kind) {
        inMemory.put(expression, kind);
    }

    /** Splits the WHERE by the marks. */
    void split(Criteria where) {
        memoryWhere = memoryPart(where);
        pushedWhere = pushedPart(where);
    }

    private Criteria memoryPart(Criteria c) {
        if (c == null) {
            return null;
        }
        if (inMemory.containsKey(c)
                || (c instanceof WrappedCriteria && inMemory.containsKey(((WrappedCriteria) c).getOperand()))) {
            return c;
        }
        if (c instanceof ParenthesesCriteria) {
            Criteria inner = ((ParenthesesCriteria) c).getInner();
            Criteria m = memoryPart(inner);
            // The whole inner part goes to memory with its brackets; a partial one goes without
            // them.
            return m == inner ? c : m;
        }
        if (c instanceof LogicalCriteria) {
            LogicalCriteria l = (LogicalCriteria) c;
            Criteria left = memoryPart(l.getLeft());
            Criteria right = memoryPart(l.getRight());
            if (left == null && right == null) {
                return null;
            }
            // An OR with any part in memory goes to memory whole. An AND goes whole only when both
            // sides do.
            if (l.getOperator() == LogicalOperator.Or || (left == l.getLeft() && right == l.getRight())) {
                return c;
            }
            // E.g. a AND b with only b marked: memory gets b.
            return and(left, right);
        }
        return null;
    }

    private Criteria pushedPart(Criteria c) {
        // Nothing here needs memory, so the whole condition is pushed.
        if (c == null || memoryPart(c) == null) {
            return c;
        }
        if (c instanceof ParenthesesCriteria) {
            // The pushed part drops the brackets.
            return pushedPart(((ParenthesesCriteria) c).getInner());
        }
        if (c instanceof LogicalCriteria && ((LogicalCriteria) c).getOperator() == LogicalOperator.And) {
            // E.g. a AND b with b marked pushes a. A marked leaf or an OR that reaches here pushes
            // nothing.
            return and(pushedPart(((LogicalCriteria) c).getLeft()), pushedPart(((LogicalCriteria) c).getRight()));
        }
        return null;
    }

    private static Criteria and(Criteria left, Criteria right) {
        // A missing side is dropped; two missing sides give null.
        return left == null ? right : right == null ? left : new LogicalCriteria(left, LogicalOperator.And, right);
    }
}
