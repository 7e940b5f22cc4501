package TorbeNex;

/**
 * A FROM item that reads a table.
 */
public interface TableSource {
    /**
     * May return null; TableReference then reports a null name.
     */
    TableInfo getTableInfo();
}
