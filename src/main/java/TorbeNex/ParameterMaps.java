package TorbeNex;

import java.util.Arrays;
import java.util.Map;

/**
 * Reads values from parameter maps.
 */
public class ParameterMaps {
    private ParameterMaps() {
    }

    /** The named value; an array comes back as a List. */
    public static Object getValue(Map map, String name) {
        Object value = map.get(name);
        // An array becomes a fixed-size List backed by it; any other value is returned as is.
        return value instanceof Object[] ? Arrays.asList((Object[]) value) : value;
    }
}
