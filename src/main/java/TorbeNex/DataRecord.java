package TorbeNex;

import java.util.Vector;

/**
 * One record of named, possibly multi-valued, string values (names are case-insensitive).
 */
public interface DataRecord {
    String getValue(String name);

    /**
     * The number of values held under the name; getValueAt reads one of them by position.
     */
    int getCount(String name);

    String getValueAt(String name, int index);

    void set(String name, String value);

    Vector<String> getNames();
}
