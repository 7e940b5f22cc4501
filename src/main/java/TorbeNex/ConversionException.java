package TorbeNex;

/**
 * Thrown when text cannot be converted to the type asked for, such as a boolean.
 */
public class ConversionException extends RuntimeException {
  /**
   * Unchecked, so callers of a conversion need not declare or catch it.
   */
  public ConversionException(String message) {
    super(message);
  }
}
