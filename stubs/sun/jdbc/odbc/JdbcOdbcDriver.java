package sun.jdbc.odbc;

/**
 * STAND-IN (tests and the example only) for the JDBC-ODBC bridge, which Java 8 removed. It takes
 * "jdbc:odbc:Driver=...;DBQ=file;" URLs for the Access ODBC driver and hands on to UCanAccess,
 * which opens the Access file named by DBQ. UCanAccess cannot run Access's SELECT ... INTO or
 * UPDATE ... RIGHT JOIN ... SET.
 */
public class JdbcOdbcDriver extends dialectstub.HandOnDriver {
  public JdbcOdbcDriver() {
    super("odbc");
  }

  @Override
  protected String handOn(String rest) {
    // Only DBQ is read here; the real bridge passes the whole attribute string, Driver included,
    // to ODBC.
    return "jdbc:ucanaccess://" + property(rest, "DBQ", "");
  }
}
