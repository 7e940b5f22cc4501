package TorbeNex;

/**
 * The statements and connection properties a dialect supports; enabled turns the dialect on.
 */
public class SqlCapabilities {
  public String[] supportedStatements;
  public String[] unsupportedStatements;
  public String[] connectionProperties;
  /**
   * enabled starts false, so a new instance leaves the dialect off.
   */
  public boolean enabled;
}
