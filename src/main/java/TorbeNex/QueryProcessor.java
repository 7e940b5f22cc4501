// PLACEHOLDER: owned by the SQL engine helper; replaced at merge
package TorbeNex;

public class QueryProcessor {
}
