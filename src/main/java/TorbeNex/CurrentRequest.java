package TorbeNex;

/**
 * The request the current thread serves, if any. A JDBC statement runs outside any HTTP request,
 * so there is none.
 */
public class CurrentRequest {
    private static final ThreadLocal<RequestScope> current = new ThreadLocal<RequestScope>();

    private CurrentRequest() {
    }

    public static RequestScope get() {
        // Null when no scope is held for this thread.
        return current.get();
    }
}
