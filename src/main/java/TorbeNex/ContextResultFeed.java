package TorbeNex;

/**
 * The feed ConnectionManager.execute returns: the script runs on the first hasNext() or next(),
 * and the feed then yields the items it pushed, in order.
 */
public class ContextResultFeed extends ResultFeed {
    private final ScriptContext context;
    private boolean ran = false;
    private int index = 0;

    public ContextResultFeed(ScriptContext context) {
        this.context = context;
    }

    /** The run's context, for ConnectionManager.setInputParams before the first read. */
    public ScriptContext getContext() {
        return context;
    }

    @Override
    public boolean hasNext() throws ProviderException {
        if (!ran) {
            // ran is set before the script runs, so a run that throws is not started again on the
            // next call.
            ran = true;
            context.run();
        }
        return index < context.getResults().size();
    }

    @Override
    public Item next() throws ProviderException {
        if (!hasNext()) {
            // Past the last result, the base class's next decides what happens.
            return super.next();
        }
        return context.getResults().get(index++);
    }
}
