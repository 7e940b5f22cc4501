package TorbeNex;

/**
 * Thrown by a tag's action="continue": skips to the next item of the enclosing call or enum loop.
 */
public class ContinueSignal extends ProviderException {
    public ContinueSignal(TagNode node) {
        // The message is for a signal that no call or enum loop catches.
        super("Continue", "continue outside a call or enum loop.");
    }
}
