package TorbeNex;

import java.math.BigDecimal;

/**
 * Decimal text helpers for the aggregate functions.
 */
public final class DecimalUtil {
    private DecimalUtil() {
    }

    /** Parses text as a decimal; null or unparsable text gives dflt. */
    public static BigDecimal parse(String text, BigDecimal dflt) {
        if (text == null) {
            return dflt;
        }
        try {
            // Surrounding whitespace is ignored.
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public static String format(BigDecimal value) {
        // Written without an exponent: 1E+3 gives "1000".
        return value.toPlainString();
    }
}
