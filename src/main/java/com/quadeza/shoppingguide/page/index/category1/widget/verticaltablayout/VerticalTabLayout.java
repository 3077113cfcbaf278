/*
 * Lays tabs out in a vertical LinearLayout, the ScrollView's only child. setTabAdapter builds one
 * TabView per adapter position, gives each a click listener and checks the first. The click
 * handler and setTabSelected both update the selected index, which decides whether listeners hear
 * onTabSelected or onTabReselected.
 */
package com.quadeza.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrolling list of tabs. A tap selects a tab and tells the listeners;
 * setTabSelected selects one without telling them.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read while setTabAdapter adds tabs, so it must be set before that call; tabs already built
     * keep their height.
     */
    private int tabHeight = LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected until setTabAdapter selects tab 0.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setTabAdapter(TabAdapter adapter) {
        // Listeners survive a rebuild; only the tabs are replaced.
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final TabView tab = adapter.getTab(i);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Must be computed before setTabSelected overwrites selected; a second tap on
                    // tab 2 then reports onTabReselected.
                    boolean reselected = position == selected;
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(tab, position);
                        } else {
                            listener.onTabSelected(tab, position);
                        }
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        // With an empty adapter there is no child 0, so nothing is checked or scrolled, but
        // selected still becomes 0.
        setTabSelected(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Checks the tab at the position, unchecks the others and scrolls the tab into view.
     */
    public void setTabSelected(int position) {
        // There is no range check: an out-of-range position unchecks every tab.
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TabView) tabs.getChildAt(i)).setChecked(i == position);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // The delta is 0 when the tab is already fully on screen, and otherwise the distance
            // that brings it into view.
            smoothScrollBy(0, computeScrollDeltaToGetChildRectOnScreen(new Rect(0, tab.getTop(), tab.getWidth(), tab.getBottom())));
        }
    }

    public interface TabAdapter {
        int getCount();

        TabView getTab(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
