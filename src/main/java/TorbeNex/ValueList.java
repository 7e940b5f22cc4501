package TorbeNex;

/**
 * The parenthesised value list of an IN condition, or the SELECT giving the values.
 */
public class ValueList extends ValueExpression {
    private final ItemList<ValueExpression> items;
    private BaseQuery query;

    public ValueList(ItemList<ValueExpression> items) {
        this.items = items;
    }

    public ValueList(BaseQuery query) {
        this(new ItemList<ValueExpression>());
        this.query = query;
    }

    public ItemList<ValueExpression> getItems() {
        return items;
    }

    /** Gets the SELECT of IN (SELECT ...), or null for a list of values. */
    public BaseQuery getQuery() {
        return query;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < items.size(); i++) {
            sb.append(i > 0 ? ", " : "").append(items.get(i));
        }
        return sb.append(')').toString();
    }
}
