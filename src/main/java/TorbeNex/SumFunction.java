/*
 * Adds every argument as a BigDecimal and returns the total as a string from DecimalUtil.format.
 */
package TorbeNex;

import java.math.BigDecimal;

/**
 * Provides the SUM function implementation.
 */
public class SumFunction implements ScalarFunction
{
    @Override
    public String evaluate(String[] arguments, String[] types) throws ProviderException
    {
        BigDecimal result = BigDecimal.ZERO;
        for (int i = 0, count = arguments.length; i < count; i++)
        {
            // An argument that parses to nothing falls back to zero; for example ["1.5", "2"] sums
            // to 3.5 before formatting.
            result = result.add(DecimalUtil.parse(arguments[i], BigDecimal.ZERO));
        }

        return DecimalUtil.format(result);
    }
}
