package TorbeNex;

/**
 * A constant: a string or number written in the SQL, NULL, or the value bound to a parameter.
 */
public class LiteralValue extends ValueExpression {
    private final String value;
    private final boolean text;
    private final String parameter;

    public LiteralValue(String value, boolean text, String parameter) {
        this.value = value;
        this.text = text;
        this.parameter = parameter;
    }

    /** Gets the value as text, or null for NULL. */
    public String getValue() {
        return value;
    }

    /** Gets a value indicating whether the value was a quoted string. */
    public boolean isText() {
        return text;
    }

    /** Gets the parameter name ("1", "2"... for '?', the name without '@' otherwise), or null. */
    public String getParameter() {
        return parameter;
    }

    @Override
    public String toString() {
        if (value == null) {
            return "NULL";
        }
        return text ? "'" + value.replace("'", "''") + "'" : value;
    }
}
