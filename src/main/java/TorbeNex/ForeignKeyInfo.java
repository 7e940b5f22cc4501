package TorbeNex;

/**
 * A foreign-key column of a table (DatabaseMetaData.getImportedKeys).
 */
public class ForeignKeyInfo extends MetaDataRow {
}
