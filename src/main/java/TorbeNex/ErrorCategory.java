// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

public enum ErrorCategory {
  SQL
}
