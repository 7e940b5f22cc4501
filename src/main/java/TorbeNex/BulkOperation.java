package TorbeNex;

import java.util.List;

/**
 * A bulk job that JobSubmitter runs: runJob sends it and reads its results.
 */
public interface BulkOperation {
    /**
     * Call this first; getFailedRows reports that run.
     */
    void runJob() throws Exception;

    /** The rows the job could not write, or null when it does not tell them apart. */
    List<? extends DataRecord> getFailedRows() throws Exception;
}
