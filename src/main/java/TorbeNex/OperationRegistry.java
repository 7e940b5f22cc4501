package TorbeNex;

import java.util.Hashtable;

/**
 * The operations scripts name in push op=... and call op=..., by name (case-insensitive). Other
 * parts of the driver register theirs with register().
 */
public class OperationRegistry {
    private static final Hashtable<String, Operation> operations = new Hashtable<String, Operation>();

    static {
        // Built-in operations are registered when the class loads. A later register call with the
        // same name replaces one.
        register("coreListIndexes", new ListIndexesOperation());
        register("coreClearMetadataCache", new ClearMetadataCacheOperation());
        register("cventadoProviderOperationCaller", new CventOperationCaller());
        register("coreInstallLicense", new LicenseOperation());
    }

    private OperationRegistry() {
    }

    public static void register(String name, Operation operation) {
        // Lower-cased, so registering the same name in any case replaces the earlier operation.
        operations.put(name.toLowerCase(), operation);
    }

    /** The operation of that name, or null. */
    public static Operation find(String name) {
        // A null name finds nothing instead of throwing.
        return name == null ? null : operations.get(name.toLowerCase());
    }
}
