/*
 * Reads attr, value and item from the element once at construction, then on each run works out
 * which item gets the attribute and what text it receives.
 */
package TorbeNex;

/**
 * The set element: sets attribute attr to value on the item named by item, or on the current
 * item; attr may also be written "item.attr".
 */
public class SetTag implements ScriptTag {
    static final TagDefinition tagDefinition = new TagDefinition("set", "rsb:set", "api:set", "arc:set");

    private final TagNode node;
    private final String tagName;
    private AttributeExpression attr;
    private AttributeExpression value;
    private AttributeExpression item;

    public SetTag(TagNode node) throws TagException {
        this.node = node;
        this.tagName = tagDefinition.resolveTagName(node);
        // Attribute names match in any case. An unknown name aborts construction, and a repeated
        // one keeps its last value.
        for (TagAttribute a : node.attributes) {
            if (a.getName().equalsIgnoreCase("attr")) {
                attr = new AttributeExpression(a.getValue(), node);
            } else if (a.getName().equalsIgnoreCase("value")) {
                value = new AttributeExpression(a.getValue(), node);
            } else if (a.getName().equalsIgnoreCase("item")) {
                item = new AttributeExpression(a.getValue(), node);
            } else {
                throw new TagException(tagName, "Unknown attribute " + a.getName() + ".", node);
            }
        }
        if (attr == null) {
            throw new TagException(tagName, "Attribute 'attr' must be specified for " + tagName + ".", node);
        }
    }

    @Override
    public void execute(ScriptContext context) throws ProviderException {
        context.setPosition(node.sourcePosition);
        String name = attr.evaluate(context);
        // Without a value attribute, the element's trimmed body text is the value.
        String text = value == null ? node.getBody().trim() : value.evaluate(context);
        Item target = context.getCurrentItem();
        if (item != null) {
            String itemName = item.evaluate(context);
            target = context.getItem(itemName);
            // A named item that does not exist yet is created empty and registered, so later
            // elements can read it.
            if (target == null) {
                context.setItem(itemName, target = new Item());
            }
        } else if (name.indexOf('.') > 0 && context.getItem(name.substring(0, name.indexOf('.'))) != null) {
            // With attr "out.status" and an existing item called out, status is set on out; the
            // split is at the first dot. If no item has the prefix name, the whole text is set on
            // the current item.
            target = context.getItem(name.substring(0, name.indexOf('.')));
            name = name.substring(name.indexOf('.') + 1);
        }
        target.setAttribute(name, text);
    }
}
