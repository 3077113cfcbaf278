/*
 * Fills and clears the five view fields of SearchNewFilterActivityVH for ButterKnife. bind finds
 * each id under source as a required view and casts it to the field's type: here a RelativeLayout,
 * a CheckBox and three TextViews. unbind sets the same five fields back to null.
 */
package com.quadeza.shoppingguide.page.search1.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;

public class SearchNewFilterActivityVH$$ViewBinder<T extends SearchNewFilterActivityVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This id must really hold a CheckBox in the layout, since the holder later sets its
        // checked state and change listener through that type.
        view = finder.findRequiredView(source, R.id.relative_search_new_act_filter_base, "field 'relative_search_new_act_filter_base'");
        target.relative_search_new_act_filter_base = finder.castView(view, R.id.relative_search_new_act_filter_base, "field 'relative_search_new_act_filter_base'");
        view = finder.findRequiredView(source, R.id.cbx_search_new_act_filter, "field 'cbx_search_new_act_filter'");
        target.cbx_search_new_act_filter = finder.castView(view, R.id.cbx_search_new_act_filter, "field 'cbx_search_new_act_filter'");
        view = finder.findRequiredView(source, R.id.tv_search_new_act_filter_remind, "field 'tv_search_new_act_filter_remind'");
        target.tv_search_new_act_filter_remind = finder.castView(view, R.id.tv_search_new_act_filter_remind, "field 'tv_search_new_act_filter_remind'");
        view = finder.findRequiredView(source, R.id.tv_search_new_act_filter_str, "field 'tv_search_new_act_filter_str'");
        target.tv_search_new_act_filter_str = finder.castView(view, R.id.tv_search_new_act_filter_str, "field 'tv_search_new_act_filter_str'");
        view = finder.findRequiredView(source, R.id.tv_search_new_act_filter_last_str, "field 'tv_search_new_act_filter_last_str'");
        target.tv_search_new_act_filter_last_str = finder.castView(view, R.id.tv_search_new_act_filter_last_str, "field 'tv_search_new_act_filter_last_str'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's views are null, so bindViews must not run on it again.
        target.relative_search_new_act_filter_base = null;
        target.cbx_search_new_act_filter = null;
        target.tv_search_new_act_filter_remind = null;
        target.tv_search_new_act_filter_str = null;
        target.tv_search_new_act_filter_last_str = null;
    }
}
