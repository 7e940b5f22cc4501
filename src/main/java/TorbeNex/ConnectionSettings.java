package TorbeNex;

/**
 * What a data access connects with: the JDBC driver class, the URL (whose name=value;... part
 * also carries the connection properties), the user and the password.
 */
public class ConnectionSettings {
  /**
   * Fields are public and not final, so they can be changed after construction.
   */
  public String driver;
  public String url;
  public String user;
  public String password;

  public ConnectionSettings(String driver, String url, String user, String password) {
    this.driver = driver;
    this.url = url;
    this.user = user;
    this.password = password;
  }
}
