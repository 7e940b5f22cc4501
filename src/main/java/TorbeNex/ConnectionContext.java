package TorbeNex;

import java.util.Hashtable;

/**
 * The per-connection state the script engine and the executors share.
 */
public class ConnectionContext {
    private ConnectionManager manager;
    /**
     * Starts empty, so getProperty returns null before setProperties is called.
     */
    private Hashtable<String, Object> properties = new Hashtable<String, Object>();

    public ConnectionContext(ConnectionManager manager) {
        this.manager = manager;
    }

    public ConnectionManager getConnectionManager() {
        return manager;
    }

    /** The connection's merged properties, keyed by lower-case name. */
    public void setProperties(Hashtable<String, Object> properties) {
        this.properties = properties;
    }

    /** A connection property as text, or null when it is not set. */
    public String getProperty(String name) {
        // The name is lower-cased, so keys must be stored lower-case; a null name throws
        // NullPointerException.
        Object value = properties.get(name.toLowerCase());
        return value == null ? null : value.toString();
    }

    /** Lets go of the connection. */
    public void close() {
        // Only the manager is dropped; getConnectionManager returns null afterwards.
        manager = null;
    }

    private final StagingStore stagingStore = new StagingStore();
    private final ResultTable resultTable = new ResultTable();

    /** The rows staged in #TEMP tables for batch statements. */
    public StagingStore getStagingStore() {
        return stagingStore;
    }

    /** The per-row results of the last batch statement. */
    public ResultTable getResultTable() {
        return resultTable;
    }

    private final Hashtable<String, DatabaseMetadata> schemas = new Hashtable<String, DatabaseMetadata>();

    /** A table's column set with its custom fields, once read (CventHelper.getSchema), or null. */
    public DatabaseMetadata getSchema(String table) {
        // Names are upper-cased, so Contact and CONTACT share one entry.
        return schemas.get(table.toUpperCase());
    }

    public void setSchema(String table, DatabaseMetadata schema) {
        schemas.put(table.toUpperCase(), schema);
    }
}
