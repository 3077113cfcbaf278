/*
 * Fills and clears the three view fields of SearchNewFilterWordsVH for ButterKnife. bind finds
 * each id under source as a required view and casts it, two to LinearLayout and one to
 * NoScrollGridView. unbind sets all three back to null.
 */
package com.quadeza.shoppingguide.page.search1.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;

public class SearchNewFilterWordsVH$$ViewBinder<T extends SearchNewFilterWordsVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.frame_search_modules_word_filter, "field 'frame_search_modules_word_filter'");
        target.frame_search_modules_word_filter = finder.castView(view, R.id.frame_search_modules_word_filter, "field 'frame_search_modules_word_filter'");
        view = finder.findRequiredView(source, R.id.linear_search_modules_word_filter_gird_base, "field 'linear_search_modules_word_filter_gird_base'");
        target.linear_search_modules_word_filter_gird_base = finder.castView(view, R.id.linear_search_modules_word_filter_gird_base, "field 'linear_search_modules_word_filter_gird_base'");
        // This id must hold a NoScrollGridView, since the holder sets its columns, spacing and
        // adapter through this field.
        view = finder.findRequiredView(source, R.id.gird_search_modules_word_filter, "field 'gird_search_modules_word_filter'");
        target.gird_search_modules_word_filter = finder.castView(view, R.id.gird_search_modules_word_filter, "field 'gird_search_modules_word_filter'");
    }

    @Override
    public void unbind(T target) {
        target.frame_search_modules_word_filter = null;
        target.linear_search_modules_word_filter_gird_base = null;
        target.gird_search_modules_word_filter = null;
    }
}
