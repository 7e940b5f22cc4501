package TorbeNex;

/**
 * The script element: the root of every script, and a method block (method="GET", or a comma
 * list) whose body runs only when the request's method (data:httpmethod; GET when unset) is one
 * of them.
 */
public class ScriptBlockTag implements ScriptTag {
    /**
     * Any of these element names binds this tag.
     */
    static final TagDefinition tagDefinition = new TagDefinition("script", "rsb:script", "api:script", "arc:script");

    private final TagNode node;
    private final String tagName;
    private String method;

    public ScriptBlockTag(TagNode node) throws TagException {
        this.node = node;
        this.tagName = tagDefinition.resolveTagName(node);
        for (TagAttribute attribute : node.attributes) {
            if (attribute.getName().equalsIgnoreCase("method")) {
                this.method = attribute.getValue();
            } else if (!attribute.getName().toLowerCase().startsWith("xmlns")) {
                throw new TagException(tagName, "Unknown attribute " + attribute.getName() + ".", node);
            }
        }
    }

    /** The methods of a method block as written, or null for the root block. */
    public String getMethod() {
        return method;
    }

    @Override
    public void execute(ScriptContext context) throws ProviderException {
        if (method != null) {
            String current = context.getData().getValue("data:httpmethod");
            // Spaces are stripped so "GET, POST" splits cleanly. The match must ignore case: the
            // stored method is lower-case, the default is "get", and blocks write "GET".
            if (!StringUtils.contains(StringUtils.split(method.replace(" ", ""), ","), current == null ? "get" : current, true)) {
                return;
            }
        }
        // The position is set only for a block that runs, so a skipped block leaves it unchanged.
        context.setPosition(node.sourcePosition);
        context.enterTag(this);
        try {
            ScriptUtils.runChildren(node, context, false);
        } catch (ProviderException e) {
            // The error is reported and then rethrown unchanged. The finally pops the tag either
            // way, which keeps the tag stack balanced.
            context.handleError(this, e);
            throw e;
        } finally {
            context.exitTag(this);
        }
    }
}
