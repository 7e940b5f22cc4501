package TorbeNex;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a JSON answer into the rows of a feed. The first repeat path found in the answer gives
 * the rows ("/json" is the document root; an array gives one row per element, an object one row).
 * Each row gets every value under its dotted path ("customfields.0.id"; an array of plain values
 * gives a multi-valued entry) and each column of the column map (keyed by full path, e.g.
 * "/data/type/id", or by path relative to the row, e.g. "firstName"; objects and arrays as JSON
 * text); then the handler is called, or without one the row is committed.
 */
public class JsonResponseParser extends ResponseParser {
    private final ResultFeed feed;
    private Hashtable columnMap = new Hashtable();
    private List paths = new ArrayList();
    private ResponseHandler handler;
    private String nextPagePath;
    private int mode;
    private boolean cancelled;

    public JsonResponseParser(ResultFeed feed) {
        this.feed = feed;
    }

    public void setColumnMap(Hashtable columnMap) {
        this.columnMap = columnMap;
    }

    public void setPaths(List paths) {
        this.paths = paths;
    }

    public void setHandler(ResponseHandler handler) {
        this.handler = handler;
    }

    /** The path of the next-page token, kept in the feed's run as "rows@next". */
    public void setNextPagePath(String path) {
        this.nextPagePath = path;
    }

    /** 1: the answer is the result of a single write (kept for the callers that say so). */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Stops a parse under way: no further rows are handed on. */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void parse(String body, int status) throws ProviderException {
        // A null or blank body gives no rows and leaves the next-page token as it was.
        String text = body == null ? "" : body.trim();
        if (text.length() == 0) {
            return;
        }
        Object root;
        try {
            root = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text);
        } catch (RuntimeException e) {
            throw new ProviderException("InvalidResponse", "The answer is not JSON: " + e.getMessage(), e);
        }
        // The token is set on every parse. A missing or null token sets it to null, which ends
        // paging. An array root never sets it.
        if (nextPagePath != null && root instanceof JSONObject) {
            Object token = ((JSONObject) root).optQuery(normalize(nextPagePath));
            feed.setNextPage(token == null || token == JSONObject.NULL ? null : String.valueOf(token));
        }
        for (Object p : paths) {
            String path = normalize((String) p);
            // Against an array root only the root path ("" once normalized) can match.
            Object node = path.length() == 0 ? root : root instanceof JSONObject ? ((JSONObject) root).optQuery(path) : null;
            if (node == null || node == JSONObject.NULL) {
                continue;
            }
            if (node instanceof JSONArray) {
                for (Object element : (JSONArray) node) {
                    row(path, element);
                }
            } else {
                row(path, node);
            }
            // Only the first path that resolves gives rows, even if it is an empty array. Later
            // paths are not read.
            return;
        }
    }

    /** "/json/data/" gives "/data"; "/json" and "/" give "" (the root). */
    private static String normalize(String path) {
        String p = path == null ? "" : path;
        if (p.startsWith("/json")) {
            p = p.substring(5);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void row(String path, Object element) throws ProviderException {
        // Plain values in a repeat array make no row. The cancel flag is checked before each row.
        if (cancelled || !(element instanceof JSONObject)) {
            return;
        }
        // Cleared first so values of the previous row do not carry over.
        feed.clearRow();
        fill((JSONObject) element, "", "", path);
        if (handler != null) {
            handler.handleResponse(feed);
        } else {
            feed.commit();
        }
    }

    /** Writes the values under an object: dotted names, and the mapped columns. */
    private void fill(JSONObject object, String dotted, String relative, String base) {
        for (String key : object.keySet()) {
            Object value = object.get(key);
            String d = dotted + key;
            String r = relative + key;
            // Mapped before descending, so a column mapped to an object or array gets its whole
            // JSON text.
            map(r, base, value);
            if (value instanceof JSONObject) {
                fill((JSONObject) value, d + ".", r + "/", base);
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    Object e = array.get(i);
                    if (e instanceof JSONObject) {
                        // The dotted name carries the index ("customfields.0.id"), but the
                        // relative path does not. All elements reach the same column path, and the
                        // first one wins.
                        fill((JSONObject) e, d + "." + i + ".", r + "/", base);
                    } else if (e != JSONObject.NULL) {
                        feed.add(d, String.valueOf(e));
                    }
                }
            } else if (value != JSONObject.NULL) {
                feed.put(d, String.valueOf(value));
            }
        }
    }

    /** Sets the column mapped to the node's full or relative path (the first value found wins). */
    private void map(String relative, String base, Object value) {
        // With the root path as base, "firstName" gives the full path "/firstName".
        String full = base + "/" + relative;
        Object column = columnMap.get(full);
        if (column == null) {
            // Only the full path is also tried lower-cased, so map keys must be lower case to
            // match that way. The relative path must match exactly.
            column = columnMap.get(full.toLowerCase());
        }
        if (column == null) {
            column = columnMap.get(relative);
        }
        // A column that already has a value is not overwritten.
        if (column == null || value == JSONObject.NULL || feed.currentRow().getCount((String) column) > 0) {
            return;
        }
        feed.put((String) column, String.valueOf(value));
    }
}
