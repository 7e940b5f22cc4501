package TorbeNex;

/**
 * A function of the function table. Aggregates get all values of a group as arguments.
 */
public interface ScalarFunction {
    /**
     * The result comes back as text, the same way the arguments arrive.
     */
    String evaluate(String[] arguments, String[] types) throws ProviderException;
}
