/*
 * Marker interface that adds no members to ValueSource.
 */
package TorbeNex;

public abstract interface ExtendedValueSource
    extends ValueSource {
}
