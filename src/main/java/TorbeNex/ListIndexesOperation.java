/*
 * Reports key columns as index rows: it gathers the single named table or every table the metadata
 * provider lists, then walks each table's columns and emits one output row per key column, calling
 * endItem to hand each filled row on.
 */
package TorbeNex;

/**
 * coreListIndexes (Sys_Indexes): one row per key column of the table named by the input
 * TableName, or of every table when it is not given.
 */
public class ListIndexesOperation implements Operation {

    @Override
    public void execute(OperationContext context) throws ProviderException {
        MetaDataProvider provider = context.getContext().getConnectionManager().getMetaDataProvider();
        String tableName = context.getInput().getValue("TableName");
        java.util.Vector<TableMetadata> tables = new java.util.Vector<TableMetadata>();
        // An empty or missing TableName means every table; an unknown name makes getTable throw,
        // which fails the operation.
        if (StringUtils.isEmpty(tableName)) {
            tables.addAll(provider.getTables());
        } else {
            tables.add(provider.getTable(tableName));
        }
        ItemCursor out = context.getOutput();
        for (TableMetadata table : tables) {
            for (FieldMapInfo column : provider.getColumns(table.getName())) {
                if (!column.isKey()) {
                    continue;
                }
                out.set("IndexName", "PrimaryKey");
                out.set("ColumnName", column.getName());
                out.set("CatalogName", MetaDataProvider.CATALOG);
                out.set("SchemaName", MetaDataProvider.SCHEMA);
                out.set("TableName", table.getName());
                out.set("IsUnique", "true");
                out.set("IsPrimary", "true");
                out.set("Type", column.getTypeName());
                out.set("SortOrder", "A");
                // endItem passes the row on and clears the output fields, so each row is built
                // fresh.
                context.endItem();
            }
        }
    }

    @Override
    public String getDescription() {
        return "Lists the key columns of the tables as their primary-key indexes.";
    }
}
