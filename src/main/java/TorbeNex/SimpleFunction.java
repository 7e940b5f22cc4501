package TorbeNex;

/**
 * A function that needs only its argument values.
 */
public abstract class SimpleFunction implements ScalarFunction {
    public abstract String compute(String[] arguments) throws ProviderException;

    /**
     * The argument types are dropped; compute sees only the values.
     */
    @Override
    public String evaluate(String[] arguments, String[] types) throws ProviderException {
        return compute(arguments);
    }
}
