package TorbeNex;

/**
 * A column requested for output, with its alias.
 */
public class SelectColumn {
  public String name;
  public String alias;

  /**
   * Both values are stored as given; the constructor checks neither.
   */
  public SelectColumn(String name, String alias) {
    this.name = name;
    this.alias = alias;
  }
}
