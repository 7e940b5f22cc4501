package TorbeNex;

/**
 * Thrown by a tag's action="break": ends the enclosing call or enum loop.
 */
public class BreakSignal extends ProviderException {
    public BreakSignal(TagNode node) {
        // This message shows only when no enclosing call or enum loop catches the signal.
        super("Break", "break outside a call or enum loop.");
    }
}
