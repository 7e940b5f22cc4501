package TorbeNex;

/**
 * Per-connection state a dialect keeps.
 */
public class DialectSession {
}
