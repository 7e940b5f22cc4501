package TorbeNex;

import java.text.MessageFormat;

/**
 * Makes the error a function reports.
 */
public final class FunctionError {
    private FunctionError() {
    }

    /** Makes an error "function: message", the message formatted with args. */
    public static ProviderException create(String function, String message, Object[] args) {
        // Placeholders such as {0} take args; "SUM" with "bad {0}" and [x] gives "SUM: bad x".
        return ErrorFactory.create(new ErrorInfo(ErrorCategory.SQL, function + ": " + MessageFormat.format(message, args)));
    }
}
