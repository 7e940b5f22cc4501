package TorbeNex;

/**
 * Marker for a source of values.
 */
public interface ValueSource {
}
