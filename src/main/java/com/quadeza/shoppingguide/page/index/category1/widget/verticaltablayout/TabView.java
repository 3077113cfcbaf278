/*
 * Keeps its own checked flag and repaints its background and title colours from resources on every
 * setChecked call, so the colours always follow the flag.
 */
package com.quadeza.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.index.category2.widget.verticaltablayout.CheckableTabItem;

/**
 * A tab of the vertical tab layout: its title, white and red while checked.
 */
public class TabView extends CheckableTabItem {
    private final TextView titleView;
    /**
     * Written only by setChecked.
     */
    private boolean checked;

    public TabView(Context context, String title) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Paints the unchecked colours at once; without this a new tab shows the default look
        // until it is first selected.
        setChecked(false);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(ContextCompat.getColor(getContext(), checked ? R.color.color_white : R.color.color_background));
        titleView.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.color_primary : R.color.color_not_selected));
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so toggling also repaints the tab.
        setChecked(!checked);
    }
}
