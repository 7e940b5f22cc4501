package TorbeNex;

/**
 * Collects column references. collect() files the columns of one column-to-column comparison as a
 * pair: the first into left, the second into right, so left.get(i) and right.get(i) were compared.
 */
public final class ColumnCollector implements QueryHandler {
    private final ItemList<ColumnField> columns;

    public ColumnCollector(ItemList<ColumnField> columns) {
        this.columns = columns;
    }

    public static void collect(ColumnField column, ItemList<ColumnField> left, ItemList<ColumnField> right) {
        // The pairs alternate: with both lists empty, a goes to left (0 <= 0) and then b goes to
        // right (1 > 0).
        if (left.size() <= right.size()) {
            left.add(column);
        } else {
            right.add(column);
        }
    }

    @Override
    public void visitTable(QueryTable query) {
    }

    @Override
    public void visitUnion(UnionQuery union) {
    }

    @Override
    public void visitColumn(ColumnField column) {
        // The same list is passed for both sides, so every column simply goes into columns.
        collect(column, columns, columns);
    }

    @Override
    public void visitBinary(ValueExpression expression) {
        if (expression instanceof ComparisonCriteria) {
            ComparisonCriteria c = (ComparisonCriteria) expression;
            // Each side is collected, left before right, only when it is a column; literal sides
            // are skipped.
            if (c.getLeft() instanceof ColumnField) {
                collect((ColumnField) c.getLeft(), columns, columns);
            }
            if (c.getRight() instanceof ColumnField) {
                collect((ColumnField) c.getRight(), columns, columns);
            }
        }
    }

    @Override
    public void visitJoin(JoinNode join) {
    }
}
