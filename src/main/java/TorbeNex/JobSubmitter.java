package TorbeNex;

import java.util.List;

/**
 * Runs a bulk job for a connection and fails when the job reports rows it could not write.
 */
public class JobSubmitter {
    private final ConnectionContext connection;
    private final BulkOperation operation;

    public JobSubmitter(ConnectionContext connection, BulkOperation operation) {
        this.connection = connection;
        this.operation = operation;
    }

    public void submit() throws Exception {
        operation.runJob();
        List<? extends DataRecord> failed = operation.getFailedRows();
        // A null list counts as no failures. One failed row fails the whole submit, after the job
        // has already run.
        if (failed != null && failed.size() > 0) {
            throw new ProviderException("BulkJobFailed", failed.size() + " rows of the bulk job failed.");
        }
    }
}
