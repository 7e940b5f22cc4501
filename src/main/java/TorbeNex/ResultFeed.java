package TorbeNex;

/**
 * The row channel between a script run and its reader. An operation writes rows through it
 * (put, then commit for each row; get reads an input such as "rows@next"); the reader of a
 * script run takes the pushed items with hasNext/next (see ContextResultFeed).
 */
public class ResultFeed {
    protected OperationContext operation;

    protected ResultFeed() {
    }

    public ResultFeed(OperationContext operation) {
        this.operation = operation;
    }

    /** An input value of the running operation, or null. */
    public String get(String name) {
        return operation.getInput().getValue(name);
    }

    /** The row being filled. */
    public DataRecord currentRow() {
        return operation.getOutput();
    }

    public void put(String name, String value) {
        operation.getOutput().set(name, value);
    }

    /** Emits the row being filled as one result item and starts the next. */
    public void commit() throws ProviderException {
        operation.endItem();
    }

    public boolean hasNext() throws ProviderException {
        return false;
    }

    public Item next() throws ProviderException {
        throw new ProviderException("NoMoreItems", "The feed has no more items.");
    }
}
