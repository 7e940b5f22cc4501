package TorbeNex;

/**
 * How a dialect quotes identifiers: format wraps a name (e.g. "[%s]"), parameterMarker marks a
 * parameter; the flags are kept as given.
 */
public class QuotingRules {
  public final String format;
  public final String parameterMarker;
  public final boolean[] flags;

  public QuotingRules(String format, String parameterMarker, boolean f1, boolean f2, boolean f3, boolean f4,
      boolean f5) {
    this.format = format;
    this.parameterMarker = parameterMarker;
    this.flags = new boolean[] { f1, f2, f3, f4, f5 };
  }

  /** True for a name already wrapped in the format's opening and closing text. */
  public boolean isQuoted(String name) {
    // The format must contain %s. Without it, at is -1 and substring throws.
    int at = format.indexOf("%s");
    String open = format.substring(0, at);
    String close = format.substring(at + 2);
    // For "[%s]", "[Name]" is quoted; "[" alone is too short. A bare "%s" format treats no name as
    // quoted.
    return name.length() >= open.length() + close.length() && name.startsWith(open) && name.endsWith(close)
        && open.length() + close.length() > 0;
  }
}
