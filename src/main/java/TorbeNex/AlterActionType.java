// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

public enum AlterActionType {
  ADD_COLUMN, OTHER
}
