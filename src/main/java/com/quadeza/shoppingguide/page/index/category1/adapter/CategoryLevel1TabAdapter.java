/*
 * Adapts a list of level-1 categories to VerticalTabLayout, with one TabView titled by each
 * category's title.
 */
package com.quadeza.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.quadeza.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.quadeza.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.quadeza.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * The level-1 category names as tabs of the vertical tab layout.
 */
public class CategoryLevel1TabAdapter implements VerticalTabLayout.TabAdapter {
    private final Context context;
    /**
     * Held by reference: a later change to the list changes getCount, but only a new setTabAdapter
     * call rebuilds the tabs.
     */
    private final List<CategoryLevel1> list;

    public CategoryLevel1TabAdapter(Context context, List<CategoryLevel1> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TabView getTab(int position) {
        // Returns a new view on each call; VerticalTabLayout asks once per position when the
        // adapter is set.
        return new TabView(context, list.get(position).getTitle());
    }
}
