/*
 * Wraps a subquery used as a FROM source: it reports itself as a subquery, exposes the inner
 * query, and takes its table info and name from the alias.
 */
package TorbeNex;

/**
 * A subquery in FROM: (SELECT ...) alias.
 */
public final class DerivedTableRef extends TableReference {
    private final BaseQuery query;

    public DerivedTableRef(String alias, BaseQuery query) {
        super(alias, alias, alias != null);
        this.query = query;
    }

    @Override
    public TableInfo getTableInfo() {
        return new NamedTableInfo(getAlias());
    }

    @Override
    public boolean isSubquery() {
        return true;
    }

    @Override
    public BaseQuery getQuery() {
        return query;
    }

    @Override
    public Object clone() {
        DerivedTableRef ref = new DerivedTableRef(getAlias(), query);
        ref.copyFrom(this);
        return ref;
    }

    @Override
    public String toString() {
        // Prints e.g. (SELECT ...) AS [T]; without an alias, only the parenthesised query.
        return "(" + query + ")" + (hasAlias() ? " AS [" + getAlias() + "]" : "");
    }
}
