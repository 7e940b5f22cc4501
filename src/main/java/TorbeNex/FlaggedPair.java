package TorbeNex;

/**
 * Represents a flagged pair of relations.
 */
class FlaggedPair
{
    /**
     * The left relation
     */
    public Relation left;

    /**
     * The right relation
     */
    public Relation right;

    /**
     * The join flags.
     */
    public int flags;

    /**
     * Initializes a new instance of the FlaggedPair class
     * for the specified left and right relations and flags.
     */
    public FlaggedPair(Relation left, Relation right, int flags)
    {
        super();
        this.left = left;
        this.right = right;
        this.flags = flags;
    }
    
    /**
     * Gets a value indicating whether the flag is present.
     */
    public boolean hasFlag(int flag)
    {
        // True if any bit of the given mask is set. A mask of 0 is always false, and using the
        // sign bit gives false because the result is negative.
        return (this.flags & flag) > 0;
    }
}
