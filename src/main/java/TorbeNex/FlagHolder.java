/*
 * Mutable holder exposing a single public boolean switch, enabled.
 */
package TorbeNex;

public final class FlagHolder {
    public boolean enabled;
}
