/*
 * Formats number text with BigDecimal and falls back to the input whenever it cannot be parsed.
 */
package com.quadeza.shoppingguide.util.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {

    /**
     * Number text without trailing zeros: "10.0" -> "10", "49.90" -> "49.9". Text that is not a
     * number comes back as it is.
     */
    public static String format(String number) {
        try {
            // toPlainString keeps "1000" from turning into "1E+3" once the zeros are stripped. A
            // null input ends in the catch and comes back as null.
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return number;
        }
    }

    /**
     * Counts of 10000 and more in units of 万 with one decimal, cut not rounded up:
     * "12345" -> "1.2万".
     */
    public static String shorten(String count) {
        try {
            BigDecimal value = new BigDecimal(count.trim());
            if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
                return count;
            }
            // Exactly 10000 gives 1.0, stripped to "1万". Below 10000, the input is returned
            // untrimmed.
            BigDecimal wan = value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
            return wan.stripTrailingZeros().toPlainString() + "万";
        } catch (Exception e) {
            return count;
        }
    }

    public static int roundUp(double value) {
        // Rounds toward positive infinity: 2.1 gives 3, and -2.1 gives -2.
        return (int) Math.ceil(value);
    }
}
