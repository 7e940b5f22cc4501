package TorbeNex;

/**
 * A database server's major and minor version.
 */
public class ServerVersion {
  public final int major;
  public final int minor;

  /**
   * Both numbers are stored as given; no range is checked.
   */
  public ServerVersion(int major, int minor) {
    this.major = major;
    this.minor = minor;
  }
}
