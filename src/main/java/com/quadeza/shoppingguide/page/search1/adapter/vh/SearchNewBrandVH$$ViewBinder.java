/*
 * Fills and clears the seven view fields of SearchNewBrandVH for ButterKnife, which reaches this
 * binder when the holder's constructor calls ButterKnife.bind. bind looks up each id under source
 * through the finder as a required view, then casts it to the field's declared type. unbind sets
 * the same seven fields back to null. The quoted field names only describe which field a failed
 * lookup or cast belongs to.
 */
package com.quadeza.shoppingguide.page.search1.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;

public class SearchNewBrandVH$$ViewBinder<T extends SearchNewBrandVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local is reused for every pair. Each lookup stands alone, so the pairs can run
        // in any order, but each field's type must match the view under its id for the cast to
        // succeed.
        view = finder.findRequiredView(source, R.id.linear_search_new_brand_base, "field 'linear_search_new_brand_base'");
        target.linear_search_new_brand_base = finder.castView(view, R.id.linear_search_new_brand_base, "field 'linear_search_new_brand_base'");
        view = finder.findRequiredView(source, R.id.img_search_new_brand_logo, "field 'img_search_new_brand_logo'");
        target.img_search_new_brand_logo = finder.castView(view, R.id.img_search_new_brand_logo, "field 'img_search_new_brand_logo'");
        view = finder.findRequiredView(source, R.id.tv_search_new_brand_name, "field 'tv_search_new_brand_name'");
        target.tv_search_new_brand_name = finder.castView(view, R.id.tv_search_new_brand_name, "field 'tv_search_new_brand_name'");
        view = finder.findRequiredView(source, R.id.linear_search_new_brand_words_base, "field 'linear_search_new_brand_words_base'");
        target.linear_search_new_brand_words_base = finder.castView(view, R.id.linear_search_new_brand_words_base, "field 'linear_search_new_brand_words_base'");
        view = finder.findRequiredView(source, R.id.tv_search_new_brand_words, "field 'tv_search_new_brand_words'");
        target.tv_search_new_brand_words = finder.castView(view, R.id.tv_search_new_brand_words, "field 'tv_search_new_brand_words'");
        view = finder.findRequiredView(source, R.id.tv_search_new_brand_left_words, "field 'tv_search_new_brand_left_words'");
        target.tv_search_new_brand_left_words = finder.castView(view, R.id.tv_search_new_brand_left_words, "field 'tv_search_new_brand_left_words'");
        view = finder.findRequiredView(source, R.id.tv_search_new_brand_right_words, "field 'tv_search_new_brand_right_words'");
        target.tv_search_new_brand_right_words = finder.castView(view, R.id.tv_search_new_brand_right_words, "field 'tv_search_new_brand_right_words'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set. Once they are cleared, a later bindViews on the
        // holder would hit null views, so setData must not run after unbind.
        target.linear_search_new_brand_base = null;
        target.img_search_new_brand_logo = null;
        target.tv_search_new_brand_name = null;
        target.linear_search_new_brand_words_base = null;
        target.tv_search_new_brand_words = null;
        target.tv_search_new_brand_left_words = null;
        target.tv_search_new_brand_right_words = null;
    }
}
