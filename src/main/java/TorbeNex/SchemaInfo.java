/*
 * Holds one schema's catalog, name and description in final public fields set once by the
 * constructor.
 */
package TorbeNex;

/**
 * A schema of a database catalog.
 */
public class SchemaInfo {
  public final String catalog;
  public final String name;
  public final String description;

  public SchemaInfo(String catalog, String name, String description) {
    this.catalog = catalog;
    this.name = name;
    this.description = description;
  }
}
