package TorbeNex;

/**
 * A value of a column; a table gives its null value for rows an outer join adds.
 */
public final class SqlValue {
    /**
     * One shared instance stands for null, so every nullValue() call returns the same object.
     */
    private static final SqlValue NULL = new SqlValue(null);
    private final Object value;

    public SqlValue(Object value) {
        this.value = value;
    }

    public static SqlValue nullValue() {
        return NULL;
    }

    public Object getValue() {
        return value;
    }
}
