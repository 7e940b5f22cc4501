package TorbeNex;

import cdata.jdbc.cvent.CventConnection;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * Static helpers of the JDBC layer.
 */
public class ConnectionHelper {

	/** The connection string as it is used; null becomes empty. */
	public static String resolveConnectionString(String connectionString) {
		// Null becomes "", so callers need no null check.
		return connectionString == null ? "" : connectionString;
	}

	/** Passes a SQLException on as it is and wraps anything else, keeping its message. */
	public static SQLException toSQLException(Exception e) {
		if (e instanceof SQLException) {
			// The same instance comes back, with its SQLState unchanged.
			return (SQLException) e;
		}
		// A ProviderException's code becomes the SQLState; other exceptions get none, and the
		// original is kept as the cause.
		String state = e instanceof ProviderException ? ((ProviderException) e).getCode() : null;
		return new SQLException(StringUtils.errorMessage(e), state, e);
	}

	public static ConnectionHandler getHandler(Connection connection) {
		// Anything other than a CventConnection throws ClassCastException.
		return ((CventConnection) connection).getHandler();
	}

	public static SQLFeatureNotSupportedException notSupported(String message) {
		return new SQLFeatureNotSupportedException(message);
	}
}
