/*
 * Converts dp to pixels with the system display density.
 */
package com.quadeza.shoppingguide.util.common;

import android.content.res.Resources;

public class DimenUtil {

    /**
     * dp to px with the screen density.
     */
    public static int dpToPx(double dp) {
        // The added 0.5 makes the cast round to the nearest pixel: 10 dp at 2.625 is 26.25, then
        // 26.75, cast to 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
