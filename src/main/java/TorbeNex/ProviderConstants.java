package TorbeNex;

/**
 * Warning categories of the dialects.
 */
public class ProviderConstants {
  /** A feature the dialect turned off. */
  public static final WarningCategory ALTER_WARNING = new WarningCategory("FeatureDisabled");
  /**
   * The same instance as ALTER_WARNING, so comparing either one by identity matches.
   */
  public static final WarningCategory FEATURE_DISABLED = ALTER_WARNING;

  public static class WarningCategory {
    private final String name;

    /**
     * Package-private, so categories are only made in this package.
     */
    WarningCategory(String name) {
      this.name = name;
    }

    /** The category as reported for a dialect, e.g. "Access.FeatureDisabled". */
    public String forDialect(String dialect) {
      return dialect + "." + name;
    }

    public String resolve(String context) {
      return forDialect(context);
    }
  }
}
