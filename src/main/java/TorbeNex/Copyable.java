package TorbeNex;

/**
 * A value that can make an independent copy of itself.
 */
public interface Copyable {
  /**
   * Redeclared so implementers expose clone publicly; Object.clone is protected.
   */
  Object clone();
}
