package TorbeNex;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A script item: named attributes, each with one or more string values. Names match
 * case-insensitively and keep the order they were first set in. Names starting with "_" are the
 * engine's own and are left out of pushed items.
 */
public class Item {
    /**
     * names keeps the first spelling and order, and values is keyed lower-case; both change
     * together so they stay in step.
     */
    private final Vector<String> names = new Vector<String>();
    private final Hashtable<String, Vector<String>> values = new Hashtable<String, Vector<String>>();

    public Item() {
    }

    private static String key(String name) {
        return name.toLowerCase();
    }

    public Vector<String> getNames() {
        // Returns a copy, so callers such as remove can iterate while attributes are removed.
        return new Vector<String>(names);
    }

    public int getValueCount(String name) {
        Vector<String> v = values.get(key(name));
        return v == null ? 0 : v.size();
    }

    /** The first value of the attribute, or null when it has none. */
    public String getValue(String name) {
        return getValueAt(name, 0);
    }

    public String getValueAt(String name, int index) {
        Vector<String> v = values.get(key(name));
        // A missing name, negative index or index past the end gives null rather than throwing.
        return (v == null || index < 0 || index >= v.size()) ? null : v.get(index);
    }

    public Vector<String> getValues(String name) {
        Vector<String> v = values.get(key(name));
        // Returns a copy; changing it does not change the item.
        return v == null ? new Vector<String>() : new Vector<String>(v);
    }

    /** Replaces the attribute's values with one value. */
    public void setAttribute(String name, String value) {
        Vector<String> v = new Vector<String>();
        // Null is stored as "", so the attribute still exists with one empty value. Only
        // setAttributeValues(name, null) removes it.
        v.add(value == null ? "" : value);
        setAttributeValues(name, v);
    }

    public void set(String name, String value) {
        setAttribute(name, value);
    }

    /** Replaces the attribute's values; null removes the attribute. */
    public void setAttributeValues(String name, Vector values) {
        String k = key(name);
        if (values == null) {
            // Only one names entry exists per lower-case key, so removing the first match is
            // enough.
            if (this.values.remove(k) != null) {
                for (int i = 0; i < names.size(); i++) {
                    if (key(names.get(i)).equals(k)) {
                        names.remove(i);
                        break;
                    }
                }
            }
            return;
        }
        // An existing attribute keeps its first spelling and position: setting "Name" and then
        // "NAME" leaves "Name" in names.
        if (!this.values.containsKey(k)) {
            names.add(name);
        }
        // The values are always copied, null becoming "" and others their toString, so the item
        // shares no vector with the caller or another item.
        Vector<String> copy = new Vector<String>();
        for (Object o : values) {
            copy.add(o == null ? "" : o.toString());
        }
        this.values.put(k, copy);
    }

    /** Appends a value to the attribute. */
    public void add(String name, String value) {
        String k = key(name);
        Vector<String> v = values.get(k);
        if (v == null) {
            names.add(name);
            values.put(k, v = new Vector<String>());
        }
        v.add(value == null ? "" : value);
    }

    /** Removes the attributes whose names match the pattern ("*" removes all). */
    public void remove(String pattern) {
        // Loops over a copy of names because setAttributeValues removes entries from names.
        for (String n : getNames()) {
            if (matches(pattern, n)) {
                setAttributeValues(n, null);
            }
        }
    }

    /** Copies every attribute of the other item over this one's. */
    public void copyFrom(Item other) {
        // Null copies nothing; copying from itself would only rewrite its own values.
        if (other == null || other == this) {
            return;
        }
        for (String n : other.names) {
            setAttributeValues(n, other.values.get(key(n)));
        }
    }

    /**
     * A new item with the attributes whose names match the pattern ("*" and "?" wildcards,
     * case-insensitive); skipInternal leaves out the names that start with "_".
     */
    public Item filter(String pattern, boolean skipInternal) {
        Item result = new Item();
        for (String n : names) {
            // Only an underscore as the first character counts as internal.
            if (skipInternal && n.startsWith("_")) {
                continue;
            }
            if (matches(pattern, n)) {
                result.setAttributeValues(n, values.get(key(n)));
            }
        }
        return result;
    }

    static boolean matches(String pattern, String name) {
        // Null or "*" matches every name without building a regex.
        if (pattern == null || pattern.equals("*")) {
            return true;
        }
        StringBuilder regex = new StringBuilder();
        // Each character is quoted on its own, so "." and other regex characters match literally;
        // "a?c" matches "ABC" but not "AC", since the whole name must match.
        for (char c : pattern.toLowerCase().toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
        }
        return name.toLowerCase().matches(regex.toString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            // Renders e.g. {Name=[a], Tags=[x, y]}.
            sb.append(sb.length() == 0 ? "" : ", ").append(n).append('=').append(values.get(key(n)));
        }
        return "{" + sb + "}";
    }
}
