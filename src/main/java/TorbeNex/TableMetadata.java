package TorbeNex;

import java.util.Hashtable;

/**
 * A table, view or procedure as its script describes it: name, type (TABLE, VIEW, SYSTEM TABLE
 * or PROCEDURE), description, the properties of its rsb:info and of the registry's parameter
 * list (other:isInsertable, ...; case-insensitive), "info:methods" (the methods its blocks offer,
 * such as "GET,POST,MERGE,DELETE"), and its columns.
 */
public class TableMetadata {
    private final String name;
    private final String type;
    private final Hashtable<String, String> properties = new Hashtable<String, String>();
    private final DatabaseMetadata columns;
    private final OperationInfo info;

    public TableMetadata(String name, String type, OperationInfo info, String[] parameters, String methods) {
        this.name = name;
        this.type = type;
        this.info = info;
        if (parameters != null) {
            // Read as name/value pairs from index 1: index 0 is skipped, and an odd trailing entry
            // is ignored.
            for (int i = 1; i + 1 < parameters.length; i += 2) {
                properties.put(parameters[i].toLowerCase(), parameters[i + 1]);
            }
        }
        // Script properties are put after the registry parameters, so they replace a parameter of
        // the same name.
        for (String n : info.getPropertyNames()) {
            properties.put(n.toLowerCase(), info.getProperty(n));
        }
        // Hashtable takes no null values, so methods and every property value here must be
        // non-null.
        properties.put("info:methods", methods);
        // Columns come first, then inputs. The new vector leaves info's own lists unchanged.
        java.util.Vector<FieldMapInfo> fields = new java.util.Vector<FieldMapInfo>(info.getColumns());
        fields.addAll(info.getInputs());
        this.columns = new DatabaseMetadata(name, fields);
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return info.getDescription();
    }

    public String getProperty(String key) {
        // Keys were stored lower-cased, so a lookup in any case finds them.
        return properties.get(key.toLowerCase());
    }

    public String getAttribute(String key) {
        return getProperty(key);
    }

    /** other:ishidden="true": a procedure not meant to be listed. */
    public boolean isHidden() {
        // Text that is not a boolean counts as false.
        return StringUtils.parseBoolean(getProperty("other:ishidden"), false);
    }

    /** The columns (attr) and then the inputs, which act as pseudo-columns in a WHERE clause. */
    public DatabaseMetadata getColumns() {
        return columns;
    }

    /** The script's inputs and outputs (a procedure's parameters). */
    public OperationInfo getInfo() {
        return info;
    }
}
