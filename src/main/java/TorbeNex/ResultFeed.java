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
        // The protected constructor leaves operation null for subclasses to set. Every method that
        // reads it needs it set first.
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
        // After commit, put writes to the next row.
        operation.endItem();
    }

    /**
     * The base feed has no reader side: hasNext is always false and next always throws. Subclasses
     * that are read override both.
     */
    public boolean hasNext() throws ProviderException {
        return false;
    }

    public Item next() throws ProviderException {
        throw new ProviderException("NoMoreItems", "The feed has no more items.");
    }

    /** The script run the feed belongs to. */
    public ScriptContext getContext() {
        return operation.getContext();
    }

    /** The row being filled, as a record whose values can be read and set. */
    public ItemCursor getRecord() {
        return operation.getOutput();
    }

    public DataRecord getRow() {
        return currentRow();
    }

    public ItemCursor getBody() {
        return getRecord();
    }

    /** A fresh record not tied to the feed (for rows kept apart, such as bulk results). */
    public ItemCursor newResult() {
        return new ItemCursor(new Item());
    }

    public void setValue(String name, String value) {
        put(name, value);
    }

    public void setOutput(String name, String value) {
        put(name, value);
    }

    /** Adds one more value to a multi-valued entry of the row being filled. */
    public void add(String name, String value) {
        operation.getOutput().getItem().add(name, value);
    }

    public void commitRow() throws ProviderException {
        commit();
    }

    public void writeRow() throws ProviderException {
        commit();
    }

    /** Empties the row being filled (the engine's own "_" attributes stay). */
    public void clearRow() {
        Item out = operation.getOutput().getItem();
        // The "_" attributes are copied before everything is removed, then restored. Removing
        // first would lose them.
        Item kept = out.filter("_*", false);
        out.remove("*");
        out.copyFrom(kept);
    }

    /** Keeps the next-page token a response gave, for the reader of the run ("rows@next"). */
    public void setNextPage(String token) {
        // A null token leaves any earlier token in place.
        if (token != null) {
            getContext().setAttribute("rows@next", token);
        }
    }
}
