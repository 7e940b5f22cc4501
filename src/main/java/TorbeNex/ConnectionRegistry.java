package TorbeNex;

import java.util.Hashtable;

/**
 * Process-wide registry of connection configurations, looked up by connection string.
 */
public class ConnectionRegistry {
	private static final ConnectionRegistry instance = new ConnectionRegistry();
	private final Hashtable<String, ConnectionConfig> configs = new Hashtable<String, ConnectionConfig>();

	public static ConnectionRegistry getInstance() {
		return instance;
	}

	/** The configuration registered for this exact connection string, or null. */
	public ConnectionConfig find(String connectionString) {
		// The lookup is an exact, case-sensitive match on the whole string.
		return connectionString == null ? null : configs.get(connectionString);
	}

	/**
	 * Only builds a config; nothing here adds it to configs.
	 */
	public ConnectionConfig createConnectionConfig(String kind, String location, Hashtable<String, Object> properties, Hashtable<String, Object> foreignProperties) {
		return new ConnectionConfig(kind, location, properties, foreignProperties);
	}
}
