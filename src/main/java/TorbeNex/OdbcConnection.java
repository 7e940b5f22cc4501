package TorbeNex;

/**
 * A connection through the JDBC-ODBC bridge (sun.jdbc.odbc.JdbcOdbcDriver) for jdbc:odbc: URLs.
 */
public class OdbcConnection extends JdbcDriver {
  /** The bridge's driver class. */
  public static final String BRIDGE_DRIVER = "sun.jdbc.odbc.JdbcOdbcDriver";

  private final String url;
  private final QuotingRules quoting;

  public OdbcConnection(String url, QuotingRules quoting) throws ProviderException {
    super(newDriver(BRIDGE_DRIVER));
    this.url = url;
    this.quoting = quoting;
  }

  public String getUrl() {
    return url;
  }

  public QuotingRules getQuoting() {
    return quoting;
  }
}
