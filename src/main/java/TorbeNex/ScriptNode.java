package TorbeNex;

/**
 * Something a script context runs: a parsed script, an operation, or a push/call tag that takes
 * the items of the operation it runs.
 */
public interface ScriptNode extends ItemConsumer {
    /**
     * ScriptContext.run calls this on the script with flag false.
     */
    void prepare(ScriptContext context, boolean flag) throws ProviderException;
}
