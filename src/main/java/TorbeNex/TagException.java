package TorbeNex;

/**
 * A script element used wrongly, or failing while it runs: carries the tag name and the
 * element's position.
 */
public class TagException extends ProviderException {
    private final String tagName;
    private final transient TagNode node;

    public TagException(String tagName, String message, TagNode node) {
        super("ScriptTag", (tagName == null ? "" : tagName + ": ") + message
                + (node != null && node.sourcePosition != null ? " (" + node.sourcePosition + ")" : ""));
        this.tagName = tagName;
        this.node = node;
    }

    public String getTagName() {
        return tagName;
    }

    public TagNode getNode() {
        return node;
    }
}
