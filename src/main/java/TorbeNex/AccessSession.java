package TorbeNex;

/**
 * The Access dialect's per-connection state.
 */
public class AccessSession extends DialectSession {
}
