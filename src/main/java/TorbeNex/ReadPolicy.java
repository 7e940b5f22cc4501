package TorbeNex;

/**
 * How a table must be read for a condition on one of its columns.
 */
public class ReadPolicy {
    /**
     * Scan: read the table once. Ultimate: the table can only be read for a given value of the
     * column, so an IN list is read once per value.
     */
    public enum Mode {
        Scan,
        Ultimate
    }

    /**
     * Set once. getMode returns the mode given to the constructor.
     */
    private final Mode mode;

    /** batchSize: values per read; -1 means one value per read. */
    public ReadPolicy(Mode mode, int batchSize) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }
}
