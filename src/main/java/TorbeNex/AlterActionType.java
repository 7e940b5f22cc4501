/*
 * Tells ALTER TABLE statements that add a column apart from all others.
 */
package TorbeNex;

public enum AlterActionType {
  ADD_COLUMN, OTHER
}
