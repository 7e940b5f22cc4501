package TorbeNex;

/**
 * The names one tag is known by: the bare name and its rsb:, api: and arc: forms.
 */
public class TagDefinition {
    private final String[] names;

    public TagDefinition(String... names) {
        this.names = names;
    }

    public String[] getNames() {
        return names;
    }

    /**
     * The alias the node was written with, or the node's own name when it is none of them (a
     * subclass tag such as elseif reports its own name).
     */
    public String resolveTagName(TagNode node) {
        for (String n : names) {
            // Matching ignores case, but the alias is returned as declared, not as the node wrote
            // it.
            if (n.equalsIgnoreCase(node.name)) {
                return n;
            }
        }
        return node.name;
    }

    public String resolve(TagNode node) {
        return resolveTagName(node);
    }

    /** The alias with the given prefix ("" gives the bare name, "rsb" the rsb: form). */
    public String resolveName(String prefix) {
        String p = (prefix == null || prefix.length() == 0) ? "" : prefix + ":";
        for (String n : names) {
            // A name without a colon matches only an empty prefix. Others match by prefix, so
            // "api" finds the api: form.
            if (n.indexOf(':') == -1 ? p.length() == 0 : n.startsWith(p)) {
                return n;
            }
        }
        // With no match the first name is used, so names must not be empty.
        return names[0];
    }

    /** A bare tag name in the prefix of currentName: ("rsb:last", "call") gives "rsb:call". */
    public static String formatTagName(String currentName, String bare) {
        int colon = currentName.indexOf(':');
        // colon + 1 keeps the colon: ("rsb:last", "call") gives "rsb:" + "call".
        return colon == -1 ? bare : currentName.substring(0, colon + 1) + bare;
    }
}
