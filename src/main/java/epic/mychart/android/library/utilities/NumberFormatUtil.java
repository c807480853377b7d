package epic.mychart.android.library.utilities;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Turns a reading's number into text, in the default locale's digits: with grouping for display,
 * plain for a value that is sent back, or to a number of significant digits.
 */
public final class NumberFormatUtil {

    private NumberFormatUtil() {
    }

    /** The number with grouping and at most the given decimals ("1,234.5"). */
    public static String toFormattedString(double value, int decimalPlaces) {
        return format(value, decimalPlaces, true);
    }

    /** The number without grouping and at most the given decimals ("1234.5"). */
    public static String toPlainString(double value, int decimalPlaces) {
        return format(value, decimalPlaces, false);
    }

    private static String format(double value, int decimalPlaces, boolean grouping) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setGroupingUsed(grouping);
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(Math.max(0, decimalPlaces));
        return format.format(value);
    }

    /** The number rounded to the given significant digits, without grouping or trailing zeros. */
    public static String toSignificantDigitsString(double value, int significantDigits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal rounded = BigDecimal.valueOf(value).round(new MathContext(Math.max(1, significantDigits), RoundingMode.HALF_UP));
        return rounded.stripTrailingZeros().toPlainString();
    }
}
