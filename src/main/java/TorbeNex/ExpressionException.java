package TorbeNex;

/**
 * An expression that does not parse or cannot be evaluated.
 */
public class ExpressionException extends ProviderException {
    public ExpressionException(String message) {
        // Errors of this class always carry the code "Expression" with the given message.
        super("Expression", message);
    }
}
