/*
 * Finds column-to-column comparisons while walking a query, and rewrites statements by resolving
 * aliases and then collecting columns. As a visitor it ignores tables, unions, columns and joins.
 * It acts only on ComparisonCriteria whose left and right sides are both ColumnField, passing each
 * side to ColumnCollector.collect with the two lists supplied at construction. The static
 * rewriteQuery decides what to traverse and wraps failures as SQL errors.
 */
package TorbeNex;

final class QueryVisitorAdapter implements QueryHandler {
	public QueryVisitorAdapter(ItemList<ColumnField> leftColumns, ItemList<ColumnField> rightColumns) {
		this.leftColumns = leftColumns;
		this.rightColumns = rightColumns;
	}

	@Override
	public void visitTable(QueryTable query) throws ProviderException {
	}

	@Override
	public void visitUnion(UnionQuery union) throws ProviderException {
	}

	@Override
	public void visitColumn(ColumnField column) throws ProviderException {
	}

	@Override
	public void visitBinary(ValueExpression expression) throws ProviderException {
		if (expression instanceof ComparisonCriteria) {
			ComparisonCriteria comparison = (ComparisonCriteria) expression;
			if (!(comparison.getLeft() instanceof ColumnField)) {
				return;
			}

			if (!(comparison.getRight() instanceof ColumnField)) {
				return;
			}

			ColumnField left = (ColumnField) comparison.getLeft();
			ColumnField right = (ColumnField) comparison.getRight();
			ColumnCollector.collect(left, this.leftColumns, this.rightColumns);
			ColumnCollector.collect(right, this.leftColumns, this.rightColumns);
		}

	}

	@Override
	public void visitJoin(JoinNode join) throws ProviderException {
	}

	/**
	 * A query that is neither a statement nor a subquery is left untouched; a subquery is first
	 * wrapped in a SELECT * over it so the same rewrite can run.
	 */
	public static void rewriteQuery(QueryTable query, ItemList<QueryTable> tables) throws ProviderException {
		if (query.isStatement()) {
			BaseQuery statement = query.getStatement();

			try {
				rewriteWith(statement, tables);
			} catch (Exception e) {
				throw ErrorFactory.wrap(e, new ErrorInfo(ErrorCategory.SQL, StringUtils.exceptionMessage(e)));
			}
		} else if (query.isSubquery()) {
			QueryTable subquery = query.getSubquery();

			try {
				ItemList columns = new ItemList();
				columns.add(new WildcardColumn());
				SelectStatement select = new SelectStatement(columns, null, null, new ItemList<TableReference>(), new ItemList<OrderByCriteria>(), false, subquery,
						new ItemList<GroupColumn>(), false, null, null, false, null);
				rewriteWith(select, tables);
			} catch (Exception e) {
				throw ErrorFactory.wrap(e, new ErrorInfo(ErrorCategory.SQL, StringUtils.exceptionMessage(e)));
			}
		}

	}

	private static void rewriteWith(BaseQuery statement, ItemList<QueryTable> tables) throws Exception {
		// A null or empty list becomes a fresh list and any other list is cloned, so the passes
		// never receive the caller's own list object.
		ItemList copy = tables != null && tables.size() > 0 ? (ItemList) tables.clone() : new ItemList();
		statement.accept(new AliasResolver(copy, new AliasGenerator()));
		// Collection runs after alias resolution, over the same copy.
		statement.accept(new ColumnCollector(copy));
	}

	private final ItemList<ColumnField> leftColumns;
	private final ItemList<ColumnField> rightColumns;
}
