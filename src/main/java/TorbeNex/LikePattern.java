package TorbeNex;

/**
 * Tells a LIKE value the API's "contains" can run ('%text%') from other patterns.
 */
public class LikePattern {
    public enum Kind {
        Contains,
        Pattern
    }

    /** Contains for '%text%' with no other wildcard; Pattern for anything else. */
    public static Kind classify(String value) {
        // Requiring a length above 2 keeps '%' and '%%' out, since they have no text to look for.
        if (value != null && value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
            String inner = value.substring(1, value.length() - 1);
            // Values like '%a_b%' or '%a%b%' stay Pattern because they hold a further wildcard.
            if (inner.indexOf('%') < 0 && inner.indexOf('_') < 0) {
                return Kind.Contains;
            }
        }
        return Kind.Pattern;
    }

    /** The text a "contains" filter looks for: the value without its outer '%'. */
    public static String toWildcard(String value) {
        // Use this only on a value classify calls Contains: '%abc%' gives 'abc'. A value shorter
        // than two characters throws.
        return value.substring(1, value.length() - 1);
    }
}
