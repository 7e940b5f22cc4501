package TorbeNex;

/**
 * A foreign key that refers to a table (DatabaseMetaData.getExportedKeys).
 */
public class ExportedKeyInfo extends MetaDataRow {
}
