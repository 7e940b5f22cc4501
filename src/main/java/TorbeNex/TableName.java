/*
 * Holds an immutable catalog, schema and table name. Instances are made only through a Builder,
 * which either takes the three parts directly or gets them from parse. parse splits a dotted name
 * on dots outside [ ] or double quotes.
 */
package TorbeNex;

/**
 * A table name with optional catalog and schema.
 */
public class TableName {
  private final String catalog;
  private final String schema;
  private final String tableName;

  private TableName(String catalog, String schema, String tableName) {
    this.catalog = catalog;
    this.schema = schema;
    this.tableName = tableName;
  }

  public static Builder builder(String catalog, String schema, String tableName) {
    return new Builder(catalog, schema, tableName);
  }

  /** Reads "table", "schema.table" or "catalog.schema.table"; a part may be in [ ] or double quotes. */
  public static Builder parse(String name) {
    java.util.List<String> parts = new java.util.ArrayList<String>();
    StringBuilder part = new StringBuilder();
    char close = 0;
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      // While quoting, a dot does not split; the matching close character ends the quoting.
      if (close != 0) {
        if (c == close) {
          close = 0;
        }
      } else if (c == '[') {
        close = ']';
      } else if (c == '"') {
        close = '"';
      } else if (c == '.') {
        parts.add(part.toString());
        part.setLength(0);
        continue;
      }
      // Quote and bracket characters are kept in the part, so "[my.db].t" gives schema "[my.db]"
      // and table "t".
      part.append(c);
    }
    parts.add(part.toString());
    int n = parts.size();
    // Parts are taken from the right: "x" gives null catalog and schema, and "a.b.c.d" gives
    // catalog b, schema c and table d.
    return new Builder(n > 2 ? parts.get(n - 3) : null, n > 1 ? parts.get(n - 2) : null, parts.get(n - 1));
  }

  public String getCatalog() {
    return catalog;
  }

  public String getSchema() {
    return schema;
  }

  public String getTableName() {
    return tableName;
  }

  public static class Builder {
    private final String catalog;
    private final String schema;
    private final String tableName;

    Builder(String catalog, String schema, String tableName) {
      this.catalog = catalog;
      this.schema = schema;
      this.tableName = tableName;
    }

    public TableName build() {
      return new TableName(catalog, schema, tableName);
    }
  }
}
