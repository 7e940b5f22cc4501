package TorbeNex;

/**
 * How much of a statement the data source can run.
 */
public enum CapabilityLevel {
    /**
     * Complete: the source runs the whole statement; None: it runs none of it.
     */
    Complete,
    None
}
