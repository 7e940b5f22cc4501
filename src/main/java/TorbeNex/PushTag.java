/*
 * Script tag that adds items to the script's result. The constructor accepts only the op and item
 * attributes and throws TagException for any other. execute records the source position, enters
 * the tag, and then does one of three things: it runs an operation with this tag registered as the
 * next node, so each result arrives in executeNext and is pushed; it pushes a named item; or it
 * pushes the current item. Errors go to the context's handler and are rethrown, and exitTag runs
 * on every path.
 */
package TorbeNex;

/**
 * The push element: with op, runs the operation and pushes each item it returns to the script's
 * result; without op, pushes the item named by item, or the current item.
 */
public class PushTag implements ScriptTag, ScriptNode {
    static final TagDefinition tagDefinition = new TagDefinition("push", "rsb:push", "api:push", "arc:push");

    private final TagNode node;
    private final String tagName;
    private AttributeExpression op;
    private AttributeExpression item;

    public PushTag(TagNode node) throws TagException {
        this.node = node;
        this.tagName = tagDefinition.resolveTagName(node);
        for (TagAttribute a : node.attributes) {
            if (a.getName().equalsIgnoreCase("op")) {
                op = new AttributeExpression(a.getValue(), node);
            } else if (a.getName().equalsIgnoreCase("item")) {
                item = new AttributeExpression(a.getValue(), node);
            } else {
                throw new TagException(tagName, "Unknown attribute " + a.getName() + ".", node);
            }
        }
    }

    @Override
    public void execute(ScriptContext context) throws ProviderException {
        context.setPosition(node.sourcePosition);
        context.enterTag(this);
        try {
            // op takes precedence when both op and item are given.
            if (op != null) {
                OperationExecutor executor = new OperationExecutor(op.evaluate(context));
                // This tag is registered around prepare so the executor's results come back
                // through executeNext, and popNextNode in finally keeps the stack balanced if
                // prepare throws.
                context.pushNextNode(this);
                try {
                    executor.prepare(context, false);
                } finally {
                    context.popNextNode();
                }
            } else if (item != null) {
                String name = item.evaluate(context);
                Item pushed = context.getItem(name);
                // An unknown item name is an error, not a silent no-op.
                if (pushed == null) {
                    throw new TagException(tagName, "Item " + name + " does not exist.", node);
                }
                context.pushItem(pushed);
            } else {
                context.pushItem(context.getCurrentItem());
            }
        } catch (ProviderException e) {
            context.handleError(this, e);
            throw e;
        } finally {
            context.exitTag(this);
        }
    }

    @Override
    public void prepare(ScriptContext context, boolean flag) throws ProviderException {
        // Preparing runs the tag at once, and flag is not used.
        execute(context);
    }

    @Override
    public void executeNext(ScriptContext context, Item result) {
        context.pushItem(result);
    }
}
