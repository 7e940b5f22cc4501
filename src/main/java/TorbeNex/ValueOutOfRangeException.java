package TorbeNex;

/**
 * A value outside the range its database type can hold.
 */
public class ValueOutOfRangeException extends ProviderException {
  public ValueOutOfRangeException(String message) {
    super("ValueOutOfRange", message);
  }
}
