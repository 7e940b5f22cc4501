package TorbeNex;

/**
 * The parenthesised value list of an IN condition.
 */
public class ValueList extends ValueExpression {
    private final ItemList<ValueExpression> items;

    public ValueList(ItemList<ValueExpression> items) {
        this.items = items;
    }

    public ItemList<ValueExpression> getItems() {
        return items;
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
