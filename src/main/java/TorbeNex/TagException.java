package TorbeNex;

/**
 * A script element used wrongly, or failing while it runs: the message gives the tag name and the
 * element's position.
 */
public class TagException extends ProviderException {
    public TagException(String tagName, String message, TagNode node) {
        super("ScriptTag", (tagName == null ? "" : tagName + ": ") + message
                + (node != null && node.sourcePosition != null ? " (" + node.sourcePosition + ")" : ""));
    }
}
