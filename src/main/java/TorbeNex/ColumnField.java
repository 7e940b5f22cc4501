package TorbeNex;

/**
 * A column reference, optionally qualified by a table name or alias (c.Name).
 */
public class ColumnField extends QueryField {
    private final String tableName;

    public ColumnField(String tableName, String name) {
        super(name, null, null);
        this.tableName = tableName;
    }

    /** Gets the qualifier written before the column name, or null. */
    public String getTableName() {
        return tableName;
    }

    @Override
    public String toString() {
        // ColumnField("c", "Name") prints [c].[Name]; with no qualifier it prints [Name].
        return (tableName == null ? "" : "[" + tableName + "].") + "[" + name + "]";
    }
}
