package TorbeNex;

import java.util.Vector;

/**
 * The column set of one table: its attr columns and then its inputs, by index and by name (names
 * match case-insensitively).
 */
public class DatabaseMetadata {
    private final String tableName;
    private final Vector<FieldMapInfo> fields;

    public DatabaseMetadata(String tableName, Vector<FieldMapInfo> fields) {
        this.tableName = tableName;
        this.fields = fields;
    }

    public int size() {
        return fields.size();
    }

    /**
     * Same as size().
     */
    public int getCount() {
        return size();
    }

    public FieldMapInfo get(int index) {
        return fields.get(index);
    }

    public String getName(int index) {
        return fields.get(index).getName();
    }

    public String getAttribute(int index, String key) {
        return fields.get(index).getProperty(key);
    }

    /**
     * Same as getAttribute.
     */
    public String getProperty(int index, String key) {
        return getAttribute(index, key);
    }

    /** The named column or input, or null. */
    public FieldMapInfo find(String name) {
        // Names are compared case-insensitively, fields without a name are skipped, and the first
        // match wins.
        for (FieldMapInfo field : fields) {
            if (field.getName() != null && field.getName().equalsIgnoreCase(name)) {
                return field;
            }
        }
        return null;
    }

    /** The named column or input; a name the table does not have is an error. */
    public FieldMapInfo getFieldInfo(String name) throws ProviderException {
        FieldMapInfo field = find(name);
        // Unlike find, an unknown name throws UnknownColumn instead of returning null.
        if (field == null) {
            throw new ProviderException("UnknownColumn", "The table " + tableName + " has no column " + name + ".");
        }
        return field;
    }

    public FieldMapInfo getColumn(String name) throws ProviderException {
        return getFieldInfo(name);
    }

    public boolean isKeyField(String name) {
        FieldMapInfo field = find(name);
        // A name the table does not have is not a key.
        return field != null && field.isKey();
    }
}
