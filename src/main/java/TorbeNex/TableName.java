// PLACEHOLDER: owned by the dialects helper; replaced at merge
package TorbeNex;

/**
 * A table name, optionally qualified by catalog and schema.
 */
public class TableName {
    private final String catalog;
    private final String schema;
    private final String tableName;

    private TableName(String catalog, String schema, String tableName) {
        this.catalog = catalog;
        this.schema = schema;
        this.tableName = tableName;
    }

    public static Builder builder(String catalog, String schema, String tableName) {
        return new Builder(catalog, schema, tableName);
    }

    /** Reads catalog.schema.table, schema.table or table. */
    public static Builder parse(String name) {
        String[] parts = name.split("\\.");
        int n = parts.length;
        return new Builder(n > 2 ? parts[n - 3] : null, n > 1 ? parts[n - 2] : null, parts[n - 1]);
    }

    public String getCatalog() {
        return catalog;
    }

    public String getSchema() {
        return schema;
    }

    public String getTableName() {
        return tableName;
    }

    public static class Builder {
        private final String catalog;
        private final String schema;
        private final String tableName;

        Builder(String catalog, String schema, String tableName) {
            this.catalog = catalog;
            this.schema = schema;
            this.tableName = tableName;
        }

        public TableName build() {
            return new TableName(catalog, schema, tableName);
        }
    }
}
