package TorbeNex;

import java.util.UUID;

/**
 * Generates GUID values.
 */
public class ValueGenerator {
    public ValueGenerator() {
    }

    /** Returns a new random GUID in its usual 36-character form; format and params are unused. */
    public String generate(String format, String[] params) {
        return UUID.randomUUID().toString();
    }
}
