package TorbeNex;

/**
 * Provides an implementation of a function which accepts no parameters and
 * returns a generated value.
 */
public class ZeroArgFunction
    extends
        SimpleFunction
    implements
        ScalarFunction
{
    private static final ValueGenerator generator;

    static
    {
        generator = new ValueGenerator();
    }

    /**
     * Evaluates this function.
     * @throws ProviderException
     */
    @Override
    public String compute(String[] arguments) throws ProviderException
    {
        // Any argument at all is rejected.
        if (arguments.length > 0)
        {
            throw FunctionError.create(StringUtils.getClassName(this), "No parameters are accepted.", new Object[0]);
        }

        // The single shared generator is used for every call and every instance.
        return generator.generate("", new String[0]);
    }
}
