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
            String argument = arguments[i];
            // Arguments that do not parse count as zero, so the sum of no arguments is "0".
            BigDecimal value = DecimalUtil.parse(argument, BigDecimal.ZERO);
            result = result.add(value);
        }

        return DecimalUtil.format(result);
    }
}
