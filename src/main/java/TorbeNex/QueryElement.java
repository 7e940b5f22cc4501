package TorbeNex;

/**
 * A statement tree node that can be visited and copied.
 */
public interface QueryElement {
    void accept(QueryHandler handler) throws Exception;

    /**
     * Declared on the interface so any node can be copied through it; the result is an Object and
     * needs a cast.
     */
    Object clone();
}
