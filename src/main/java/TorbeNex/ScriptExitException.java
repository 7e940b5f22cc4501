package TorbeNex;

/**
 * Stops the running script; the items pushed so far stay the script's result.
 */
public class ScriptExitException extends ProviderException {
    public ScriptExitException(String message) {
        // ScriptContext.run recognises it by its type and ends quietly.
        super("Exit", message);
    }
}
