/*
 * Makes a ViewPager page vertically by handing the superclass events with x and y swapped, so its
 * horizontal drag logic follows vertical finger movement. canScroll redirects the superclass's
 * child-scroll check to the original, unswapped touch point.
 */
package com.quadeza.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager turned vertical: it gets its touches with the axes swapped, and the
 * VerticalPageTransformer stacks its pages. A page that can still scroll vertically keeps the drag.
 */
public class XVerticalViewPager extends ViewPager {
    /**
     * The unswapped touch point of the latest intercept call, used by canScroll because the
     * superclass passes it swapped coordinates.
     */
    private float touchX;
    private float touchY;

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();
        boolean intercepted = super.onInterceptTouchEvent(swapAxes(ev));
        // Swapping again restores the event, since the swap is its own inverse: with width 300 and
        // height 600, (60, 450) becomes (225, 120) and then (60, 450) again, so the rest of
        // dispatch sees the original.
        swapAxes(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(swapAxes(ev));
        swapAxes(ev);
        return handled;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // dx is the swapped, that is vertical, drag; returning true makes the pager leave the
        // gesture to that page.
        return v == this && canScrollAt(this, dx, touchX, touchY);
    }

    private MotionEvent swapAxes(MotionEvent ev) {
        ev.setLocation(ev.getY() / getHeight() * getWidth(), ev.getX() / getWidth() * getHeight());
        return ev;
    }

    /**
     * Whether a view under the point (in v's coordinates) can scroll vertically against the move dy.
     */
    private static boolean canScrollAt(View v, int dy, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // The child's coordinates include its translation, which the page transformer
                // sets.
                float cx = x + v.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + v.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cx < child.getWidth() && cy >= 0 && cy < child.getHeight()
                        && (child.canScrollVertically(-dy) || canScrollAt(child, dy, cx, cy))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The pager's page listener, under the name its callers use.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
