package TorbeNex;

/**
 * One attribute of a script element, with its value as written (entities decoded).
 */
public class TagAttribute {
    private final String name;
    private final String value;

    public TagAttribute(String name, String value) {
        this.name = name;
        // The value is stored as given. Entities are already decoded when it arrives.
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
