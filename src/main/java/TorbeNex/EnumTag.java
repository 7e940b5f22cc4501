package TorbeNex;

import java.util.Vector;

/**
 * The enum element: runs its body once per entry, with the entry in [_value] (and [_attr] for
 * the attributes of an item, [_index] counting from 0) on a copy of the current item. It walks
 * the attributes of the item named by item, the values of the current item's attribute attr, or
 * the entries of list split by separator (default ","). Its last elements run once after the
 * last entry; break and continue work as in call.
 */
public class EnumTag implements ScriptTag {
    /**
     * The same element under any of these tag names.
     */
    static final TagDefinition tagDefinition = new TagDefinition("enum", "rsb:enum", "api:enum", "arc:enum");

    private final TagNode node;
    private final String tagName;
    private AttributeExpression item;
    private AttributeExpression attr;
    private AttributeExpression list;
    private AttributeExpression separator;

    public EnumTag(TagNode node) throws TagException {
        this.node = node;
        this.tagName = tagDefinition.resolveTagName(node);
        for (TagAttribute a : node.attributes) {
            // Attribute names match regardless of case, and an unknown one fails when the tag is
            // built, not when it runs.
            String name = a.getName().toLowerCase();
            if (name.equals("item")) {
                item = new AttributeExpression(a.getValue(), node);
            } else if (name.equals("attr")) {
                attr = new AttributeExpression(a.getValue(), node);
            } else if (name.equals("list")) {
                list = new AttributeExpression(a.getValue(), node);
            } else if (name.equals("separator")) {
                separator = new AttributeExpression(a.getValue(), node);
            } else {
                throw new TagException(tagName, "Unknown attribute " + a.getName() + ".", node);
            }
        }
        // When several are given, item wins over attr, and attr wins over list.
        if (item == null && attr == null && list == null) {
            throw new TagException(tagName, "One of the attributes 'item', 'attr' or 'list' must be specified for " + tagName + ".", node);
        }
    }

    @Override
    public void execute(ScriptContext context) throws ProviderException {
        context.setPosition(node.sourcePosition);
        context.enterTag(this);
        // The current item is put back in the finally block, even after a break or an error.
        Item saved = context.getCurrentItem();
        try {
            Vector<String[]> entries = new Vector<String[]>();
            if (item != null) {
                Item source = context.getItem(item.evaluate(context));
                if (source == null) {
                    // The item expression is evaluated a second time for the message.
                    throw new TagException(tagName, "Item " + item.evaluate(context) + " does not exist.", node);
                }
                for (String name : source.getNames()) {
                    entries.add(new String[]{name, source.getValue(name)});
                }
            } else if (attr != null) {
                String name = attr.evaluate(context);
                // The values are read from the item current when the tag starts, and _attr holds
                // the attribute name.
                for (String v : saved.getValues(name)) {
                    entries.add(new String[]{name, v});
                }
            } else {
                // List entries carry no _attr.
                String sep = separator == null ? "," : separator.evaluate(context);
                for (String v : StringUtils.split(list.evaluate(context), sep)) {
                    entries.add(new String[]{null, v});
                }
            }
            int index = 0;
            try {
                for (String[] entry : entries) {
                    Item current = new Item();
                    // Each entry runs on a fresh copy, so changes the body makes do not carry over
                    // to the next entry or to the saved item.
                    current.copyFrom(saved);
                    if (entry[0] != null) {
                        current.setAttribute("_attr", entry[0]);
                    }
                    current.setAttribute("_value", entry[1]);
                    // index counts the entries started, so after a break it is still above 0 once
                    // any entry has run.
                    current.setAttribute("_index", String.valueOf(index++));
                    context.setCurrentItem(current);
                    try {
                        ScriptUtils.runChildren(node, context, false);
                    } catch (ContinueSignal c) {
                        // Go on with the next entry.
                    }
                }
            } catch (BreakSignal b) {
                // The loop ends here.
            }
            // The last elements run only when at least one entry ran; an empty source runs none of
            // the body.
            if (index > 0) {
                ScriptUtils.runChildren(node, context, true);
            }
        } catch (ProviderException e) {
            // The error goes to the context's handler, then it is rethrown.
            context.handleError(this, e);
            throw e;
        } finally {
            context.setCurrentItem(saved);
            context.exitTag(this);
        }
    }
}
