// PLACEHOLDER: owned by SQL engine; replaced at merge
package TorbeNex;

public class QueryExpression {
}
