package TorbeNex;

/**
 * Checks shared by several tags on where an element stands and what it holds.
 */
public class TagValidator {
    private TagValidator() {
    }

    /** The element must stand inside another element. */
    public static void validate(TagNode parent) throws TagException {
        if (parent == null) {
            throw new TagException(null, "The element must be inside another element.", null);
        }
    }

    /** The element must have no body text. */
    public static void requireEmptyBody(String body) throws TagException {
        if (body != null && body.trim().length() != 0) {
            throw new TagException(null, "The element must be empty.", null);
        }
    }
}
