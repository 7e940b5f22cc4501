package TorbeNex;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A point in time formatted with .NET-style patterns, where "f" stands for fractions of a second.
 */
public class FormattedDate {
  private final Date date;

  /** The current time. */
  public FormattedDate() {
    // Taken once, so every call to format renders the same instant.
    this.date = new Date();
  }

  /**
   * Formats with the given pattern. Unquoted "f" letters give the milliseconds, as "S" does in
   * SimpleDateFormat; the rest follows SimpleDateFormat.
   */
  public String format(String pattern) {
    StringBuilder p = new StringBuilder(pattern.length());
    boolean quoted = false;
    for (char c : pattern.toCharArray()) {
      // Each apostrophe toggles the quote state, so an "f" inside quoted literal text is kept as
      // written.
      if (c == '\'')
        quoted = !quoted;
      // For example, "HH:mm:ss.fff" becomes "HH:mm:ss.SSS", which gives the milliseconds.
      p.append(c == 'f' && !quoted ? 'S' : c);
    }
    return new SimpleDateFormat(p.toString()).format(date);
  }
}
