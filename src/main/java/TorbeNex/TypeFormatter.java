package TorbeNex;

/**
 * Writes a column type with its size and scale.
 */
public class TypeFormatter {

  /** "VARCHAR(255)", "NUMERIC(10,2)"; a size of 0 or less gives the type alone, a scale of 0 or less leaves the scale out. */
  public static String format(String type, int size, int scale) {
    if (size <= 0) {
      return type;
    }
    return type + "(" + size + (scale > 0 ? "," + scale : "") + ")";
  }
}
