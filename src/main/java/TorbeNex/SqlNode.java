// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

/**
 * A statement tree (BaseQuery at merge); toString writes it as SQL.
 */
public abstract class SqlNode {
  public Object getTable() {
    return null;
  }
}
