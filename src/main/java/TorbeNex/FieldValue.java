package TorbeNex;

import java.util.List;

/**
 * One side of a comparison as the filter builder reads it: the column's metadata, or the value
 * (or the values of an IN list).
 */
public class FieldValue {
    public FieldMapInfo fieldInfo;
    /**
     * Set for an IN list; value holds the single value of other comparisons.
     */
    public List<String> values;
    public String value;

    public FieldMapInfo getFieldInfo() {
        return fieldInfo;
    }

    public String getValue() {
        return value;
    }
}
