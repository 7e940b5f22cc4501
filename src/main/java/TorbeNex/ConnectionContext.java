package TorbeNex;

/**
 * The per-connection state the script engine and the executors share.
 */
public class ConnectionContext {
    private ConnectionManager manager;

    public ConnectionContext(ConnectionManager manager) {
        this.manager = manager;
    }

    public ConnectionManager getConnectionManager() {
        return manager;
    }

    /** Lets go of the connection. */
    public void close() {
        manager = null;
    }
}
