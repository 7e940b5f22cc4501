package TorbeNex;

/**
 * What a FROM item reads.
 */
public interface TableInfo {
    /**
     * The name TableReference.getName reports for its FROM item.
     */
    String getName();
}
