/*
 * Turns the pager's horizontal slide into a vertical one.
 */
package com.quadeza.shoppingguide.page.index.category1.widget.vertical;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Moves the pages of the horizontally laid out pager one above the other.
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // At position 1 the page sits one width to the right; -width brings it back and +height
        // puts it one height below.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}
