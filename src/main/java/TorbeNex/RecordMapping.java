package TorbeNex;

import java.util.ArrayList;

/**
 * Maps the columns a batch statement reads from staged rows (* for all) and its key columns to
 * the target table's columns: columns[i] is the table's column, positions[i] its place in the
 * cursor.
 */
public class RecordMapping {
    public FieldMapInfo[] columns;
    public int[] positions;

    /**
     * @param strict a staged column the table does not have is an error (else its entry is null)
     */
    public RecordMapping(RecordCursor cursor, ItemList<QueryField> cols, ItemList<QueryField> keyCols, TableName table,
            ConnectionContext connection, boolean strict) throws ProviderException {
        DatabaseMetadata schema = connection.getConnectionManager().getMetaDataProvider().getSchema(table.getTableName());
        ArrayList<String> names = new ArrayList<String>();
        for (QueryField col : cols) {
            if (col instanceof WildcardColumn) {
                // A * adds every staged column as is. Only named columns are checked against names
                // already listed.
                names.addAll(cursor.getColumnNames());
            } else if (!names.contains(col.getName())) {
                names.add(col.getName());
            }
        }
        // Key columns not already read are appended after the read columns, so keys are always
        // mapped.
        for (QueryField key : keyCols) {
            if (!names.contains(key.getName())) {
                names.add(key.getName());
            }
        }
        columns = new FieldMapInfo[names.size()];
        positions = new int[names.size()];
        for (int i = 0; i < names.size(); i++) {
            positions[i] = cursor.findColumn(names.get(i));
            // Every name must be a staged column, even when strict is false. strict only concerns
            // the table side.
            if (positions[i] < 0) {
                throw new ProviderException("UnknownColumn", "The staged rows have no column " + names.get(i) + ".");
            }
            // strict chooses getFieldInfo. Otherwise find is used, whose entry is null for a
            // column the table does not have.
            columns[i] = strict ? schema.getFieldInfo(names.get(i)) : schema.find(names.get(i));
        }
    }
}
