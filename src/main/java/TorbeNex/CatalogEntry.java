package TorbeNex;

/**
 * A row of imported keys or column privileges.
 */
public class CatalogEntry extends MetaDataRow {
}
