package TorbeNex;

/**
 * ASB filtered query processor
 */
public class FilteredQueryProcessor extends QueryProcessor {
    /**
     * parsed clause
     */
    private ParsedClause select;
    /**
     * table metadata
     */
    private TableMetadata metadata;
    /**
     * ASB Filter
     */
    private AsbFilter filter;

    /**
     * select, metadata and filter are rebuilt for each clause, because processWhere and
     * processOrderBy below read them.
     */
    @Override
    protected QueryResult processClause(ParsedClause select) {
        // Init clause metadata and filter
        this.select = select;
        try {
            // A metadata lookup failure is swallowed. metadata then keeps its previous value, or
            // null on first use, and the filter is built with that.
            this.metadata = MetadataProvider.getMetadata(connection, select.getTableName());
        } catch (ScriptException e) {
        }
        filter = new AsbFilter(this.select, this.metadata);

        // Process clause
        return super.processClause(select);
    }

    @Override
    protected boolean processOrderBy(OrderByItem orderBy, ProcessingResult result) {
        // Columns without a sort name are ordered in memory.
        boolean cont = true;
        try {
            if (metadata.getColumn(orderBy.getColumnName()).getProperty("other:sortname") == null) {
                evaluateInMemory(orderBy.getExpression(), ClauseKind.OrderBy);
                cont = false;
            }
        } catch (ScriptException e1) {
            // A failed metadata lookup also falls back to in-memory ordering.
            evaluateInMemory(orderBy.getExpression(), ClauseKind.OrderBy);
            cont = false;
        }
        return cont;
    }

    @Override
    protected boolean processWhere(Condition where, ProcessingResult result) {
        if (where instanceof LogicalCondition) {
            // Both sides are processed before the check below, so either side may already have
            // queued in-memory work.
            boolean c1res = processWhere(((LogicalCondition) where).getLeft(), result);
            boolean c2res = processWhere(((LogicalCondition) where).getRight(), result);
            // If the other part of the reduced where clause contains an OR in an Asb filter expression then
            // process everything in memory.
            if (c1res && c2res) {
                LogicalOperator logicalOp = ((LogicalCondition) where).getOperator();
                // An OR is pushed down only while the filter has no complex part and no
                // conditions. Otherwise both sides are evaluated in memory.
                if ((logicalOp == LogicalOperator.Or) &&
                        (filter.isComplex() || filter.getConditions().size() > 0)) {
                    evaluateInMemory(((LogicalCondition) where).getLeft(),
                            ClauseKind.Where);
                    evaluateInMemory(((LogicalCondition) where).getRight(),
                            ClauseKind.Where);
                    return false;
                } else {
                    return true;
                }
            }
            // If either side is unsupported, the whole logical condition is reported as
            // unsupported.
            return false;
        } else if (where instanceof GroupCondition) {
            return processWhere(((GroupCondition) where).getInner(), result);
        } else if (where instanceof SimpleCondition) {
            try {
                boolean b = filter.supports(where, null, false);
                // A value list on the right overrides whatever supports returned.
                if ((((SimpleCondition) where).getRightOperand() instanceof ValueList)) {
                    // A value list is always accepted.
                    b = true;
                }
                if (where instanceof WrappedCondition) {
                    // A wrapped condition is always evaluated in memory, even when the filter
                    // supports it.
                    evaluateInMemory(((WrappedCondition) where).getOperand(), ClauseKind.Where);
                    b = false;
                } else if (!b) {
                    evaluateInMemory(where, ClauseKind.Where);
                }
                return b;
            } catch (ScriptException e) {
                // No error here; fall through to the super method.
            }
        }
        // Other condition kinds, or a ScriptException from the filter, fall back to the base
        // handling.
        return super.processWhere(where, result);
    }

    @Override
    protected Object getReadPolicy(SimpleCondition simpleTable, TableReference table, String col)
            throws ScriptException {
        // Table names match case-insensitively. Exhibitors takes this policy only when the column
        // is EventId.
        String tableName = table.getName();
        // Force read from user's budget table
        if (StringUtil.equalsIgnoreCase(tableName, "EventBudgetItems") ||
                StringUtil.equalsIgnoreCase(tableName, "BudgetTotals") ||
                // Force read from transactions table
                StringUtil.equalsIgnoreCase(tableName, "EventTransactions") ||
                // Force read from session documents
                StringUtil.equalsIgnoreCase(tableName, "SessionDocuments") ||
                // Force read from event surveys
                StringUtil.equalsIgnoreCase(tableName, "EventSurveys") ||
                // Force read from exhibitors filtered by event
                (StringUtil.equalsIgnoreCase(tableName, "Exhibitors") && StringUtil.equalsIgnoreCase(col, "EventId")) ||
                // Force read from EventOrders table
                StringUtil.equalsIgnoreCase(tableName, "EventOrders") ||
                // Force read EventOrderItems
                StringUtil.equalsIgnoreCase(tableName, "EventOrderItems") ||
                StringUtil.equalsIgnoreCase(tableName, "DiscountedAgendaItems") ||
                StringUtil.equalsIgnoreCase(tableName, "CustomFields")
                ) {
            return new ReadPolicy(ReadPolicy.Mode.Ultimate, -1);
        } else {
            return super.getReadPolicy(simpleTable, table, col);
        }
    }

    @Override
    public QueryResult analyze(QueryRequest request) throws Exception {
        // Starts as Complete and drops to None only if the filter rejects the where clause. Other
        // statement types pass a null where clause.
        QueryCapability result = new QueryCapability(CapabilityLevel.Complete);
        SqlStatement sql = request.getStatement();
        String tableName = sql.getClause().getTableName();
        TableMetadata metadata = MetadataProvider.getMetadata(connection, tableName);
        WhereClause whereClause = null;
        if (sql.getType() == StatementType.SELECT) {
            WhereClause where = sql.getSelect().getWhere();
            whereClause = where;
        } else if (sql.getType() == StatementType.INSERT) {
            WhereClause where = sql.getInsert().getWhere();
            whereClause = where;
        } else if (sql.getType() == StatementType.UPDATE) {
            WhereClause where = sql.getUpdate().getWhere();
            whereClause = where;
        } else if (sql.getType() == StatementType.DELETE) {
            WhereClause where = sql.getDelete().getWhere();
            whereClause = where;
        }
        AsbFilter filter = new AsbFilter(sql.getClause(), metadata);
        if (!filter.supportsWhere(whereClause, metadata)) {
            result.setLevel(CapabilityLevel.None);
        }
        return result;
    }
}
