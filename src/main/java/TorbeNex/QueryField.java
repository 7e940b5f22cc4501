package TorbeNex;

/**
 * A named item of a statement: a select-list expression with its alias, or an INSERT/UPDATE
 * column with the value given to it.
 */
public class QueryField extends ValueExpression {
    protected String name;
    protected String alias;
    /**
     * No constructor or setter in this class assigns it, so it stays null unless a subclass sets
     * it.
     */
    protected QueryTable table;
    protected ValueExpression value;

    public QueryField(String name, String alias, ValueExpression value) {
        this.name = name;
        this.alias = alias;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /** Gets the FROM item the field belongs to, or null when not known. */
    public QueryTable getTable() {
        return table;
    }

    /** Gets the expression (select item) or the value (INSERT/UPDATE column). */
    public ValueExpression getValue() {
        return value;
    }

    public void setValue(ValueExpression value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // A field with no value prints as its name; otherwise it prints its value and the alias is
        // left out.
        return value == null ? name : value.toString();
    }
}
