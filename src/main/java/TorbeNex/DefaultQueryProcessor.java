// PLACEHOLDER: owned by the SQL engine helper; replaced at merge
package TorbeNex;

public class DefaultQueryProcessor extends QueryProcessor {
    public DefaultQueryProcessor(Object connection, MetaDataProvider provider) {
    }
}
