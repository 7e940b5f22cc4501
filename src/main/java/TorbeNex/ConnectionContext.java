package TorbeNex;

import java.util.Hashtable;

/**
 * The per-connection state the script engine and the executors share.
 */
public class ConnectionContext {
    private ConnectionManager manager;
    private Hashtable<String, Object> properties = new Hashtable<String, Object>();

    public ConnectionContext(ConnectionManager manager) {
        this.manager = manager;
    }

    public ConnectionManager getConnectionManager() {
        return manager;
    }

    /** The connection's merged properties, keyed by lower-case name. */
    public void setProperties(Hashtable<String, Object> properties) {
        this.properties = properties;
    }

    /** A connection property as text, or null when it is not set. */
    public String getProperty(String name) {
        Object value = properties.get(name.toLowerCase());
        return value == null ? null : value.toString();
    }

    /** Lets go of the connection. */
    public void close() {
        manager = null;
    }
}
