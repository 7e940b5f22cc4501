package TorbeNex;

/**
 * CREATE [TEMP] TABLE; the parser keeps the text from TABLE on.
 */
public class CreateTableNode extends BaseQuery {
  private String temporaryKeyword;
  private final String body;

  /** body: "TABLE t (id INT)". */
  public CreateTableNode(String temporaryKeyword, String body) {
    super(null);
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
    // ("TEMP", "TABLE t (id INT)") gives "CREATE TEMP TABLE t (id INT)"; a null or empty keyword
    // is left out.
    return "CREATE " + (StringUtils.isEmpty(temporaryKeyword) ? "" : temporaryKeyword + " ") + body;
  }

  @Override
  public void accept(QueryHandler handler) {
  }

  @Override
  public Object clone() {
    return this;
  }
}
