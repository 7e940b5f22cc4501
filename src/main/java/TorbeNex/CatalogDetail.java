package TorbeNex;

/**
 * A row of table privileges or of the columns that identify a row.
 */
public class CatalogDetail extends MetaDataRow {
}
