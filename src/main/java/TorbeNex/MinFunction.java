/*
 * Returns the smallest input as a formatted decimal, passing BigDecimal.ZERO to DecimalUtil.parse
 * as the fallback; an empty array yields zero.
 */
package TorbeNex;

import java.math.BigDecimal;

public class MinFunction implements ScalarFunction {

	@Override
	public String evaluate(String[] values, String[] options) throws ProviderException {
		BigDecimal min = BigDecimal.ZERO;

		for (int i = 0; i < values.length; ++i) {
			BigDecimal value = DecimalUtil.parse(values[i], BigDecimal.ZERO);
			if (i == 0) {
				min = value;
			} else {
				min = min.min(value);
			}
		}

		return DecimalUtil.format(min);
	}
}
