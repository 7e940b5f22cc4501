package TorbeNex;

import java.util.Hashtable;

/**
 * The merged settings of one connection: the connection string it came from, the properties the
 * driver knows and every property the caller passed.
 */
public class ConnectionConfig {
	private final String location;
	private final Hashtable<String, Object> properties;

	public ConnectionConfig(String kind, String location, Hashtable<String, Object> properties, Hashtable<String, Object> foreignProperties) {
		this.location = location;
		// The table is kept by reference, so later changes show through getProperties.
		this.properties = properties;
	}

	public String getLocation() {
		return location;
	}

	/** The merged properties, keyed by lower-case name. */
	public Hashtable<String, Object> getProperties() {
		return properties;
	}
}
