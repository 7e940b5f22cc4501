/*
 * Holds the catalog, schema, name and type of one catalog entry; all four are set once in the
 * constructor and returned unchanged by the getters.
 */
package TorbeNex;

/**
 * A table or view of a database's catalog.
 */
public class TableDefinition {
  private final String catalog;
  private final String schema;
  private final String name;
  private final String type;

  public TableDefinition(String catalog, String schema, String name, String type) {
    this.catalog = catalog;
    this.schema = schema;
    this.name = name;
    this.type = type;
  }

  public String getCatalog() {
    return catalog;
  }

  public String getSchema() {
    return schema;
  }

  public String getName() {
    return name;
  }

  /** TABLE or VIEW. */
  public String getType() {
    return type;
  }
}
