package TorbeNex;

/**
 * Settings shared by every ProviderLogger.
 */
public final class LogSettings {
  /**
   * The remote log endpoint; while it is empty, entries are not sent.
   */
  public static String endpoint = null;

  /**
   * Holds static settings only, so it is never instantiated.
   */
  private LogSettings() {
  }
}
