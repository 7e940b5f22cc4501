package TorbeNex;

import java.sql.SQLException;
import java.util.HashSet;

/**
 * Base of the JDBC driver: checks connection property names against the set the driver knows.
 */
public abstract class BaseDriver {

	public BaseDriver() {
	}

	/**
	 * Rejects a property name that is not in the set, naming it in the message.
	 */
	protected void checkPropertyName(HashSet<String> names, String name) throws SQLException {
		// HashSet.contains is case-sensitive, so a name must match the set's spelling exactly.
		if (!names.contains(name)) {
			throw new SQLException("The connection property '" + name + "' is not recognized.");
		}
	}
}
