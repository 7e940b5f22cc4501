package TorbeNex;

/**
 * A tag that takes a following else/elseif element as the branch run when it does not run.
 */
public interface ChainedTag {
    /**
     * Receives the else or elseif node that follows this tag.
     */
    void addChainedNode(TagNode node);
}
