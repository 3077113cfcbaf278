/*
 * Sets a view's alpha from a scroll position.
 */
package com.quadeza.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Fades a title bar in as a page scrolls.
 */
public class ScrollTitleHelper {
    private static final int FADE_HEIGHT_DP = 100;

    /**
     * The title's alpha goes from 0 at the top to 1 once scrollY reaches 100 dp.
     */
    public static void updateTitleBar(Context context, int scrollY, int oldY, View title) {
        // With density 3, 100 dp is 300 px, so scrollY 150 gives alpha 0.5, and anything from 300
        // up gives 1.
        float fadeHeight = FADE_HEIGHT_DP * context.getResources().getDisplayMetrics().density;
        title.setAlpha(Math.min(scrollY / fadeHeight, 1f));
    }
}
