package TorbeNex;

/**
 * What one run of an operation sees: the script context, its resolved inputs, the current item,
 * and the output record it fills; endItem() hands the filled record on as one result item.
 */
public class OperationContext {
    private final ScriptContext context;
    private final ItemCursor input;
    private final ItemCursor output;
    private final ItemConsumer consumer;

    public OperationContext(ScriptContext context, ItemCursor input, ItemCursor current, ItemCursor output, ItemConsumer consumer) {
        this.context = context;
        this.input = input;
        this.output = output;
        this.consumer = consumer;
    }

    public ScriptContext getContext() {
        return context;
    }

    public ItemCursor getInput() {
        return input;
    }

    public ItemCursor getOutput() {
        return output;
    }

    /** A context attribute, such as "interruptcallback". */
    public Object getAttribute(String name) {
        return context.getAttribute(name);
    }

    /** A feed whose rows become this operation's result items. */
    public ResultFeed getFeed() {
        // Each call makes a new feed tied to this context.
        return new ResultFeed(this);
    }

    /**
     * Hands the output record on as one result item and empties it for the next one (the
     * engine's own "_" attributes stay).
     */
    public void endItem() throws ProviderException {
        // Order matters: the item and the "_" attributes are taken before the record is emptied.
        Item out = output.getItem();
        Item item = out.filter("*", true);
        Item kept = out.filter("_*", false);
        // Empties the record, then restores the "_" attributes so they carry over to the next
        // item.
        out.remove("*");
        out.copyFrom(kept);
        consumer.executeNext(context, item);
    }
}
