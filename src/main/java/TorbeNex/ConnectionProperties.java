package TorbeNex;

import java.util.Hashtable;

/**
 * The name=value pairs of a connection string ("a=1;b='x;y'"). Names match ignoring case,
 * spaces and underscores, so "proxy_server" finds "ProxyServer".
 */
public class ConnectionProperties {
    private final Hashtable<String, String> values = new Hashtable<String, String>();

    public ConnectionProperties(String connectionString) {
        String s = connectionString == null ? "" : connectionString;
        int i = 0;
        while (i < s.length()) {
            int eq = s.indexOf('=', i);
            int semi = s.indexOf(';', i);
            if (eq == -1 || (semi != -1 && semi < eq)) {
                i = semi == -1 ? s.length() : semi + 1;
                continue;
            }
            String name = s.substring(i, eq);
            int start = eq + 1;
            while (start < s.length() && s.charAt(start) == ' ') {
                start++;
            }
            String value;
            if (start < s.length() && (s.charAt(start) == '\'' || s.charAt(start) == '"')) {
                int end = s.indexOf(s.charAt(start), start + 1);
                end = end == -1 ? s.length() : end;
                value = s.substring(start + 1, end);
                semi = s.indexOf(';', end);
            } else {
                semi = s.indexOf(';', start);
                value = s.substring(start, semi == -1 ? s.length() : semi).trim();
            }
            values.put(key(name), value);
            i = semi == -1 ? s.length() : semi + 1;
        }
    }

    private static String key(String name) {
        return name.replace(" ", "").replace("_", "").toLowerCase();
    }

    /** The value of the named property, or null. */
    public String get(String name) {
        return values.get(key(name));
    }
}
