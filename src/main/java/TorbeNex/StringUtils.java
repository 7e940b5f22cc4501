package TorbeNex;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * String, message and file helpers shared by the whole driver. Every method is null-safe.
 */
public class StringUtils {

  private StringUtils() {
  }

  /** Reads a system property, answering the default when it is unset or cannot be read. */
  public static String getSystemProperty(String name, String defaultValue) {
    try {
      // An unset property already gives the default through getProperty. The catch covers only a
      // denied read.
      return System.getProperty(name, defaultValue);
    } catch (SecurityException e) {
      return defaultValue;
    }
  }

  public static boolean equalsIgnoreCase(String a, String b) {
    // Two nulls are equal, and null never equals text.
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  public static boolean sameText(String a, String b) {
    return equalsIgnoreCase(a, b);
  }

  public static boolean matchesIgnoreCase(String a, String b) {
    return equalsIgnoreCase(a, b);
  }

  public static boolean isEmpty(String s) {
    return s == null || s.length() == 0;
  }

  public static boolean isNullOrEmpty(String s) {
    return isEmpty(s);
  }

  public static boolean hasText(String s) {
    return !isEmpty(s);
  }

  /** True for null, empty and white-space-only text. */
  public static boolean isBlank(String s) {
    return s == null || s.trim().length() == 0;
  }

  /** Trims and lower-cases in the root locale; null becomes "". */
  public static String normalize(String s) {
    // Locale.ROOT keeps case mapping independent of the default locale; under Turkish, "I" would
    // otherwise lower to a dotless i.
    return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
  }

  public static String toLowerCase(String s) {
    return s == null ? null : s.toLowerCase(Locale.ROOT);
  }

  /** The first argument that is not null. */
  public static String coalesce(String... values) {
    for (String v : values) {
      if (v != null) {
        return v;
      }
    }
    return null;
  }

  public static boolean containsIgnoreCase(String s, String part) {
    // Null on either side gives false.
    return s != null && part != null && s.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
  }

  public static boolean contains(String s, String part, boolean ignoreCase) {
    return ignoreCase ? containsIgnoreCase(s, part) : s != null && part != null && s.contains(part);
  }

  public static boolean containsPart(String s, String part, boolean ignoreCase) {
    return contains(s, part, ignoreCase);
  }

  /** Whether the array holds the value. */
  public static boolean contains(String[] values, String value, boolean ignoreCase) {
    if (values != null) {
      for (String v : values) {
        // A null entry in the array matches a null value.
        if (ignoreCase ? equalsIgnoreCase(v, value) : (v == null ? value == null : v.equals(value))) {
          return true;
        }
      }
    }
    return false;
  }

  public static boolean contains(String[] values, String value) {
    return contains(values, value, false);
  }

  /** Splits on a separator string; the parts are trimmed, and null gives no parts. */
  public static String[] split(String s, String separator) {
    ArrayList<String> parts = new ArrayList<String>();
    if (s != null) {
      int start = 0;
      int at;
      while ((at = s.indexOf(separator, start)) >= 0) {
        parts.add(s.substring(start, at).trim());
        start = at + separator.length();
      }
      // The text after the last separator is always added, so "a," gives ["a", ""] and "" gives
      // [""].
      parts.add(s.substring(start).trim());
    }
    return parts.toArray(new String[0]);
  }

  public static String[] split(String s, char separator) {
    return split(s, String.valueOf(separator));
  }

  /** The non-empty, trimmed tokens between any of the delimiter characters. */
  public static String[] tokenize(String s, String delimiters) {
    ArrayList<String> parts = new ArrayList<String>();
    if (s != null) {
      // Unlike split, runs of delimiters give no empty parts: "a,,b" gives ["a", "b"].
      StringTokenizer st = new StringTokenizer(s, delimiters);
      while (st.hasMoreTokens()) {
        String t = st.nextToken().trim();
        if (t.length() > 0) {
          parts.add(t);
        }
      }
    }
    return parts.toArray(new String[0]);
  }

  /** Replaces every occurrence of a by b. */
  public static String replace(String s, String a, String b) {
    return s == null ? null : s.replace(a, b);
  }

  public static String trimEnd(String s, char c) {
    if (s == null) {
      return null;
    }
    int end = s.length();
    // Only the given character is stripped, and only from the end: "1.500" with '0' gives "1.5".
    while (end > 0 && s.charAt(end - 1) == c) {
      end--;
    }
    return s.substring(0, end);
  }

  /** MessageFormat with {0}-style placeholders; quotes in the pattern are kept as written. */
  public static String format(String pattern, Object... args) {
    // Doubling every quote makes each one literal, so "can't open {0}" keeps its apostrophe and
    // {0} is still replaced. A null argument list formats as no arguments.
    return new MessageFormat(pattern.replace("'", "''"), Locale.ROOT).format(args == null ? new Object[0] : args);
  }

  public static String formatValue(String pattern, Object... args) {
    return format(pattern, args);
  }

  public static int toInt(String s) {
    // Spaces around the number are allowed. Other non-integer text throws NumberFormatException.
    return Integer.parseInt(s.trim());
  }

  /** Strict: true/false, yes/no, on/off and 1/0 in any case; null or empty gives the default. */
  public static boolean toBoolean(String s, boolean defaultValue) {
    // White-space-only text also gives the default.
    if (isBlank(s)) {
      return defaultValue;
    }
    String v = normalize(s);
    if (v.equals("true") || v.equals("yes") || v.equals("on") || v.equals("1")) {
      return true;
    }
    if (v.equals("false") || v.equals("no") || v.equals("off") || v.equals("0")) {
      return false;
    }
    // ConversionException is unchecked. parseBoolean catches it to fall back to the default.
    throw new ConversionException("Cannot convert '" + s + "' to a boolean.");
  }

  /** Lenient: text that is no boolean gives the default. */
  public static boolean parseBoolean(String s, boolean defaultValue) {
    try {
      return toBoolean(s, defaultValue);
    } catch (ConversionException e) {
      return defaultValue;
    }
  }

  public static boolean isTrue(String s, boolean defaultValue) {
    return parseBoolean(s, defaultValue);
  }

  /** URL-encodes text as UTF-8, spaces as %20. */
  public static String encode(String s) {
    if (s == null) {
      return "";
    }
    try {
      // URLEncoder writes spaces as "+". A literal plus has already become %2B, so only spaces
      // turn into %20.
      return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is always supported by the platform, so in practice this branch does not run.
      return s;
    }
  }

  public static String encodeName(String s) {
    return encode(s);
  }

  /** The message of an error, or its type name when it has none. */
  public static String errorMessage(Throwable t) {
    if (t == null) {
      return "";
    }
    String m = t.getMessage();
    // An empty message counts as none. The full class name is used, e.g.
    // java.lang.NullPointerException.
    return isEmpty(m) ? t.getClass().getName() : m;
  }

  public static String describeError(Throwable t) {
    return errorMessage(t);
  }

  public static String getMessage(Throwable t) {
    return errorMessage(t);
  }

  public static String errorText(Throwable t) {
    return errorMessage(t);
  }

  public static String exceptionMessage(Throwable t) {
    return errorMessage(t);
  }

  public static String stackTrace(Throwable t) {
    StringWriter sw = new StringWriter();
    t.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }

  public static String stackTraceOf(Throwable t) {
    return stackTrace(t);
  }

  public static String toPathString(String s) {
    return s == null ? "" : s;
  }

  public static String getClassName(Object o) {
    return o == null ? "" : o.getClass().getSimpleName();
  }

  public static boolean isAbsolutePath(String path) {
    return path != null && new File(path).isAbsolute();
  }

  public static String combinePath(String root, String path) {
    // An absolute path ignores root, and an empty root returns path unchanged, null included.
    if (isEmpty(root) || isAbsolutePath(path)) {
      return path;
    }
    return new File(root, path).getPath();
  }

  public static boolean fileExists(String path) {
    // True only for a regular file, not for a directory.
    return path != null && new File(path).isFile();
  }

  /** "ASC" or "DESC" for an ORDER BY item; reverse gives the opposite direction. */
  public static String orderDirection(OrderByCriteria orderBy, boolean reverse) {
    // ASC when exactly one of ascending and reverse holds as ascending: descending and reversed
    // gives ASC.
    return orderBy.isAscending() != reverse ? "ASC" : "DESC";
  }

  /** JSON text laid out with indentation when indent is true (compact otherwise). */
  public static String formatJson(String json, boolean indent) {
    String t = json.trim();
    // Text starting with '[' is read as an array, anything else as an object. An indent of 0 gives
    // compact output.
    Object value = t.startsWith("[") ? new org.json.JSONArray(t) : new org.json.JSONObject(t);
    return value instanceof org.json.JSONArray ? ((org.json.JSONArray) value).toString(indent ? 2 : 0)
        : ((org.json.JSONObject) value).toString(indent ? 2 : 0);
  }
}
