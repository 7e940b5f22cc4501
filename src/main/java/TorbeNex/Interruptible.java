package TorbeNex;

/**
 * Marks an operation that can be interrupted while it runs.
 */
public interface Interruptible {
}
