package TorbeNex;

/**
 * Takes the items an operation produces, one at a time.
 */
public interface ItemConsumer {
    /**
     * Each call receives one item together with the context of the running script.
     */
    void executeNext(ScriptContext context, Item item) throws ProviderException;
}
