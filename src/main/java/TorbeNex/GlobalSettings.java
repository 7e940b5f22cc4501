package TorbeNex;

/**
 * Process-wide settings: the Java system properties "torbenex." + name.
 */
public class GlobalSettings {
    private GlobalSettings() {
    }

    public static String get(String name) {
        // get("x") reads the system property torbenex.x; it is null when unset.
        return System.getProperty("torbenex." + name);
    }
}
