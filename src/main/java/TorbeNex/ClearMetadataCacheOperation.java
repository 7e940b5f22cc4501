package TorbeNex;

/**
 * coreClearMetadataCache (SYS_CLEARMETADATACACHE): forgets the cached description of the table
 * or procedure named by the input Name, or of all of them.
 */
public class ClearMetadataCacheOperation implements Operation {

    @Override
    public void execute(OperationContext context) throws ProviderException {
        // Name picks one table or procedure; without it, the class note says every cached
        // description is cleared.
        context.getContext().getConnectionManager().getMetaDataProvider().clearCache(context.getInput().getValue("Name"));
    }

    @Override
    public String getDescription() {
        return "Clears the metadata cache.";
    }
}
