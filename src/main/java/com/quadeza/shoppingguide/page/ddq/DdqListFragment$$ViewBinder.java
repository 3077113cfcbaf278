/*
 * Connects the @Bind fields of DdqListFragment to views in its layout for ButterKnife: bind looks
 * up each of the seven views by id and casts it to its field type, and unbind clears the same
 * seven fields. DdqListFragment.onCreateView triggers bind and onDestroyView triggers unbind, so
 * the fields are non-null only between those two points. Each lookup is required, so the layout
 * must contain every id or binding fails with the field named in the error.
 */
package com.quadeza.shoppingguide.page.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class DdqListFragment$$ViewBinder<T extends DdqListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The recycler is found under the swipe_target id rather than a list-specific one, so the
        // layout has to give the list view exactly that id.
        target.recyclerGoodsList =
                finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"),
                        R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(
                (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.linearErrorReload =
                finder.castView((View) finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"),
                        R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"),
                        R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload =
                finder.castView((View) finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"),
                        R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = finder.castView((View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"),
                R.id.linear_loading, "field 'linearLoading'");
        target.relativeEmptyBase = finder.castView(
                (View) finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'"),
                R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these after the view is destroyed lets the fragment instance outlive its views
        // without keeping them alive.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
