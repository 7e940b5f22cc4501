package TorbeNex;

/**
 * A catalog of a database.
 */
public class CatalogInfo {
  public final String name;
  public final String description;

  /**
   * Values are kept as given; neither is checked for null.
   */
  public CatalogInfo(String name, String description) {
    this.name = name;
    this.description = description;
  }
}
