package TorbeNex;

/**
 * An index column (DatabaseMetaData.getIndexInfo).
 */
public class IndexInfo extends MetaDataRow {
}
