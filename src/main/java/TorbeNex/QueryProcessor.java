package TorbeNex;

/**
 * Decides which parts of a SELECT the data source runs and which the in-memory evaluator runs.
 * This base pushes nothing; a subclass overrides processWhere/processOrderBy for what its source
 * can filter and sort.
 */
public class QueryProcessor {
    /** The connection the source reads through. */
    protected ConnectionContext connection;

    private ProcessingResult current;

    public QueryProcessor() {
    }

    /** Splits a SELECT; the result tells the source what to apply and memory what is left. */
    public ProcessingResult process(SelectStatement select) {
        return processClause(select).getResult();
    }

    /**
     * Runs processWhere over the WHERE and processOrderBy over the ORDER BY items (until one is
     * not pushed), and splits the statement by the parts marked for memory.
     */
    protected QueryCapability processClause(BaseQuery select) {
        ProcessingResult result = new ProcessingResult(select);
        // Lets evaluateInMemory, called from processWhere/processOrderBy overrides, mark parts on
        // this result. The finally clears it, so marks made outside processing go nowhere.
        current = result;
        try {
            if (select instanceof SelectStatement) {
                SelectStatement s = (SelectStatement) select;
                if (s.getWhere() != null) {
                    processWhere(s.getWhere(), result);
                    // Runs after processWhere, so the split sees every part marked for memory.
                    result.split(s.getWhere());
                }
                // With no ORDER BY items, ordered stays false. At the first item the source cannot
                // sort, the loop stops: later items are never offered, and the whole ordering is
                // left to memory.
                boolean ordered = !s.getOrderBy().isEmpty();
                for (OrderByCriteria orderBy : s.getOrderBy()) {
                    if (!processOrderBy(orderBy, result)) {
                        ordered = false;
                        break;
                    }
                }
                result.setOrderPushed(ordered);
            }
        } finally {
            current = null;
        }
        // Complete only when no condition is left for memory. Sorting left to memory does not
        // lower the level.
        QueryCapability capability = new QueryCapability(result.getMemoryWhere() == null ? CapabilityLevel.Complete
                : CapabilityLevel.None);
        capability.setResult(result);
        return capability;
    }

    /**
     * Returns true when the source applies the whole condition; otherwise marks the parts it
     * cannot apply for memory and returns false. AND and OR process both sides (the split sends an
     * OR with a part in memory to memory whole).
     */
    protected boolean processWhere(Criteria where, ProcessingResult result) {
        if (where instanceof LogicalCriteria) {
            boolean left = processWhere(((LogicalCriteria) where).getLeft(), result);
            boolean right = processWhere(((LogicalCriteria) where).getRight(), result);
            return left && right;
        } else if (where instanceof ParenthesesCriteria) {
            return processWhere(((ParenthesesCriteria) where).getInner(), result);
        }
        // Any other condition, such as a comparison, is not pushed by the base and goes to memory.
        evaluateInMemory(where, ClauseKind.Where);
        return false;
    }

    /** Returns true when the source sorts by the item; the base leaves sorting to memory. */
    protected boolean processOrderBy(OrderByCriteria orderBy, ProcessingResult result) {
        evaluateInMemory(orderBy.getExpression(), ClauseKind.OrderBy);
        return false;
    }

    /** Marks an expression of the statement being processed for the in-memory evaluator. */
    protected void evaluateInMemory(ValueExpression expression, ClauseKind kind) {
        // Null outside processClause, so a call then marks nothing.
        if (current != null) {
            current.markInMemory(expression, kind);
        }
    }

    /**
     * Gets how to read a table for a condition on column col (a ReadPolicy), or null to read it
     * once.
     */
    protected Object getReadPolicy(ComparisonCriteria condition, TableReference table, String col)
            throws ProviderException {
        return null;
    }

    /** Gets how much of the statement the source can run; the base runs everything. */
    public QueryCapability analyze(QueryRequest request) throws Exception {
        return new QueryCapability(CapabilityLevel.Complete);
    }
}
