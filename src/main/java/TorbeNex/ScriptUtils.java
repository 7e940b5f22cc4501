package TorbeNex;

import java.io.File;

/**
 * Helpers of the script engine: operation text, paths, and what ConnectionManager reads from a
 * script.
 */
public class ScriptUtils {
    private ScriptUtils() {
    }

    /** A resolved file path. */
    public static class Resource {
        public final String path;

        Resource(String path) {
            this.path = path;
        }
    }

    /**
     * Splits operation text "name?a=1&amp;b=2" into its name, returned, and its options, set on
     * the item (URL-decoded).
     */
    public static String parseOperation(String text, Item options) throws ProviderException {
        // Text starting with '?' (after trimming) names no operation and is rejected like null or
        // empty text.
        if (isNullOrEmpty(text) || text.trim().startsWith("?")) {
            throw new ProviderException("Operation", "No operation named in '" + text + "'.");
        }
        int q = text.indexOf('?');
        if (q != -1) {
            // Empty pairs, as from "a=1&&b=2" or a trailing '&', are skipped. A pair with no '='
            // sets its option to the empty string, so "list?flag" gives flag="".
            for (String pair : text.substring(q + 1).split("&")) {
                if (pair.length() == 0) {
                    continue;
                }
                int eq = pair.indexOf('=');
                try {
                    // Both name and value are URL-decoded as UTF-8: "a%20b" and "a+b" both give "a
                    // b". A malformed escape throws and is reported with the whole pair.
                    String name = java.net.URLDecoder.decode(eq == -1 ? pair : pair.substring(0, eq), "UTF-8");
                    options.setAttribute(name, eq == -1 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception e) {
                    // Options set from earlier pairs stay on the item when a later pair fails.
                    throw new ProviderException("Operation", "Bad option '" + pair + "' in operation " + text + ".", e);
                }
            }
            text = text.substring(0, q);
        }
        // Spaces around the name are dropped: " list ?a=1" gives "list".
        return text.trim();
    }

    /** The name an operation object goes by: its class's simple name. */
    public static String operationName(Operation operation) {
        return operation.getClass().getSimpleName();
    }

    /** The error code of a failure inside the named operation. */
    public static String errorCodeFor(String key) {
        return key;
    }

    public static boolean isNullOrEmpty(String s) {
        return StringUtils.isNullOrEmpty(s);
    }

    /** The root path the script's relative names start from: the request's, else the working folder. */
    private static String root(ScriptContext context) {
        // Without a request root path, relative names start from the process's working folder.
        return context.request.rootPath != null ? context.request.rootPath : System.getProperty("user.dir");
    }

    /** Replaces "~" with the root path. */
    public static String resolveTildePath(ScriptContext context, String path) {
        // Every '~' is replaced, not only a leading one.
        return path.replace("~", root(context));
    }

    /** The full, normalised form of a path, relative ones taken against the root path. */
    public static Resource resolveResource(ScriptContext context, String path) {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(root(context), path);
        }
        // Normalising removes "." and ".." segments: root "/app" and "a/../b.rsb" give
        // "/app/b.rsb".
        return new Resource(file.toPath().normalize().toString());
    }

    /** A file name taken against a folder, unless it is absolute. */
    public static String combine(ScriptContext context, String root, String file) {
        return StringUtils.combinePath(root, file);
    }

    /** Runs the tags of the node's children: the last elements when last is true, else the others. */
    static void runChildren(TagNode node, ScriptContext context, boolean last) throws ProviderException {
        for (TagNode child : node.getChildren()) {
            // Children whose tag is not a ScriptTag are skipped in both passes. Calling with
            // false, then true, runs the other tags before the LastTag ones.
            if (child.tag instanceof ScriptTag && (child.tag instanceof LastTag) == last) {
                ((ScriptTag) child.tag).execute(context);
            }
        }
    }

    /** The TLS protocol names of a comma list. */
    public static String[] parseProtocols(String text) {
        // Blank entries are kept as empty names: "a, ,b" gives three names, the middle one "".
        String[] parts = text.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    /** The script's column references, "Column=Table.Column" joined by commas. */
    public static String describeRelations(ScriptNode node) {
        StringBuilder sb = new StringBuilder();
        InfoTag info = node instanceof ScriptDocument ? ((ScriptDocument) node).getInfo() : null;
        if (info != null) {
            for (FieldMapInfo field : info.getInfo().getColumns()) {
                if (!isNullOrEmpty(field.getProperty("references"))) {
                    // The comma goes before every entry but the first, as in
                    // "Id=Orders.Id,CustId=Customers.Id".
                    sb.append(sb.length() == 0 ? "" : ",").append(field.getName()).append('=').append(field.getProperty("references"));
                }
            }
        }
        return sb.toString();
    }

    /** The address of the current request; empty when the script runs outside one. */
    public static String getBaseUrl() {
        RequestScope scope = CurrentRequest.get();
        return scope == null || scope.getRequest() == null ? "" : scope.getRequest().getUrl();
    }

    /**
     * The name when it is one of the engine's own inputs (paging and the like: a name with "@",
     * or one starting with "_"), which are stored as given; null otherwise.
     */
    public static String findBuiltIn(String name) {
        // "a@b" and "_page" are returned as given; "page" and null give null.
        return name != null && (name.indexOf('@') != -1 || name.startsWith("_")) ? name : null;
    }
}
