package TorbeNex;

/**
 * ASB filtered query processor
 */
public class FilteredQueryProcessor extends QueryProcessor {
    /**
     * parsed clause
     */
    private BaseQuery select;
    /**
     * table metadata
     */
    private DatabaseMetadata metadata;
    /**
     * ASB Filter
     */
    private FilterQueryBuilder filter;

    /**
     * select, metadata and filter are rebuilt for each clause, because processWhere and
     * processOrderBy below read them.
     */
    @Override
    protected QueryCapability processClause(BaseQuery select) {
        // Init clause metadata and filter
        this.select = select;
        try {
            // A metadata lookup failure is swallowed and leaves metadata null, so nothing is
            // pushed to the API and reading the table reports the failure.
            this.metadata = MetaDataProvider.getMetadata(connection, select.getTableName());
        } catch (ProviderException e) {
            this.metadata = null;
        }
        filter = new FilterQueryBuilder(this.select, this.metadata);

        // Process clause
        return super.processClause(select);
    }

    @Override
    protected boolean processOrderBy(OrderByCriteria orderBy, ProcessingResult result) {
        // Columns without a sort name, or with no metadata, are ordered in memory.
        boolean pushed = true;
        try {
            if (metadata == null || metadata.getColumn(orderBy.getFieldName()).getProperty("other:sortname") == null) {
                evaluateInMemory(orderBy.getExpression(), ClauseKind.OrderBy);
                pushed = false;
            }
        } catch (ProviderException e1) {
            // A failed metadata lookup also falls back to in-memory ordering.
            evaluateInMemory(orderBy.getExpression(), ClauseKind.OrderBy);
            pushed = false;
        }
        return pushed;
    }

    @Override
    protected boolean processWhere(Criteria where, ProcessingResult result) {
        if (where instanceof LogicalCriteria) {
            // Both sides are processed before the check below, so either side may already have
            // queued in-memory work.
            boolean leftPushed = processWhere(((LogicalCriteria) where).getLeft(), result);
            boolean rightPushed = processWhere(((LogicalCriteria) where).getRight(), result);
            // If the other part of the reduced where clause contains an OR in an Asb filter expression then
            // process everything in memory.
            if (leftPushed && rightPushed) {
                LogicalOperator logicalOp = ((LogicalCriteria) where).getOperator();
                // An OR is pushed down only while the filter has no complex part and no
                // conditions. Otherwise both sides are evaluated in memory.
                if ((logicalOp == LogicalOperator.Or) &&
                        (filter.isUsesPathParam() || filter.getExtraUrlParams().size() > 0)) {
                    evaluateInMemory(((LogicalCriteria) where).getLeft(),
                            ClauseKind.Where);
                    evaluateInMemory(((LogicalCriteria) where).getRight(),
                            ClauseKind.Where);
                    return false;
                } else {
                    return true;
                }
            }
            // If either side is unsupported, the whole logical condition is reported as
            // unsupported.
            return false;
        } else if (where instanceof ParenthesesCriteria) {
            return processWhere(((ParenthesesCriteria) where).getInner(), result);
        } else if (where instanceof ComparisonCriteria) {
            try {
                boolean pushed = filter.addWhere(where, null, false);
                // A value list on the right overrides whatever supports returned.
                if ((((ComparisonCriteria) where).getRight() instanceof ValueList)) {
                    // A value list is always accepted.
                    pushed = true;
                }
                if (where instanceof WrappedCriteria) {
                    // A wrapped condition is always evaluated in memory, even when the filter
                    // supports it.
                    evaluateInMemory(((WrappedCriteria) where).getOperand(), ClauseKind.Where);
                    pushed = false;
                } else if (!pushed) {
                    evaluateInMemory(where, ClauseKind.Where);
                }
                return pushed;
            } catch (ProviderException e) {
                // No error here; fall through to the super method.
            }
        }
        // Other condition kinds, or a ScriptException from the filter, fall back to the base
        // handling.
        return super.processWhere(where, result);
    }

    @Override
    protected Object getReadPolicy(ComparisonCriteria condition, TableReference table, String col)
            throws ProviderException {
        // Table names match case-insensitively. Exhibitors takes this policy only when the column
        // is EventId.
        String tableName = table.getName();
        // Force read from user's budget table
        if (StringUtils.equalsIgnoreCase(tableName, "EventBudgetItems") ||
                StringUtils.equalsIgnoreCase(tableName, "BudgetTotals") ||
                // Force read from transactions table
                StringUtils.equalsIgnoreCase(tableName, "EventTransactions") ||
                // Force read from session documents
                StringUtils.equalsIgnoreCase(tableName, "SessionDocuments") ||
                // Force read from event surveys
                StringUtils.equalsIgnoreCase(tableName, "EventSurveys") ||
                // Force read from exhibitors filtered by event
                (StringUtils.equalsIgnoreCase(tableName, "Exhibitors") && StringUtils.equalsIgnoreCase(col, "EventId")) ||
                // Force read from EventOrders table
                StringUtils.equalsIgnoreCase(tableName, "EventOrders") ||
                // Force read EventOrderItems
                StringUtils.equalsIgnoreCase(tableName, "EventOrderItems") ||
                StringUtils.equalsIgnoreCase(tableName, "DiscountedAgendaItems") ||
                StringUtils.equalsIgnoreCase(tableName, "CustomFields")
                ) {
            return new ReadPolicy(ReadPolicy.Mode.Ultimate, -1);
        } else {
            return super.getReadPolicy(condition, table, col);
        }
    }

    @Override
    public QueryCapability analyze(QueryRequest request) throws Exception {
        // Starts as Complete and drops to None only if the filter rejects the where clause. Other
        // statement types pass a null where clause.
        QueryCapability result = new QueryCapability(CapabilityLevel.Complete);
        ParsedQuery sql = request.getStatement();
        String tableName = sql.getClause().getTableName();
        DatabaseMetadata metadata = MetaDataProvider.getMetadata(connection, tableName);
        Criteria whereClause = null;
        if (sql.getType() == StatementType.SELECT) {
            whereClause = sql.getSelect().getWhere();
        } else if (sql.getType() == StatementType.INSERT) {
            whereClause = sql.getInsert().getWhere();
        } else if (sql.getType() == StatementType.UPDATE) {
            whereClause = sql.getUpdate().getWhere();
        } else if (sql.getType() == StatementType.DELETE) {
            whereClause = sql.getDelete().getWhere();
        }
        FilterQueryBuilder filter = new FilterQueryBuilder(sql.getClause(), metadata);
        if (!filter.validateCriteria(whereClause, metadata)) {
            result.setLevel(CapabilityLevel.None);
        }
        return result;
    }
}
