package TorbeNex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small thread-safe cache that drops its oldest entry beyond a fixed size.
 */
public class CacheMap<K, V> {
    private static final int MAX_ENTRIES = 1000;

    private final Map<K, V> map = new LinkedHashMap<K, V>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Checked after each put: the 1001st entry evicts the oldest inserted, since the order
            // is insertion order.
            return size() > MAX_ENTRIES;
        }
    };

    /** Puts the cached value in out[0] and returns true, or returns false when there is none. */
    public synchronized boolean tryGet(K key, V[] out) {
        // containsKey lets a cached null count as a hit.
        if (!map.containsKey(key)) {
            return false;
        }
        // out must have length 1 or more.
        out[0] = map.get(key);
        return true;
    }

    public synchronized void put(K key, V value) {
        map.put(key, value);
    }
}
