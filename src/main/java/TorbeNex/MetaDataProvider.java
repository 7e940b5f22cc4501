package TorbeNex;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The tables, views and procedures of the connection's scripts (CventSchemaRegistry), read from
 * each script's rsb:info and cached per connection until the cache is cleared.
 * A table Name is the script NAME_INTERNAL.RSD or NAME.RSD; a procedure is NAME.RSB.
 */
public class MetaDataProvider {
    /**
     * Every table is reported under this one catalog and schema.
     */
    public static final String CATALOG = "Cvent";
    public static final String SCHEMA = "Cvent";

    private final ConnectionContext connection;
    /**
     * Keyed by the upper-cased name asked for, so cache lookups ignore case.
     */
    private final Hashtable<String, TableMetadata> cache = new Hashtable<String, TableMetadata>();

    public MetaDataProvider(ConnectionContext connection) {
        this.connection = connection;
    }

    /** The column set of a table, for the connection's provider (FilteredQueryProcessor's lookup). */
    public static DatabaseMetadata getMetadata(ConnectionContext connection, String table) throws ProviderException {
        return connection.getConnectionManager().getMetaDataProvider().getSchema(table);
    }

    private static CventSchemaRegistry registry() throws ProviderException {
        return CventSchemaRegistry.getDefault();
    }

    /** The registry file of a table or procedure, or null. */
    private static String fileName(String name) throws ProviderException {
        CventSchemaRegistry registry = registry();
        // Order matters: NAME_INTERNAL.RSD wins over NAME.RSD, and a table wins over a procedure
        // of the same name.
        for (String suffix : new String[]{"_INTERNAL.RSD", ".RSD", ".RSB"}) {
            if (registry.hasFile(name + suffix)) {
                // Upper-cased, so getTable's ".RSB" test holds whatever case the name was given
                // in.
                return (name + suffix).toUpperCase();
            }
        }
        return null;
    }

    /** A fresh parse of the table's or procedure's script, to run with ConnectionManager.execute. */
    public ScriptDocument getScript(String name) throws ProviderException {
        String file = fileName(name);
        if (file == null) {
            throw new ProviderException("UnknownTable", "No table or procedure " + name + ".");
        }
        // Parsed anew on every call; only getTable's result is cached.
        return ScriptDocument.parse(file, null, registry().getFile(file));
    }

    /** The table, view or procedure. */
    public TableMetadata getTable(String name) throws ProviderException {
        // A cache hit skips parsing the script entirely.
        TableMetadata table = cache.get(name.toUpperCase());
        if (table != null) {
            return table;
        }
        ScriptDocument script = getScript(name);
        InfoTag info = script.getInfo();
        if (info == null) {
            throw new ProviderException("UnknownTable", "The script of " + name + " has no info.");
        }
        // The info's display name, when set, becomes the title; otherwise the name asked for is
        // used.
        String title = StringUtils.isEmpty(info.getInfo().getDisplayName()) ? name : info.getInfo().getDisplayName();
        String[] parameters = parametersOf(title);
        // A registry entry supplies TABLE or VIEW. Without one, a .RSB script is a PROCEDURE and
        // any other script a SYSTEM TABLE.
        String type = parameters != null ? parameters[0] : script.name.endsWith(".RSB") ? "PROCEDURE" : "SYSTEM TABLE";
        table = new TableMetadata(title, type, info.getInfo(), parameters, script.getMethods());
        // Cached under the name asked for, not the title, so one script can be cached under
        // several names.
        cache.put(name.toUpperCase(), table);
        return table;
    }

    /** The registry's parameter entry ("TABLE"|"VIEW", key, value, ...) whose title is the name, or null. */
    private static String[] parametersOf(String title) throws ProviderException {
        List<String[]> parameters = registry().getParameters();
        if (parameters != null) {
            for (String[] entry : parameters) {
                // An entry is a type followed by key/value pairs, so keys sit at odd indexes. The
                // i + 1 < length test skips a trailing key that has no value.
                for (int i = 1; i + 1 < entry.length; i += 2) {
                    // The key "title" must match exactly, while the title itself is compared
                    // ignoring case.
                    if (entry[i].equals("title") && entry[i + 1].equalsIgnoreCase(title)) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    /** The table's columns and inputs, as the SQL side reads them. */
    public DatabaseMetadata getSchema(String table) throws ProviderException {
        return getTable(table).getColumns();
    }

    /** The table's columns (attr elements only), in script order. */
    public Vector<FieldMapInfo> getColumns(String table) throws ProviderException {
        // Returns a copy, so callers can change it without touching the cached info.
        return new Vector<FieldMapInfo>(getTable(table).getInfo().getColumns());
    }

    /** The tables and views of the registry's parameter list, in its order. */
    public Vector<TableMetadata> getTables() throws ProviderException {
        Vector<TableMetadata> tables = new Vector<TableMetadata>();
        List<String[]> parameters = registry().getParameters();
        if (parameters != null) {
            for (String[] entry : parameters) {
                for (int i = 1; i + 1 < entry.length; i += 2) {
                    // Each title adds one table. An unknown title throws from getTable, which
                    // stops the whole listing.
                    if (entry[i].equals("title")) {
                        tables.add(getTable(entry[i + 1]));
                    }
                }
            }
        }
        return tables;
    }

    /** The procedures (.RSB scripts) by name; the hidden ones only when asked for. */
    public Vector<TableMetadata> getProcedures(boolean includeHidden) throws ProviderException {
        Vector<String> files = new Vector<String>();
        for (String file : registry().getFileNames()) {
            if (file.endsWith(".RSB")) {
                files.add(file);
            }
        }
        // Sorted by file name so procedures are listed in a stable order.
        java.util.Collections.sort(files);
        Vector<TableMetadata> procedures = new Vector<TableMetadata>();
        for (String file : files) {
            // Strips the four characters of ".RSB" before looking the name up again.
            TableMetadata procedure = getTable(file.substring(0, file.length() - 4));
            if (includeHidden || !procedure.isHidden()) {
                procedures.add(procedure);
            }
        }
        return procedures;
    }

    /** A procedure's inputs, then its outputs (FieldMapInfo.getKind() tells them apart). */
    public Vector<FieldMapInfo> getProcedureParameters(String procedure) throws ProviderException {
        OperationInfo info = getTable(procedure).getInfo();
        // A new vector, so adding the outputs leaves the cached list of inputs unchanged.
        Vector<FieldMapInfo> parameters = new Vector<FieldMapInfo>(info.getInputs());
        parameters.addAll(info.getOutputs());
        return parameters;
    }

    /** Forgets the cached description of the named table or procedure, or of all with null. */
    public void clearCache(String name) {
        // A null or empty name clears the whole cache.
        if (StringUtils.isEmpty(name)) {
            cache.clear();
        } else {
            cache.remove(name.toUpperCase());
        }
    }
}
