package TorbeNex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Metadata and statement helpers of the Cvent executors.
 */
public class CventHelper {
    private CventHelper() {
    }

    /** The table's rsb:info properties and "info:methods". */
    public static TableMetadata getTableMetadata(ConnectionContext connection, String table, boolean cached) throws ProviderException {
        MetaDataProvider provider = connection.getConnectionManager().getMetaDataProvider();
        // With cached false the provider's entry for the table is dropped first, so it is read
        // afresh.
        if (!cached) {
            provider.clearCache(table);
        }
        return provider.getTable(table);
    }

    /**
     * The table's columns and inputs; a table with other:customfieldtype also gets one column per
     * custom field of that category (CustomFields), carrying customfieldid.
     */
    public static DatabaseMetadata getSchema(ResultFeed feed, String table) throws ProviderException {
        return getSchema(feed.getContext().getConnectionManager(), table);
    }

    static DatabaseMetadata getSchema(ConnectionManager manager, String table) throws ProviderException {
        TableMetadata info = manager.getMetaDataProvider().getTable(table);
        String category = info.getProperty("other:customfieldtype");
        // Without other:customfieldtype the registry's columns are returned as is and nothing is
        // kept on the connection.
        if (StringUtils.isEmpty(category)) {
            return info.getColumns();
        }
        ConnectionContext connection = manager.getConnectionContext();
        DatabaseMetadata schema = connection.getSchema(info.getName());
        // The merged schema is built once per connection and table; later calls reuse it, so
        // custom fields added afterwards are not seen.
        if (schema == null) {
            Vector<FieldMapInfo> fields = new Vector<FieldMapInfo>();
            for (int i = 0; i < info.getColumns().size(); i++) {
                fields.add(info.getColumns().get(i));
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("1", category);
            // In each row, [0] is the Id and [1] is the Name.
            TableRows custom = new CventExecutor(manager).execute("SELECT Id, Name FROM CustomFields WHERE Category = ?", params);
            for (Object[] row : custom.getRows()) {
                // A custom field named like an existing column is skipped, so the column keeps its
                // own definition.
                if (info.getColumns().find((String) row[1]) == null) {
                    TagNode node = new TagNode("attr", null, null, null);
                    node.attributes.add(new TagAttribute("name", (String) row[1]));
                    node.attributes.add(new TagAttribute("xs:type", "string"));
                    node.attributes.add(new TagAttribute("customfieldid", (String) row[0]));
                    node.attributes.add(new TagAttribute("desc", "The custom field " + row[1] + "."));
                    fields.add(new FieldMapInfo(info.getName(), "attr", node));
                }
            }
            schema = new DatabaseMetadata(info.getName(), fields);
            connection.setSchema(info.getName(), schema);
        }
        return schema;
    }

    /**
     * Gets a value indicating whether the statement writes the rows staged in a #TEMP table: INSERT ...
     * SELECT FROM x#TEMP, or DELETE ... WHERE key IN (SELECT key FROM x#TEMP).
     */
    public static boolean isBulk(BaseQuery statement) {
        if (statement instanceof DeleteStatement) {
            // For a DELETE, only the target's own table name is checked for the #TEMP suffix.
            return isTemp(((DeleteStatement) statement).getTarget().getTableName());
        }
        return statement instanceof InsertStatement && ((InsertStatement) statement).getSource() != null
                && isTemp(((InsertStatement) statement).getSource().getTableName());
    }

    static boolean isTemp(String table) {
        // Case-insensitive: "Contacts#temp" matches; null does not.
        return table != null && table.toUpperCase().endsWith("#TEMP");
    }

    /** Keeps a batch's per-row results as the connection's last results. */
    public static void fillResults(Object unused, ResultTable table, Vector<ItemCursor> results) {
        table.setRows(results);
    }

    /** "?a=b&c=d"; values are URL-encoded when encode is true (else already encoded). */
    public static String buildQueryString(ArrayList<QueryParameter> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (QueryParameter p : params) {
            // Names are always encoded; an empty list gives "", not "?".
            sb.append(sb.length() == 0 ? "?" : "&").append(StringUtils.encode(p.getName())).append('=')
                    .append(encode ? StringUtils.encode(p.getValue()) : p.getValue());
        }
        return sb.toString();
    }
}
