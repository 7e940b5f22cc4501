// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

/**
 * CREATE [TEMP] TABLE (placeholder: holds the text after the TEMP keyword).
 */
public class CreateTableNode extends SqlNode {
  private String temporaryKeyword;
  private final String body;

  /** body: "TABLE t (id INT)". */
  public CreateTableNode(String temporaryKeyword, String body) {
    this.temporaryKeyword = temporaryKeyword;
    this.body = body;
  }

  public String getTemporaryKeyword() {
    return temporaryKeyword;
  }

  public void setTemporaryKeyword(String keyword) {
    this.temporaryKeyword = keyword;
  }

  @Override
  public String toString() {
    return "CREATE " + (StringUtils.isEmpty(temporaryKeyword) ? "" : temporaryKeyword + " ") + body;
  }
}
