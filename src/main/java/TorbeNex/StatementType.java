// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

public enum StatementType {
  SELECT, INSERT, UPDATE, DELETE, UNKNOWN
}
