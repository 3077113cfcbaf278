/*
 * Subtracts prices through BigDecimal.
 */
package com.quadeza.shoppingguide.util.number.calc;

import java.math.BigDecimal;

public class PriceUtil {

    /**
     * Exact decimal subtraction: 10.1 - 0.2 is 9.9, not 9.899999999999999.
     */
    public static double subtract(double minuend, double subtrahend) {
        // valueOf goes through the double's shortest decimal text, so 10.1 enters as exactly 10.1.
        return BigDecimal.valueOf(minuend).subtract(BigDecimal.valueOf(subtrahend)).doubleValue();
    }
}
