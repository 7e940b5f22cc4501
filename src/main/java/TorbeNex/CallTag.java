package TorbeNex;

/**
 * The call element: runs the operation op and, for each item it returns, runs its body with that
 * item as the current item (also named by out when given); its last elements run once after the
 * last item. A break ends the loop and a continue goes on with the next item.
 */
public class CallTag implements ScriptTag, ScriptNode {
    static final TagDefinition tagDefinition = new TagDefinition("call", "rsb:call", "api:call", "arc:call");

    private final TagNode node;
    private final String tagName;
    private AttributeExpression op;
    private AttributeExpression out;
    private int count;

    public CallTag(TagNode node) throws TagException {
        this.node = node;
        this.tagName = tagDefinition.resolveTagName(node);
        // Attribute names match in any case, and output is another name for out; any other
        // attribute is rejected.
        for (TagAttribute a : node.attributes) {
            if (a.getName().equalsIgnoreCase("op")) {
                op = new AttributeExpression(a.getValue(), node);
            } else if (a.getName().equalsIgnoreCase("out") || a.getName().equalsIgnoreCase("output")) {
                out = new AttributeExpression(a.getValue(), node);
            } else {
                throw new TagException(tagName, "Unknown attribute " + a.getName() + ".", node);
            }
        }
        if (op == null) {
            throw new TagException(tagName, "Attribute 'op' must be specified for " + tagName + ".", node);
        }
    }

    @Override
    public void execute(ScriptContext context) throws ProviderException {
        context.setPosition(node.sourcePosition);
        context.enterTag(this);
        // count is saved and restored because the same tag can run again inside its own body; it
        // counts this run's items only.
        int outer = count;
        count = 0;
        try {
            OperationExecutor executor = new OperationExecutor(op.evaluate(context));
            // Registering this tag makes the executor call executeNext once per returned item.
            context.pushNextNode(this);
            try {
                executor.prepare(context, false);
            } catch (BreakSignal b) {
                // The loop ends here.
            } finally {
                // In finally, so the tag is popped even after a break or an error.
                context.popNextNode();
            }
            // The last elements run once, only when at least one item came; with no items they
            // never run.
            if (count > 0) {
                ScriptUtils.runChildren(node, context, true);
            }
        } catch (ProviderException e) {
            // The error is reported to the context, then passed on.
            context.handleError(this, e);
            throw e;
        } finally {
            count = outer;
            context.exitTag(this);
        }
    }

    @Override
    public void prepare(ScriptContext context, boolean flag) throws ProviderException {
        execute(context);
    }

    /** Runs the body for one item the operation returned. */
    @Override
    public void executeNext(ScriptContext context, Item item) throws ProviderException {
        count++;
        // The outer current item is restored in finally, even when the body fails.
        Item saved = context.getCurrentItem();
        context.setCurrentItem(item);
        if (out != null) {
            // Evaluated after the item is set, so out can refer to it.
            context.setItem(out.evaluate(context), item);
        }
        try {
            ScriptUtils.runChildren(node, context, false);
        } catch (ContinueSignal c) {
            // Go on with the next item.
        } finally {
            context.setCurrentItem(saved);
        }
    }
}
