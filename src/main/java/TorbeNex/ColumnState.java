package TorbeNex;

/**
 * Target, cached and resolved stay at their defaults (null and false) until setTargetState is
 * called.
 */
public final class ColumnState
{
    private ColumnField origin;
    private boolean ascending;
    private ColumnField target;
    private boolean cached;
    private boolean resolved;
    
    public ColumnState(ColumnField origin, boolean ascending)
    {
        super();
        this.origin = origin;
        this.ascending = ascending;
    }
    
    /**
     * All three values are replaced together; there is no partial update.
     */
    public void setTargetState(ColumnField target, boolean cached, boolean resolved)
    {
        this.target = target;
        this.cached = cached;
        this.resolved = resolved;
    }

    /**
     * Gets a value indicating whether the column is sorted ascending.
     */
    public boolean isAscending()
    {
        return ascending;
    }

    /**
     * Gets a value indicating whether the column was resolved.
     */
    public boolean isResolved()
    {
        return resolved;
    }

    public ColumnField getTarget()
    { 
        return target;
    }

    public ColumnField getOrigin()
    {
        return origin;
    }

    /**
     * Gets a value indicating whether the column was cached.
     */
    public boolean isCached()
    { 
        return cached; 
    }
}
