/*
 * Wires each view field of a BrandDetailInfoVH to the view with the matching id under source, and
 * clears them all again. bind looks every view up through the Finder with findRequiredView, which
 * fails with an error naming the field when the id is absent, and castView then casts the view to
 * the field's widget type. It sets sixteen fields in layout order, and unbind nulls the same
 * sixteen. BrandDetailInfoVH's constructor reaches bind through ButterKnife.bind, so every field
 * is non-null before setData runs.
 */
package com.quadeza.shoppingguide.page.brand.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrandDetailInfoVH$$ViewBinder<T extends BrandDetailInfoVH>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required, so a layout lacking any one of these ids stops binding at that
	 * field with an error rather than leaving the field null.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.relative_brand_detail_item_base = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.relative_brand_detail_item_base, "field 'relative_brand_detail_item_base'"),
				R.id.relative_brand_detail_item_base, "field 'relative_brand_detail_item_base'");

		// Receives the rounded logo that bindContent loads.
		target.img_brand_detail_logo = (ImageView) finder.castView(
				(View) finder.findRequiredView(source, R.id.img_brand_detail_logo, "field 'img_brand_detail_logo'"),
				R.id.img_brand_detail_logo, "field 'img_brand_detail_logo'");

		target.tv_brand_detail_name = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_brand_detail_name, "field 'tv_brand_detail_name'"),
				R.id.tv_brand_detail_name, "field 'tv_brand_detail_name'");

		// This container is shown or hidden depending on whether the brand copy text is empty.
		target.linear_brand_detail_main_words_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.linear_brand_detail_main_words_base, "field 'linear_brand_detail_main_words_base'"),
				R.id.linear_brand_detail_main_words_base, "field 'linear_brand_detail_main_words_base'");

		target.tv_brand_detail_main_words = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_brand_detail_main_words, "field 'tv_brand_detail_main_words'"),
				R.id.tv_brand_detail_main_words, "field 'tv_brand_detail_main_words'");

		target.tv_brand_detail_left_words = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_brand_detail_left_words, "field 'tv_brand_detail_left_words'"),
				R.id.tv_brand_detail_left_words, "field 'tv_brand_detail_left_words'");

		target.tv_brand_detail_right_words = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_brand_detail_right_words, "field 'tv_brand_detail_right_words'"),
				R.id.tv_brand_detail_right_words, "field 'tv_brand_detail_right_words'");

		// This container is hidden when the label list is null or empty; the flow layout inside it
		// receives a TagAdapter of labels.
		target.linear_brand_detail_lab_words_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.linear_brand_detail_lab_words_base, "field 'linear_brand_detail_lab_words_base'"),
				R.id.linear_brand_detail_lab_words_base, "field 'linear_brand_detail_lab_words_base'");

		target.flowlayout_item_norm_goods_tag = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'"),
				R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");

		// This is the first of three intro views: the collapsed one here, open1 whose line count
		// after layout picks which open-more row shows, and the expanded one.
		target.tv_brand_detail_intro_words = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_brand_detail_intro_words, "field 'tv_brand_detail_intro_words'"),
				R.id.tv_brand_detail_intro_words, "field 'tv_brand_detail_intro_words'");

		target.tv_brand_detail_intro_words_open1 = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.tv_brand_detail_intro_words_open1, "field 'tv_brand_detail_intro_words_open1'"),
				R.id.tv_brand_detail_intro_words_open1, "field 'tv_brand_detail_intro_words_open1'");

		target.tv_brand_detail_intro_words_open = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.tv_brand_detail_intro_words_open, "field 'tv_brand_detail_intro_words_open'"),
				R.id.tv_brand_detail_intro_words_open, "field 'tv_brand_detail_intro_words_open'");

		// These two rows are alternatives: linear_brand_detail_open_more, with its text and icon,
		// is the expand/collapse toggle shown for intros longer than two lines, and open_more1
		// shows otherwise.
		target.linear_brand_detail_open_more1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.linear_brand_detail_open_more1, "field 'linear_brand_detail_open_more1'"),
				R.id.linear_brand_detail_open_more1, "field 'linear_brand_detail_open_more1'");

		target.linear_brand_detail_open_more = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.linear_brand_detail_open_more, "field 'linear_brand_detail_open_more'"),
				R.id.linear_brand_detail_open_more, "field 'linear_brand_detail_open_more'");

		target.tv_brand_detail_open_more = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_brand_detail_open_more, "field 'tv_brand_detail_open_more'"),
				R.id.tv_brand_detail_open_more, "field 'tv_brand_detail_open_more'");

		target.img_brand_detail_open_more = (ImageView) finder.castView((View) finder.findRequiredView(source,
				R.id.img_brand_detail_open_more, "field 'img_brand_detail_open_more'"),
				R.id.img_brand_detail_open_more, "field 'img_brand_detail_open_more'");
	}

	/**
	 * Drops every view reference so the holder no longer keeps its views alive once unbound.
	 */
	@Override
	public void unbind(T target) {
		target.relative_brand_detail_item_base = null;
		target.img_brand_detail_logo = null;
		target.tv_brand_detail_name = null;
		target.linear_brand_detail_main_words_base = null;
		target.tv_brand_detail_main_words = null;
		target.tv_brand_detail_left_words = null;
		target.tv_brand_detail_right_words = null;
		target.linear_brand_detail_lab_words_base = null;
		target.flowlayout_item_norm_goods_tag = null;
		target.tv_brand_detail_intro_words = null;
		target.tv_brand_detail_intro_words_open1 = null;
		target.tv_brand_detail_intro_words_open = null;
		target.linear_brand_detail_open_more1 = null;
		target.linear_brand_detail_open_more = null;
		target.tv_brand_detail_open_more = null;
		target.img_brand_detail_open_more = null;
	}
}
