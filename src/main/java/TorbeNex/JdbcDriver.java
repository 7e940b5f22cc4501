/*
 * Instantiates a JDBC driver class by name through its no-argument constructor and wraps it so
 * that a refused URL ends in an SQLException instead of a null connection.
 */
package TorbeNex;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

/**
 * A JDBC driver loaded by its class name.
 */
public class JdbcDriver {
  private final Driver driver;

  protected JdbcDriver(Driver driver) {
    this.driver = driver;
  }

  public static JdbcDriver load(String className) throws ProviderException {
    return new JdbcDriver(newDriver(className));
  }

  protected static Driver newDriver(String className) throws ProviderException {
    try {
      // Any failure here, whether a missing class, no public no-argument constructor or a class
      // that is not a Driver, is rethrown as a ProviderException.
      return (Driver) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      throw new ProviderException("JDBC", "Cannot load the JDBC driver " + className + ": " + e, e);
    }
  }

  public Connection connect(String url, Properties info) throws SQLException {
    Connection c = driver.connect(url, info);
    if (c == null) {
      throw new SQLException("The driver " + driver.getClass().getName() + " does not accept the URL " + url);
    }
    return c;
  }
}
