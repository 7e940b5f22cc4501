package TorbeNex;

/**
 * A producer of records, as ConnectionManager's handler table knows it.
 */
public interface RecordSource {
}
