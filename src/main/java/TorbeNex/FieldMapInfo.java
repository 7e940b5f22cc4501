package TorbeNex;

import java.sql.JDBCType;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One column (attr), input or output of a script's info: its properties as the script writes
 * them (name, xs:type, key, readonly, desc, other:*; looked up case-insensitively) and the SQL
 * type they give.
 */
public class FieldMapInfo {
    private final String tableName;
    private final String kind;
    private final Vector<String> names = new Vector<String>();
    private final Hashtable<String, String> properties = new Hashtable<String, String>();

    /**
     * @param kind "attr", "input" or "output"
     */
    public FieldMapInfo(String tableName, String kind, TagNode node) {
        this.tableName = tableName;
        this.kind = kind;
        for (TagAttribute a : node.attributes) {
            names.add(a.getName());
            // Keys are lower-cased so getProperty matches any case. Two spellings of one name keep
            // the last value here but both spellings in names.
            properties.put(a.getName().toLowerCase(), a.getValue());
        }
    }

    public String getProperty(String name) {
        return properties.get(name.toLowerCase());
    }

    /** The property names as the script writes them. */
    public Vector<String> getPropertyNames() {
        return names;
    }

    public String getName() {
        return getProperty("name");
    }

    public String getTableName() {
        return tableName;
    }

    public String getKind() {
        return kind;
    }

    /** The java.sql.Types type of xs:type (string when there is none). */
    public int getSqlType() {
        String t = getProperty("xs:type");
        // No xs:type reads as "string". Like any unlisted name, it falls through to VARCHAR.
        t = t == null ? "string" : t.toLowerCase();
        if (t.equals("boolean") || t.equals("bool")) {
            return Types.BOOLEAN;
        } else if (t.equals("datetime") || t.equals("timestamp")) {
            return Types.TIMESTAMP;
        } else if (t.equals("date")) {
            return Types.DATE;
        } else if (t.equals("time")) {
            return Types.TIME;
        } else if (t.equals("decimal")) {
            return Types.DECIMAL;
        } else if (t.equals("double")) {
            return Types.DOUBLE;
        } else if (t.equals("float")) {
            // "float" maps to REAL (single precision), not to Types.FLOAT.
            return Types.REAL;
        } else if (t.equals("integer") || t.equals("int")) {
            return Types.INTEGER;
        } else if (t.equals("long")) {
            return Types.BIGINT;
        }
        return Types.VARCHAR;
    }

    /** The SQL type's name, such as VARCHAR or TIMESTAMP. */
    public String getTypeName() {
        return JDBCType.valueOf(getSqlType()).getName();
    }

    /** columnsize when given, else the type's usual size (2000 for text). */
    public int getSize() {
        String size = getProperty("columnsize");
        if (!StringUtils.isBlank(size)) {
            // columnsize is trimmed and parsed. Non-numeric text throws NumberFormatException
            // instead of falling back to the type's size.
            return Integer.parseInt(size.trim());
        }
        // Sizes are digits or display width: INTEGER 10 (2147483647), BIGINT 19, TIMESTAMP 23
        // ("yyyy-mm-dd hh:mm:ss.fff"), DATE 10, TIME 8.
        switch (getSqlType()) {
            case Types.BOOLEAN:
                return 1;
            case Types.TIMESTAMP:
                return 23;
            case Types.DATE:
                return 10;
            case Types.TIME:
                return 8;
            case Types.DECIMAL:
                return 38;
            case Types.DOUBLE:
                return 15;
            case Types.REAL:
                return 7;
            case Types.INTEGER:
                return 10;
            case Types.BIGINT:
                return 19;
            default:
                return 2000;
        }
    }

    public boolean isKey() {
        return StringUtils.parseBoolean(getProperty("key"), false);
    }

    public boolean isReadOnly() {
        return StringUtils.parseBoolean(getProperty("readonly"), false);
    }

    /** required="true" or other:isRequired="true". */
    public boolean isRequired() {
        return StringUtils.parseBoolean(getProperty("required"), false) || StringUtils.parseBoolean(getProperty("other:isRequired"), false);
    }

    /** Keys and required fields take no null. */
    public boolean isNullable() {
        // A key is never nullable, even when no required property is set.
        return !isKey() && !isRequired();
    }

    /** desc, or description. */
    public String getDescription() {
        String d = getProperty("desc");
        // desc wins whenever it is present, even if empty; description is read only when desc is
        // absent.
        return d != null ? d : getProperty("description");
    }
}
