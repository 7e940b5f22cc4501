package TorbeNex;

/**
 * How much of a statement the data source runs: Complete, or None when memory must do part of it.
 * After processClause it also carries the split.
 */
public class QueryCapability {
    private CapabilityLevel level;
    private ProcessingResult result;

    public QueryCapability(CapabilityLevel level) {
        this.level = level;
    }

    public void setLevel(CapabilityLevel level) {
        this.level = level;
    }

    /** Gets the split made by processClause, or null. */
    public ProcessingResult getResult() {
        return result;
    }

    /**
     * Package-private, so only classes in this package attach a split; until one does, getResult
     * returns null.
     */
    void setResult(ProcessingResult result) {
        this.result = result;
    }
}
