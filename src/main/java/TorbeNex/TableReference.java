package TorbeNex;

/**
 * A FROM item with an optional alias.
 */
public abstract class TableReference extends QueryTable implements TableSource {
    private String alias;
    private String originalAlias;
    /**
     * getAlias() returns the field whatever hasAlias says; getAlias(dflt) goes by the flag.
     */
    private boolean hasAlias;

    protected TableReference(String alias, String originalAlias, boolean hasAlias) {
        this.alias = alias;
        this.originalAlias = originalAlias;
        this.hasAlias = hasAlias;
    }

    @Override
    public abstract TableInfo getTableInfo();

    @Override
    public abstract Object clone();

    @Override
    public String getName() {
        // A null TableInfo gives a null name.
        return getTableInfo() == null ? null : getTableInfo().getName();
    }

    @Override
    public TableInfo getSourceTable() {
        return getTableInfo();
    }

    @Override
    public String getAlias() {
        return alias;
    }

    /** Gets the alias, or dflt when there is none. */
    public String getAlias(String dflt) {
        // With no alias this returns dflt, even if the field holds a value.
        return hasAlias ? alias : dflt;
    }

    /** Gets the alias written in the SQL, kept when an alias is generated. */
    public String getOriginalAlias() {
        return originalAlias;
    }

    public boolean hasAlias() {
        return hasAlias;
    }

    void setAlias(String alias) {
        this.alias = alias;
        // Null clears the alias; originalAlias is left as it was.
        this.hasAlias = alias != null;
    }

    protected void copyFrom(TableReference other) {
        // All three alias fields are copied, so a copy keeps the alias written in the SQL too.
        alias = other.alias;
        originalAlias = other.originalAlias;
        hasAlias = other.hasAlias;
    }

    /** Gets a value indicating whether SELECT * leaves out the column. */
    public boolean isHidden(String name) {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    /** Gets the value of this item's columns in a row an outer join adds. */
    public SqlValue newNullValue() {
        return SqlValue.nullValue();
    }

    @Override
    public String toString() {
        // E.g. "[Contacts] AS [c]", or just "[Contacts]" when there is no alias.
        return "[" + getName() + "]" + (hasAlias ? " AS [" + alias + "]" : "");
    }
}
