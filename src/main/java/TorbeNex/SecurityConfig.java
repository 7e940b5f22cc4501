package TorbeNex;

import java.util.Hashtable;

/**
 * Security settings: config("Name=value") sets one and config("Name") reads it back; apply(mode)
 * records which security implementation the process is to use.
 */
public class SecurityConfig {
    private static int mode = 0;
    private final Hashtable<String, String> settings = new Hashtable<String, String>();

    public SecurityConfig() {
    }

    public String config(String text) {
        // Names are trimmed and lower-cased, so " Key =v" and "key" reach the same entry. The
        // value keeps any spaces after '='.
        int eq = text.indexOf('=');
        if (eq == -1) {
            // An unset name reads as null.
            return settings.get(text.trim().toLowerCase());
        }
        String value = text.substring(eq + 1);
        settings.put(text.substring(0, eq).trim().toLowerCase(), value);
        return value;
    }

    public void apply(int mode) {
        SecurityConfig.mode = mode;
    }
}
