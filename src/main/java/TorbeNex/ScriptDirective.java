package TorbeNex;

/**
 * An element acted on once, before the script runs (such as import); it binds no tag.
 */
public interface ScriptDirective {
    /**
     * Runs before any top-level tag, in the order the directives were parsed.
     */
    void resolveAndLoad(ScriptContext context) throws ProviderException;
}
