package TorbeNex;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * The state of one script run: its named items (the input item "_input", "_meta"), the current,
 * output and result items, the operation that takes the next result items, the output stream
 * that tags such as includec write to, and the items the script pushed.
 */
public class ScriptContext {

    /** The request the script runs for. */
    public static class Request {
        /** The folder relative library and file names are resolved against. */
        public String rootPath;
        /** "info" runs the script for its description only. */
        public String mode;
    }

    /** Connection settings the script's operations read. */
    public static class Settings {
        public String databaseName;
        public String proxyServer;
        public String proxyPort;
        public String proxyUser;
        public String proxyPassword;
        public String proxySsl;
        public String proxyAuthScheme;
        public String proxyAuto;
        public String[] sslEnabledProtocols;
        public String connectionString;
        public String serverNumber;
        public String relations;
    }

    public final Request request = new Request();
    public final Settings settings = new Settings();
    /** The paths of the scripts being run, innermost on top. */
    public final Stack<String> pathStack = new Stack<String>();

    private final ConnectionManager manager;
    private final ScriptNode node;
    private final OutputStream outputStream;
    private final Hashtable<String, Item> items = new Hashtable<String, Item>();
    private final Item data = new Item();
    private final Item output = new Item();
    private final Item result = new Item();
    private Item current;
    private final Stack<ScriptNode> nextNodes = new Stack<ScriptNode>();
    private final Vector<Item> results = new Vector<Item>();
    private final ScriptLibraries libraries = new ScriptLibraries();
    private final Hashtable<String, Object> streams = new Hashtable<String, Object>();
    private final Hashtable<String, Object> attributes = new Hashtable<String, Object>();
    private final Stack<Object> tags = new Stack<Object>();
    private SourceInfo position;

    /**
     * @param secondaryStream not written by any tag here
     * @param action          how ConnectionManager was asked to run (8: no request data)
     */
    public ScriptContext(ConnectionManager manager, ScriptNode node, OutputStream os, OutputStream secondaryStream, ExecuteOptions options, int action) {
        this.manager = manager;
        this.node = node;
        this.outputStream = os;
        // Item keys are stored lower-case. These names already are, so getItem("_INPUT") finds
        // them too.
        items.put("_input", new Item());
        items.put("_meta", new Item());
        // The input stays the current item until setCurrentItem or prepareInput replaces it.
        this.current = getInputItem();
        if (options != null) {
            request.rootPath = options.rootPath;
            request.mode = options.mode;
            if (options.method != null) {
                // Stored lower-case. When it is unset, ScriptBlockTag treats the request as "get".
                data.set("data:httpmethod", options.method.toLowerCase());
            }
        }
    }

    /** Runs the script, collecting the items it pushes; an exit ends it quietly. */
    void run() throws ProviderException {
        // A node that is not a document pushes "", so the pop in finally always has an entry to
        // remove.
        pathStack.push(node instanceof ScriptDocument ? ((ScriptDocument) node).name : "");
        try {
            // Only an exit is absorbed here. Every other ProviderException reaches the caller.
            node.prepare(this, false);
        } catch (ScriptExitException e) {
            // The script ended itself; what it pushed so far is its result.
        } finally {
            pathStack.pop();
        }
    }

    public ConnectionManager getConnectionManager() {
        return manager;
    }

    public ScriptNode getNode() {
        return node;
    }

    public Item getData() {
        return data;
    }

    /** The named item, or null when there is none. */
    public Item getItem(String name) {
        // Lookup ignores case. A null name returns null instead of throwing.
        return name == null ? null : items.get(name.toLowerCase());
    }

    public void setItem(String name, Item item) {
        // A null name or a null item throws, since Hashtable takes neither.
        items.put(name.toLowerCase(), item);
    }

    public Item getInputItem() {
        return items.get("_input");
    }

    public Item getCurrentItem() {
        return current;
    }

    public void setCurrentItem(Item item) {
        this.current = item;
    }

    public Item getOutputItem() {
        return output;
    }

    public Item getResultItem() {
        return result;
    }

    /** Starts the input over as the current item once the inputs are set. */
    public void prepareInput() {
        this.current = getInputItem();
    }

    /** Where an operation hands its result items: the innermost push or call, else the result. */
    public ScriptNode getNextNode() {
        // With no push or call open, items go to resultNode and from there into the results.
        return nextNodes.isEmpty() ? resultNode : nextNodes.peek();
    }

    /** Takes the items of an operation run outside any push or call into the result. */
    private final ScriptNode resultNode = new ScriptNode() {
        public void prepare(ScriptContext context, boolean flag) {
        }

        public void executeNext(ScriptContext context, Item item) {
            pushItem(item);
        }
    };

    public void pushNextNode(ScriptNode next) {
        // Every push must be matched by popNextNode. Popping with nothing open throws
        // EmptyStackException.
        nextNodes.push(next);
    }

    public void popNextNode() {
        nextNodes.pop();
    }

    /** Adds an item to the script's result (without its "_" attributes). */
    public void pushItem(Item item) {
        // Results keep the order in which items were pushed.
        results.add(item.filter("*", true));
    }

    public Vector<Item> getResults() {
        return results;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void setInputStream(String name, InputStream stream) {
        // Input and output streams share one case-insensitive name space, so a later set under the
        // same name replaces either kind.
        streams.put(name.toLowerCase(), stream);
    }

    public void setOutputStream(String name, OutputStream stream) {
        streams.put(name.toLowerCase(), stream);
    }

    public Object getAttribute(String name) {
        return attributes.get(name.toLowerCase());
    }

    public void setAttribute(String name, Object value) {
        // Names ignore case. A null value throws, since Hashtable refuses nulls.
        attributes.put(name.toLowerCase(), value);
    }

    public ScriptLibraries getLibraries() {
        return libraries;
    }

    /** The operation of that name: an imported one first, then a registered one. */
    public Operation findOperation(String key) throws ProviderException {
        // An imported operation shadows a registered operation of the same name.
        Operation op = libraries.find(key);
        if (op == null) {
            op = OperationRegistry.find(key);
        }
        if (op == null) {
            // This method never returns null; a missing name is always an error.
            throw new ProviderException("UnknownOperation", "Unknown operation: " + key + ".");
        }
        return op;
    }

    public void setPosition(SourceInfo position) {
        this.position = position;
    }

    public void enterTag(Object tag) {
        tags.push(tag);
    }

    public void exitTag(Object tag) {
        // An extra exit is ignored rather than throwing from a finally block. Whatever tag is
        // passed, the top entry is popped.
        if (!tags.isEmpty()) {
            tags.pop();
        }
    }

    /**
     * Called by a tag before it rethrows an error. No tag here handles errors, so every error,
     * and every break, continue or exit, goes on to the caller unchanged.
     */
    public void handleError(Object tag, ProviderException error) throws ProviderException {
    }
}
