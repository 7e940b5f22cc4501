package TorbeNex;

/**
 * A FROM item: a named table, a subquery with an alias, or a joined item.
 */
public abstract class QueryTable {
    public abstract String getName();

    public abstract String getAlias();

    /** Gets the table the item reads. */
    public abstract TableInfo getSourceTable();

    /** Gets a value indicating whether the item is a subquery (FROM (SELECT ...) alias). */
    public boolean isSubquery() {
        return false;
    }

    /** Gets the subquery, or null. */
    public BaseQuery getQuery() {
        return null;
    }

    /** Same as isSubquery: the item holds a whole statement. */
    public boolean isStatement() {
        // Delegates, so a subclass that overrides isSubquery changes this too.
        return isSubquery();
    }

    /** Same as getQuery. */
    public BaseQuery getStatement() {
        return getQuery();
    }

    /** Gets the FROM item of the subquery, or null. */
    public QueryTable getSubquery() {
        // For a named table, getQuery is null and so is this.
        return getQuery() == null ? null : getQuery().getTable();
    }
}
