package cdata.jdbc.databricks;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * STAND-IN (tests and the example only) for the maker's Databricks JDBC driver:
 * "jdbc:databricks:Database=name;" URLs go to an in-memory H2 database with a VERSION() function
 * that answers the Spark version given by the SparkVersion property (default 3.4.1).
 */
public class DatabricksDriver extends dialectstub.HandOnDriver {
  private static String sparkVersion = "3.4.1";

  public DatabricksDriver() {
    super("databricks");
  }

  @Override
  protected String handOn(String rest) {
    sparkVersion = property(rest, "SparkVersion", "3.4.1");
    return h2(rest);
  }

  @Override
  public Connection connect(String url, Properties info) throws SQLException {
    Connection c = super.connect(url, info);
    if (c != null) {
      try (Statement s = c.createStatement()) {
        s.execute("CREATE ALIAS IF NOT EXISTS VERSION FOR \"" + DatabricksDriver.class.getName() + ".version\"");
      }
    }
    return c;
  }

  public static String version() {
    return sparkVersion + " (stand-in)";
  }
}
