package TorbeNex;

/**
 * A script operation (push op=..., call op=...): reads its inputs from the context's input cursor
 * and writes each result item to the output cursor, ending each with endItem().
 */
public interface Operation extends RecordSource {
    /**
     * Call the context's endItem() after filling each result item.
     */
    void execute(OperationContext context) throws ProviderException;

    String getDescription();
}
