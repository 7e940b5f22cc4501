package TorbeNex;

import java.util.Hashtable;
import java.util.Map;

/**
 * Connection properties by name, ignoring case; a name not set falls back to the defaults.
 */
public class ConnectionProperties {
  private final Hashtable<String, String> values = new Hashtable<String, String>();
  private final ConnectionProperties defaults;

  public ConnectionProperties(Map properties, ConnectionProperties defaults) {
    this.defaults = defaults;
    if (properties != null) {
      for (Object key : properties.keySet()) {
        Object value = properties.get(key);
        // Names are stored lower-cased and null values as "", so a key set to null still hides the
        // default.
        values.put(key.toString().toLowerCase(), value == null ? "" : value.toString());
      }
    }
  }

  /** Properties from a name=value;... connection string. */
  public ConnectionProperties(String connectionString) {
    this(PropertyFileReader.parse(connectionString), null);
  }

  public String get(String name) {
    String v = values.get(name.toLowerCase());
    // Defaults are consulted only when the name is absent here, not when its value is empty.
    return v == null && defaults != null ? defaults.get(name) : v;
  }
}
