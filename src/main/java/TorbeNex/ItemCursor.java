package TorbeNex;

import java.util.Vector;

/**
 * A record view over one item, as operations read their inputs and write their outputs. With a
 * namespace set, names written without a prefix get "namespace:".
 */
public class ItemCursor implements DataRecord {
    private final Item item;
    private String namespace;

    public ItemCursor(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    private String qualify(String name) {
        // A name that already has a prefix keeps it: with namespace "x", "id" becomes "x:id" and
        // "y:id" stays.
        return (namespace == null || name.indexOf(':') != -1) ? name : namespace + ":" + name;
    }

    @Override
    public String getValue(String name) {
        // Reads are not qualified: getValue("id") looks for "id" itself, not "x:id".
        return item.getValue(name);
    }

    public String get(String name) {
        return getValue(name);
    }

    @Override
    public int getCount(String name) {
        return item.getValueCount(name);
    }

    @Override
    public String getValueAt(String name, int index) {
        return item.getValueAt(name, index);
    }

    @Override
    public void set(String name, String value) {
        item.setAttribute(qualify(name), value);
    }

    @Override
    public Vector<String> getNames() {
        return item.getNames();
    }

    /** Copies every value of the record into this item. */
    public void write(DataRecord record) {
        for (String n : record.getNames()) {
            // Values are copied by index, so each name keeps all its values; a count of 0 gives
            // the name with no values.
            Vector<String> v = new Vector<String>();
            for (int i = 0; i < record.getCount(n); i++) {
                v.add(record.getValueAt(n, i));
            }
            // Replaces the item's values for that name rather than appending to them.
            item.setAttributeValues(qualify(n), v);
        }
    }
}
