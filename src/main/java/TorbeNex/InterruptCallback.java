package TorbeNex;

/**
 * Told which interruptible operations are running, so it can interrupt them.
 */
public interface InterruptCallback {
    /**
     * The operation can be interrupted until unregister is called for it.
     */
    void register(Interruptible operation);

    void unregister(Interruptible operation);
}
