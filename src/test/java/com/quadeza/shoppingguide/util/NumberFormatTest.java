/*
 * Checks the number helpers against fixed inputs. MathUtil.format trims trailing zeros from
 * decimal strings and passes other text and null through unchanged. MathUtil.shorten writes counts
 * from 10000 up in units of 万. MathUtil.roundUp acts as a ceiling, and PriceUtil.subtract must
 * give exact results.
 */
package com.quadeza.shoppingguide.util;

import static org.junit.Assert.assertEquals;

import com.quadeza.shoppingguide.util.math.MathUtil;
import com.quadeza.shoppingguide.util.number.calc.PriceUtil;

import org.junit.Test;

public class NumberFormatTest {

    @Test
    public void formatDropsTrailingZerosAndKeepsText() {
        assertEquals("10", MathUtil.format("10.0"));
        assertEquals("49.9", MathUtil.format("49.90"));
        assertEquals("0", MathUtil.format("0.00"));
        assertEquals("1200", MathUtil.format("1200"));
        assertEquals("1.2万", MathUtil.format("1.2万"));
        assertEquals(null, MathUtil.format(null));
    }

    @Test
    public void shortenCountsFromTenThousand() {
        assertEquals("9999", MathUtil.shorten("9999"));
        assertEquals("1万", MathUtil.shorten("10000"));
        // 12999 is 1.2999万, yet the expected text is 1.2万, not 1.3万, so shorten cuts the extra
        // digits instead of rounding them.
        assertEquals("1.2万", MathUtil.shorten("12999"));
        assertEquals("350万", MathUtil.shorten("3500000"));
        assertEquals("n/a", MathUtil.shorten("n/a"));
    }

    @Test
    public void roundUpAndExactSubtraction() {
        assertEquals(3, MathUtil.roundUp(7 / 3.0));
        assertEquals(2, MathUtil.roundUp(2.0));
        assertEquals(0, MathUtil.roundUp(0));
        // A delta of 0 makes these exact comparisons, with no tolerance for floating-point error.
        assertEquals(9.9, PriceUtil.subtract(10.1, 0.2), 0);
        assertEquals(-0.5, PriceUtil.subtract(1, 1.5), 0);
    }
}
