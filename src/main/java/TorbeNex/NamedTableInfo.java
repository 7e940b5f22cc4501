package TorbeNex;

/**
 * A table given by its name, e.g. Contacts or Contacts#TEMP.
 */
public final class NamedTableInfo implements TableInfo {
    private final String name;

    public NamedTableInfo(String name) {
        // Kept as given, including a suffix such as #TEMP.
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
