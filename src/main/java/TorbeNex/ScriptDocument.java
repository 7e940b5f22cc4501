package TorbeNex;

import java.util.Vector;

/**
 * A parsed script: its top-level elements and the directives (imports) to act on before it runs.
 * Running it runs each top-level tag; the items it pushes go to the context's result.
 */
public class ScriptDocument implements ScriptNode {
    public final String name;
    /** The folder the script's relative includes are resolved against, or null. */
    public final String directory;
    /**
     * A directive's element stays in the tree with a null tag.
     */
    final Vector<TagNode> nodes = new Vector<TagNode>();
    final Vector<ScriptDirective> directives = new Vector<ScriptDirective>();

    public ScriptDocument(String name, String directory) {
        this.name = name;
        this.directory = directory;
    }

    /** Parses script text. */
    public static ScriptDocument parse(String name, String directory, String text) throws TagException {
        ScriptDocument document = new ScriptDocument(name, directory);
        ScriptParser.parse(document, text);
        return document;
    }

    @Override
    public void prepare(ScriptContext context, boolean flag) throws ProviderException {
        // Every import loads before the first tag runs, so a tag may use an operation imported
        // after it in the text.
        for (ScriptDirective directive : directives) {
            directive.resolveAndLoad(context);
        }
        for (TagNode node : nodes) {
            // Elements with no tag, or with a tag that is not a ScriptTag, are skipped.
            if (node.tag instanceof ScriptTag) {
                ((ScriptTag) node.tag).execute(context);
            }
        }
    }

    @Override
    public void executeNext(ScriptContext context, Item item) throws ProviderException {
        // With no enclosing push, the items go straight into the context's result.
        context.pushItem(item);
    }

    /** The first top-level element (the rsb:script block), or null. */
    public TagNode getRoot() {
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    /** The script's rsb:info, or null when it has none. */
    public InfoTag getInfo() {
        TagNode root = getRoot();
        if (root != null) {
            // Only direct children of the root are searched, and the first match wins.
            for (TagNode child : root.getChildren()) {
                if (child.tag instanceof InfoTag) {
                    return (InfoTag) child.tag;
                }
            }
        }
        return null;
    }

    /** The methods the script's method blocks offer, upper-case, in order ("GET,POST"). */
    public String getMethods() {
        StringBuilder sb = new StringBuilder();
        TagNode root = getRoot();
        if (root != null) {
            for (TagNode child : root.getChildren()) {
                if (child.tag instanceof ScriptBlockTag && ((ScriptBlockTag) child.tag).getMethod() != null) {
                    // Only the case changes. A block written "get, post" adds "GET, POST" with its
                    // space kept. With no method blocks the result is "".
                    sb.append(sb.length() == 0 ? "" : ",").append(((ScriptBlockTag) child.tag).getMethod().toUpperCase());
                }
            }
        }
        return sb.toString();
    }
}
