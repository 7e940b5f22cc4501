/*
 * The constructor checks the bracket structure once, and evaluate then substitutes each reference
 * on every run. Text with no [ and no backslash is returned as it stands.
 */
package TorbeNex;

/**
 * An attribute value that may hold [name] references, resolved when the tag runs: [attr] reads
 * the current item, [item.attr] the named item (or, when there is no such item, the current
 * item's dotted attribute). A missing value reads as empty; \[ and \] are literal brackets.
 */
public class AttributeExpression {
    private final String text;

    public AttributeExpression(String text, TagNode node) throws TagException {
        // Null is kept as empty text, so evaluate returns "".
        this.text = text == null ? "" : text;
        int depth = 0;
        for (int i = 0; i < this.text.length(); i++) {
            char c = this.text.charAt(i);
            if (c == '\\') {
                // Skips the escaped character, so \[ or \] is not counted as a bracket.
                i++;
            } else if (c == '[') {
                // A second [ before a ] throws: "[a[b]]" fails here.
                if (depth++ > 0) {
                    throw new TagException(node == null ? null : node.name, "Nested [ in '" + text + "'.", node);
                }
            } else if (c == ']' && depth > 0) {
                depth--;
            }
        }
        if (depth != 0) {
            throw new TagException(node == null ? null : node.name, "Unterminated [ in '" + text + "'.", node);
        }
    }

    public String evaluate(ScriptContext context) throws ProviderException {
        if (text.indexOf('[') == -1 && text.indexOf('\\') == -1) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only \[ and \] are escapes; any other backslash is copied, so "a\b" stays "a\b".
            if (c == '\\' && i + 1 < text.length() && (text.charAt(i + 1) == '[' || text.charAt(i + 1) == ']')) {
                sb.append(text.charAt(++i));
            } else if (c == '[') {
                // The constructor's check ensures that every unescaped [ has a later ].
                int end = text.indexOf(']', i);
                // The reference is trimmed, so "[ name ]" resolves name.
                sb.append(resolve(context, text.substring(i + 1, end).trim()));
                i = end;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String resolve(ScriptContext context, String reference) {
        String value = null;
        int dot = reference.indexOf('.');
        // With dot > 0, "order.id" first looks for an item named order and reads its id; a leading
        // dot or a missing item falls back to the whole reference on the current item.
        Item item = dot > 0 ? context.getItem(reference.substring(0, dot)) : null;
        if (item != null) {
            value = item.getValue(reference.substring(dot + 1));
        } else if (context.getCurrentItem() != null) {
            value = context.getCurrentItem().getValue(reference);
        }
        // Null also results when there is no current item, and it becomes empty text.
        return value == null ? "" : value;
    }

    @Override
    public String toString() {
        return text;
    }
}
