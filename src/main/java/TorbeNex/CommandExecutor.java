package TorbeNex;

/**
 * Runs one parsed statement against the Cvent API for the operation caller: a SELECT page
 * (CrmDataFetcher), an INSERT (CventInsertHandler), an UPDATE (CventUpdateHandler) or a DELETE
 * (DeleteCommand).
 */
public interface CommandExecutor {
    /**
     * The query arrives already parsed; failures are thrown as ProviderException.
     */
    void execute(ConnectionContext connection, ParsedQuery query, ExecutionContext context) throws ProviderException;
}
