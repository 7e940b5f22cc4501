package TorbeNex;

/**
 * An error that is expected and handled; loggers drop it.
 */
public class IgnoredException extends ProviderException {
  public IgnoredException(String code, String message) {
    // Only the type differs from ProviderException; code and message are passed on unchanged.
    super(code, message);
  }
}
