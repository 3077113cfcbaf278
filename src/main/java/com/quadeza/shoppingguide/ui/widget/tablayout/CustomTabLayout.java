/*
 * Keeps one LinearLayout strip as the scroll view's only child and fills it with one TextView per
 * adapter page. setViewPager registers a page listener and builds the titles. Later page changes
 * call select, which restyles every title through updateTabs and scrolls the chosen one into
 * place.
 */
package com.quadeza.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.util.common.DimenUtil;

/**
 * A horizontal scrolling strip of the pager's page titles, bound to the pager both ways: a tapped
 * title turns the pager, a turned pager selects its title. The selected title is drawn in the
 * selected text size and colour and scrolls to the scroll offset from the left.
 */
public class CustomTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private ViewPager viewPager;
    /**
     * Sizes are in sp; both start at 14, so until setTabTextSize is called the selected title
     * differs from the others only by colour.
     */
    private float textSize = 14;
    private float selectedTextSize = 14;
    private int scrollOffset;
    private int selected;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Can be called before setViewPager: updateTabs over an empty strip does nothing, and later
     * builds use the stored sizes.
     */
    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        updateTabs();
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // setViewPager has to come before any other notifyDataSetChanged call, because that method
        // reads viewPager without a null check.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the titles from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter gives an empty strip.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The final copy lets each click listener keep its own page index.
            final int index = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(DimenUtil.dpToPx(12), 0, DimenUtil.dpToPx(12), 0);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            strip.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        selected = viewPager.getCurrentItem();
        updateTabs();
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public TextView getTitleView(int index) {
        return (TextView) strip.getChildAt(index);
    }

    private void select(int position) {
        selected = position;
        updateTabs();
        View tab = strip.getChildAt(position);
        // A position with no title, as when the adapter changed without a rebuild, only updates
        // the styles, and no title ends up selected.
        if (tab != null) {
            // Scrolls so the title's left edge sits scrollOffset px from the view's left edge. A
            // title at 300 px with an offset of 100 scrolls to 200, and the scroll view clamps
            // targets that fall past either end.
            smoothScrollTo(tab.getLeft() - scrollOffset, 0);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView title = getTitleView(i);
            boolean isSelected = i == selected;
            title.setSelected(isSelected);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? selectedTextSize : textSize);
            title.setTextColor(getResources().getColor(isSelected ? R.color.color_primary : R.color.color_not_selected));
        }
    }
}
