package TorbeNex;

/**
 * A constant: a string or number written in the SQL, NULL, or the value bound to a parameter.
 */
public class LiteralValue extends ValueExpression {
    private final String value;
    private final boolean text;

    public LiteralValue(String value, boolean text, String parameter) {
        this.value = value;
        this.text = text;
    }

    /** Gets the value as text, or null for NULL. */
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // A null value prints as SQL NULL, whatever text says.
        if (value == null) {
            return "NULL";
        }
        // Text is quoted with inner quotes doubled, so it's becomes 'it''s'. Numbers are written
        // bare.
        return text ? "'" + value.replace("'", "''") + "'" : value;
    }
}
