package TorbeNex;

/**
 * A primary-key column (DatabaseMetaData.getPrimaryKeys).
 */
public class PrimaryKeyInfo extends MetaDataRow {
}
