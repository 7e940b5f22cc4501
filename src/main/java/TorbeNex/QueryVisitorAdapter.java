package TorbeNex;

/**
 * Visitor that only acts on comparisons; every other visit callback does nothing.
 */
final class QueryVisitorAdapter implements QueryVisitor {
	public QueryVisitorAdapter(NodeList<QueryExpression> leftTables, NodeList<QueryExpression> rightTables) {
		this.leftSet = leftTables;
		this.rightSet = rightTables;
	}

	@Override
	public void visitSelect(QueryExpression query) throws ScriptException {
	}

	@Override
	public void visitUnion(UnionQuery union) throws ScriptException {
	}

	@Override
	public void visitTable(ColumnReference column) throws ScriptException {
	}

	@Override
	public void visitBinary(Expression expression) throws ScriptException {
		if (expression instanceof ComparisonExpression) {
			ComparisonExpression comparison = (ComparisonExpression) expression;
			// Only column-to-column comparisons are collected; a comparison with a literal on
			// either side is skipped.
			if (!(comparison.getLeft() instanceof ColumnReference)) {
				return;
			}

			if (!(comparison.getRight() instanceof ColumnReference)) {
				return;
			}

			ColumnReference left = (ColumnReference) comparison.getLeft();
			ColumnReference right = (ColumnReference) comparison.getRight();
			ColumnCollector.collect(left, this.leftSet, this.rightSet);
			ColumnCollector.collect(right, this.leftSet, this.rightSet);
		}

	}

	@Override
	public void visitJoin(JoinNode join) throws ScriptException {
	}

	/**
	 * Queries that are neither a statement nor a subquery are left untouched.
	 */
	public static void rewriteQuery(QueryExpression query, NodeList<QueryExpression> tables) throws ScriptException {
		if (query.isStatement()) {
			SqlStatement statement = query.getStatement();

			try {
				rewriteWith(statement, tables);
			} catch (Exception e) {
				throw ErrorFactory.wrap(e, new ErrorInfo(ErrorCategory.SQL, StringUtils.exceptionMessage(e)));
			}
		} else if (query.isSubquery()) {
			QueryExpression subquery = query.getSubquery();

			try {
				NodeList columns = new NodeList();
				// A subquery is wrapped as SELECT * FROM (subquery) so it can be rewritten like a
				// statement.
				columns.add(new WildcardColumn());
				SelectStatement select = new SelectStatement(columns, null, null, new NodeList<TableReference>(), new NodeList<SortColumn>(), false, subquery,
						new NodeList<GroupColumn>(), false, null, null, false, null);
				rewriteWith(select, tables);
			} catch (Exception e) {
				throw ErrorFactory.wrap(e, new ErrorInfo(ErrorCategory.SQL, StringUtils.exceptionMessage(e)));
			}
		}

	}

	private static void rewriteWith(SqlStatement statement, NodeList<QueryExpression> tables) throws Exception {
		// Works on a clone so the caller's table list is not changed by alias resolution.
		NodeList copy = tables != null && tables.size() > 0 ? (NodeList) tables.clone() : new NodeList();
		// Aliases are resolved before columns are collected, so the collector sees the final
		// names.
		statement.accept(new AliasResolver(copy, new AliasGenerator()));
		statement.accept(new ColumnCollector(copy));
	}

	private final NodeList<QueryExpression> leftSet;
	private final NodeList<QueryExpression> rightSet;
}
