package TorbeNex;

/**
 * The request the current thread serves, if any. A JDBC statement runs outside any HTTP request,
 * so there is none unless a caller sets one.
 */
public class CurrentRequest {
    private static final ThreadLocal<RequestScope> current = new ThreadLocal<RequestScope>();

    private CurrentRequest() {
    }

    public static RequestScope get() {
        return current.get();
    }

    /** Sets (or, with null, clears) the current thread's request. */
    public static void set(RequestScope scope) {
        if (scope == null) {
            current.remove();
        } else {
            current.set(scope);
        }
    }
}
