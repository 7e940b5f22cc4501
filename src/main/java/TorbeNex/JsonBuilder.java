/*
 * Builds a JSON object tree from string values written at slash paths. Each write walks the path
 * from the shared root, making missing objects and padded array slots, then stores the value,
 * converted by its JsonType, under the last segment. Array mode only changes how ARRAY values are
 * read. toString serializes the whole tree.
 */
package TorbeNex;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds a JSON document from values put at XPath-like paths: "/data/firstName",
 * "/json/data[0]/dataRecord/id" ("/json" is the document root; "[n]" makes array slots).
 */
public class JsonBuilder {
    private final JSONObject root = new JSONObject();
    private boolean arrayMode;

    public JsonBuilder() {
    }

    /** In array mode an ARRAY value written as JSON array text is kept as that array. */
    public void setArrayMode(boolean arrayMode) {
        this.arrayMode = arrayMode;
    }

    public void setAggregate(boolean aggregate) {
        setArrayMode(aggregate);
    }

    public void put(String path, String value, JsonType type) throws ProviderException {
        String[] segments = segments(path);
        // A path of only "/json" or slashes names the root itself and is ignored.
        if (segments.length == 0) {
            return;
        }
        JSONObject parent = parentOf(segments);
        // The last segment is used as a plain key, so a trailing "[n]" is not read as an index,
        // and an existing key is overwritten.
        parent.put(segments[segments.length - 1], toJson(value, type));
    }

    public void addValue(String path, String value, JsonType type) throws ProviderException {
        put(path, value, type);
    }

    /** Makes an (empty) object at the path, keeping one that is already there. */
    public void addNode(String path, String value) throws ProviderException {
        String[] segments = segments(path);
        if (segments.length == 0) {
            return;
        }
        JSONObject parent = parentOf(segments);
        if (!parent.has(segments[segments.length - 1])) {
            // When StringUtils.isEmpty rejects the value, it is parsed as JSON text: an object, or
            // an array when it starts with "[".
            parent.put(segments[segments.length - 1], StringUtils.isEmpty(value) ? new JSONObject() : toJson(value, JsonType.OBJECT));
        }
    }

    private static String[] segments(String path) {
        // Example: "/json/data[0]/dataRecord/id" drops the prefix and splits to data[0],
        // dataRecord, id; empty pieces from doubled or edge slashes are skipped.
        String p = path.startsWith("/json") ? path.substring(5) : path;
        java.util.ArrayList<String> list = new java.util.ArrayList<String>();
        for (String s : p.split("/")) {
            if (s.length() > 0) {
                list.add(s);
            }
        }
        return list.toArray(new String[0]);
    }

    /** Walks (and makes) the objects and array slots down to the last segment's holder. */
    private JSONObject parentOf(String[] segments) {
        JSONObject current = root;
        for (int i = 0; i < segments.length - 1; i++) {
            String s = segments[i];
            int open = s.indexOf('[');
            // A bracket at position 0, as in "[0]", is not an index, and the segment stays a plain
            // key.
            if (open > 0 && s.endsWith("]")) {
                String name = s.substring(0, open);
                // A non-numeric index throws NumberFormatException, which is not wrapped.
                int index = Integer.parseInt(s.substring(open + 1, s.length() - 1));
                JSONArray array = current.optJSONArray(name);
                if (array == null) {
                    array = new JSONArray();
                    current.put(name, array);
                }
                // Missing slots are padded with empty objects: index 2 on an empty array adds
                // three objects and walks into the third.
                while (array.length() <= index) {
                    array.put(new JSONObject());
                }
                // If the slot holds a value that is not an object, getJSONObject throws a
                // JSONException.
                current = array.getJSONObject(index);
            } else {
                JSONObject next = current.optJSONObject(s);
                if (next == null) {
                    next = new JSONObject();
                    current.put(s, next);
                }
                current = next;
            }
        }
        return current;
    }

    private Object toJson(String value, JsonType type) throws ProviderException {
        if (value == null) {
            return JSONObject.NULL;
        }
        try {
            switch (type) {
                case NUMBER:
                    // Bad numbers and bad JSON text throw runtime exceptions, which are turned
                    // into a ProviderException below.
                    return new BigDecimal(value.trim());
                case BOOLEAN:
                    return StringUtils.toBoolean(value, false);
                case ARRAY:
                    if (arrayMode && value.trim().startsWith("[")) {
                        return new JSONArray(value);
                    }
                    JSONArray list = new JSONArray();
                    for (String part : StringUtils.split(value, ",")) {
                        list.put(part);
                    }
                    return list;
                case OBJECT:
                    return value.trim().startsWith("[") ? new JSONArray(value) : new JSONObject(value);
                default:
                    return value;
            }
        } catch (RuntimeException e) {
            throw new ProviderException("InvalidValue", "Cannot write '" + value + "' as " + type + " JSON: " + e.getMessage(), e);
        }
    }

    @Override
    public String toString() {
        return root.toString();
    }
}
