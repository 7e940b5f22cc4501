package TorbeNex;

/**
 * A buffer a caller may hand to fetchPage for rows to be read into; the data accesses here return
 * a cursor over the result instead.
 */
public class RowBuffer {
}
