package TorbeNex;

/**
 * The select item * or t.*.
 */
public class WildcardColumn extends ColumnField {
    public WildcardColumn() {
        this(null);
    }

    public WildcardColumn(String tableName) {
        super(tableName, "*");
    }

    @Override
    public String toString() {
        return getTableName() == null ? "*" : "[" + getTableName() + "].*";
    }
}
