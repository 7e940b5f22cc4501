package TorbeNex;

/**
 * A connection through the JDBC-ODBC bridge (sun.jdbc.odbc.JdbcOdbcDriver) for jdbc:odbc: URLs.
 */
public class OdbcConnection extends JdbcDriver {
  /** The bridge's driver class. */
  public static final String BRIDGE_DRIVER = "sun.jdbc.odbc.JdbcOdbcDriver";

  public OdbcConnection(String url, QuotingRules quoting) throws ProviderException {
    // The driver is always the bridge class named above.
    super(newDriver(BRIDGE_DRIVER));
  }
}
