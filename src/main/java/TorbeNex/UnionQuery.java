package TorbeNex;

/**
 * left UNION [ALL] | EXCEPT | INTERSECT right, with the ORDER BY and LIMIT that follow it.
 */
public class UnionQuery extends BaseQuery {
    private final BaseQuery left;
    private final SetOperator operator;
    private final BaseQuery right;
    ItemList<OrderByCriteria> orderBy = new ItemList<OrderByCriteria>();
    ValueExpression limit;
    ValueExpression offset;

    public UnionQuery(BaseQuery left, SetOperator operator, BaseQuery right) {
        super(null);
        this.left = left;
        this.operator = operator;
        this.right = right;
        this.table = left.getTable();
    }

    public BaseQuery getLeft() {
        return left;
    }

    public SetOperator getOperator() {
        return operator;
    }

    public BaseQuery getRight() {
        return right;
    }

    public ItemList<OrderByCriteria> getOrderBy() {
        return orderBy;
    }

    public ValueExpression getLimit() {
        return limit;
    }

    public ValueExpression getOffset() {
        return offset;
    }

    /** The columns are those of the first branch. */
    @Override
    public ItemList<QueryField> getColumns() {
        return left.getColumns();
    }

    @Override
    public void accept(QueryHandler handler) throws Exception {
        handler.visitUnion(this);
        left.accept(handler);
        right.accept(handler);
    }

    @Override
    public Object clone() {
        UnionQuery copy = new UnionQuery(left, operator, right);
        copy.copyFrom(this);
        copy.orderBy = orderBy;
        copy.limit = limit;
        copy.offset = offset;
        return copy;
    }
}
