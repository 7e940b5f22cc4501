package dialectstub;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * STAND-IN (tests and the example only): the base of the stand-in JDBC drivers in stubs/. A driver
 * of a database that cannot be had here accepts its own "jdbc:SUB:" URLs and hands the connection
 * on to a served database driver, at the URL handOn gives.
 */
public abstract class HandOnDriver implements Driver {
  private final String prefix;

  protected HandOnDriver(String subprotocol) {
    this.prefix = "jdbc:" + subprotocol + ":";
  }

  /** The served database's URL for the rest of the URL after "jdbc:SUB:". */
  protected abstract String handOn(String rest);

  /** The value of name in a name=value;... text, ignoring case, or the default. */
  protected static String property(String text, String name, String defaultValue) {
    for (String part : text.split(";")) {
      int eq = part.indexOf('=');
      if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(name)) {
        return part.substring(eq + 1).trim();
      }
    }
    return defaultValue;
  }

  /** An in-memory H2 database named by the Database property (default "test"), kept while the JVM runs. */
  protected static String h2(String rest) {
    return "jdbc:h2:mem:" + property(rest, "Database", "test") + ";DB_CLOSE_DELAY=-1";
  }

  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) {
      return null;
    }
    return DriverManager.getConnection(handOn(url.substring(prefix.length())), info == null ? new Properties() : info);
  }

  public boolean acceptsURL(String url) {
    return url != null && url.regionMatches(true, 0, prefix, 0, prefix.length());
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
