package TorbeNex;

/**
 * Makes aliases T1, T2, ... for FROM items written without one.
 */
public final class AliasGenerator {
    private int count;

    public AliasGenerator() {
    }

    /**
     * The count starts at 0, so the first call gives T1; one generator gives distinct aliases: T1,
     * T2, T3.
     */
    public String next() {
        return "T" + (++count);
    }
}
