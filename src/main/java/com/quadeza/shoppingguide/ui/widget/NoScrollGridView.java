/*
 * Adds only constructors; the all-rows height comes from the onMeasure it inherits from
 * MyGridView.
 */
package com.quadeza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GridView that shows all its rows and does not scroll itself.
 */
public class NoScrollGridView extends MyGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
