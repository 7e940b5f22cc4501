package TorbeNex;

import java.util.Vector;

/**
 * One parsed script element: its name, attributes, body text and child elements, and the tag
 * instance bound to it (a ScriptTag; null for plain elements and for directives).
 */
public class TagNode {
    public final String name;
    public final Vector<TagAttribute> attributes = new Vector<TagAttribute>();
    public final SourceInfo sourcePosition;
    public final ScriptDocument script;
    public Object tag;

    private TagNode parent;
    private final Vector<TagNode> children = new Vector<TagNode>();
    private final StringBuilder body = new StringBuilder();

    public TagNode(String name, TagNode parent, ScriptDocument script, SourceInfo position) {
        this.name = name;
        this.parent = parent;
        this.script = script;
        this.sourcePosition = position;
    }

    public Vector<TagNode> getChildren() {
        return children;
    }

    public TagNode getParent() {
        return parent;
    }

    /**
     * Makes this node the parent of a chained node (else/elseif) without listing it among the
     * children, which run only when this node's condition holds.
     */
    public void registerChild(TagNode node) {
        node.parent = this;
    }

    /** The text content between the element's start and end tags. */
    public String getBody() {
        return body.toString();
    }

    void appendBody(String text) {
        body.append(text);
    }

    /** The value of the named attribute (case-insensitive), or null. */
    public String getAttribute(String attributeName) {
        for (TagAttribute a : attributes) {
            if (a.getName().equalsIgnoreCase(attributeName)) {
                return a.getValue();
            }
        }
        return null;
    }

    /** The element name without its prefix ("rsb:attr" gives "attr"). */
    public String getLocalName() {
        return name.substring(name.indexOf(':') + 1);
    }
}
