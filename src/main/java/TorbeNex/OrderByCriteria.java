package TorbeNex;

/**
 * An ORDER BY item.
 */
public class OrderByCriteria {
    private final ValueExpression expression;
    private final boolean ascending;

    public OrderByCriteria(ValueExpression expression, boolean ascending) {
        this.expression = expression;
        this.ascending = ascending;
    }

    /** Gets the column name (or field name) sorted by; for other expressions their text. */
    public String getFieldName() {
        // A plain column gives its name; any other expression gives its text.
        return expression instanceof QueryField ? ((QueryField) expression).getName() : expression.toString();
    }

    public ValueExpression getExpression() {
        return expression;
    }

    public boolean isAscending() {
        return ascending;
    }

    @Override
    public String toString() {
        // The direction is always written, ASC included.
        return expression + (ascending ? " ASC" : " DESC");
    }
}
