package TorbeNex;

/**
 * Formats an exception for a log entry.
 */
public final class ErrorFormatter {
  private ErrorFormatter() {
  }

  /** The exception's type name, then its message when it has one. */
  public static String format(Throwable t) {
    // This gives "null" for a null argument; otherwise it is Throwable.toString(): the class name,
    // then ": message" when there is one.
    return String.valueOf(t);
  }
}
