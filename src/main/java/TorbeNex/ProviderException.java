package TorbeNex;

/**
 * The one root exception of the driver: every script, query, schema and driver error is a
 * ProviderException with a code naming where it came from.
 */
public class ProviderException extends Exception {
  /**
   * Names the origin, e.g. MissingInput or MissingCriteria as thrown by the procedures and the
   * query builder.
   */
  private final String code;

  public ProviderException(String code, String message) {
    super(message);
    this.code = code;
  }

  public ProviderException(String code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }

  public String getCode() {
    return code;
  }
}
