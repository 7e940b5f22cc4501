package TorbeNex;

/**
 * The query processor of a source that filters and sorts nothing: all of WHERE and ORDER BY run
 * in memory.
 */
public class DefaultQueryProcessor extends QueryProcessor {
    public DefaultQueryProcessor(ConnectionContext connection, MetaDataProvider metaDataProvider) {
        // Only the connection is kept; the runner passes null for both arguments.
        this.connection = connection;
    }
}
