package TorbeNex;

/**
 * A tag bound to a script element, run when the script reaches it.
 */
public interface ScriptTag {
    /**
     * Runs the tag when the script reaches its element; a failure stops it with a
     * ProviderException.
     */
    void execute(ScriptContext context) throws ProviderException;
}
