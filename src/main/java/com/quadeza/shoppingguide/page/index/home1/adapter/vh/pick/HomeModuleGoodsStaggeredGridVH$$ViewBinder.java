/*
 * Copies view references from an inflated goods-card layout into the fields of a
 * HomeModuleGoodsStaggeredGridVH, and clears them again. The bind method runs one step per field:
 * it finds the view by its resource id in the source, casts it to the field's declared type, and
 * assigns it. The unbind method sets the same fields back to null. The holder's constructor calls
 * ButterKnife.bind, which is what reaches this binder, so the holder's fields are filled before
 * the holder uses them. Each field name here must match a package-visible field on the holder,
 * because the assignments are direct field writes.
 */
package com.quadeza.shoppingguide.page.index.home1.adapter.vh.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by the holder type, so one binder instance can fill the fields of the holder or of
 * any subclass, and every assignment below compiles against the holder's field declarations.
 */
public class HomeModuleGoodsStaggeredGridVH$$ViewBinder<T extends com.quadeza.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleGoodsStaggeredGridVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills all 24 view fields of target from source, which is the item view handed to
   * ButterKnife.bind. The order of lookups matches the field order declared in the holder, and the
   * sequence has no other dependency. If any id is absent, or any view has the wrong type, binding
   * stops at that field with an exception, and the fields after it stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused as a temporary for every lookup, so each view goes through a find
    // call and then a cast before the next lookup overwrites it.
    View view;
    // The quoted text names the field and is used only in the failure message. The required lookup
    // does not return null for a missing id; it fails and reports that field.
    view = (View) finder.findRequiredView(source, R.id.relative_item_home_goods_base, "field 'relative_item_home_goods_base'");
    // The cast call checks the found view against RelativeLayout and reports the same field name
    // if it does not match, instead of failing with a bare ClassCastException.
    target.relative_item_home_goods_base = (RelativeLayout) finder.castView(view, R.id.relative_item_home_goods_base, "field 'relative_item_home_goods_base'");
    view = (View) finder.findRequiredView(source, R.id.image_item_home_goods_pic, "field 'image_item_home_goods_pic'");
    target.image_item_home_goods_pic = (ImageView) finder.castView(view, R.id.image_item_home_goods_pic, "field 'image_item_home_goods_pic'");
    view = (View) finder.findRequiredView(source, R.id.linear_item_home_goods_info_base, "field 'linear_item_home_goods_info_base'");
    target.linear_item_home_goods_info_base = (LinearLayout) finder.castView(view, R.id.linear_item_home_goods_info_base, "field 'linear_item_home_goods_info_base'");
    view = (View) finder.findRequiredView(source, R.id.linear_item_home_goods_name_base, "field 'linear_item_home_goods_name_base'");
    target.linear_item_home_goods_name_base = (LinearLayout) finder.castView(view, R.id.linear_item_home_goods_name_base, "field 'linear_item_home_goods_name_base'");
    // This badge image is bound like the others even though the holder hides it while binding
    // data; a binding only needs the view to exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.img_item_home_goods_is_tb, "field 'img_item_home_goods_is_tb'");
    target.img_item_home_goods_is_tb = (ImageView) finder.castView(view, R.id.img_item_home_goods_is_tb, "field 'img_item_home_goods_is_tb'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_name, "field 'tv_item_home_goods_name'");
    target.tv_item_home_goods_name = (TextView) finder.castView(view, R.id.tv_item_home_goods_name, "field 'tv_item_home_goods_name'");
    view = (View) finder.findRequiredView(source, R.id.linear_item_home_goods_tag_base, "field 'linear_item_home_goods_tag_base'");
    target.linear_item_home_goods_tag_base = (LinearLayout) finder.castView(view, R.id.linear_item_home_goods_tag_base, "field 'linear_item_home_goods_tag_base'");
    view = (View) finder.findRequiredView(source, R.id.linear_item_home_goods_coupon_base, "field 'linear_item_home_goods_coupon_base'");
    target.linear_item_home_goods_coupon_base = (LinearLayout) finder.castView(view, R.id.linear_item_home_goods_coupon_base, "field 'linear_item_home_goods_coupon_base'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_coupon_value, "field 'tv_item_home_goods_coupon_value'");
    target.tv_item_home_goods_coupon_value = (TextView) finder.castView(view, R.id.tv_item_home_goods_coupon_value, "field 'tv_item_home_goods_coupon_value'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_coupon_unit, "field 'tv_item_home_goods_coupon_unit'");
    target.tv_item_home_goods_coupon_unit = (TextView) finder.castView(view, R.id.tv_item_home_goods_coupon_unit, "field 'tv_item_home_goods_coupon_unit'");
    // The tag container is a TagFlowLayout from the flowlayout library, so the layout must declare
    // that exact widget type for the cast to pass.
    view = (View) finder.findRequiredView(source, R.id.flowlayout_item_home_goods_tag, "field 'flowlayout_item_home_goods_tag'");
    target.flowlayout_item_home_goods_tag = (TagFlowLayout) finder.castView(view, R.id.flowlayout_item_home_goods_tag, "field 'flowlayout_item_home_goods_tag'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_price_remind, "field 'tv_item_home_goods_price_remind'");
    target.tv_item_home_goods_price_remind = (TextView) finder.castView(view, R.id.tv_item_home_goods_price_remind, "field 'tv_item_home_goods_price_remind'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_price_money_flag, "field 'tv_item_home_goods_price_money_flag'");
    target.tv_item_home_goods_price_money_flag = (TextView) finder.castView(view, R.id.tv_item_home_goods_price_money_flag, "field 'tv_item_home_goods_price_money_flag'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_price, "field 'tv_item_home_goods_price'");
    target.tv_item_home_goods_price = (TextView) finder.castView(view, R.id.tv_item_home_goods_price, "field 'tv_item_home_goods_price'");
    // Two sale-count groups are bound, one with the suffix 1 and one without. The holder shows one
    // or the other depending on whether the item has a coupon, so both ids must exist in the
    // layout.
    view = (View) finder.findRequiredView(source, R.id.linear_item_home_goods_sale_base1, "field 'linear_item_home_goods_sale_base1'");
    target.linear_item_home_goods_sale_base1 = (LinearLayout) finder.castView(view, R.id.linear_item_home_goods_sale_base1, "field 'linear_item_home_goods_sale_base1'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_sale_num1, "field 'tv_item_home_goods_sale_num1'");
    target.tv_item_home_goods_sale_num1 = (TextView) finder.castView(view, R.id.tv_item_home_goods_sale_num1, "field 'tv_item_home_goods_sale_num1'");
    view = (View) finder.findRequiredView(source, R.id.linear_item_home_goods_original_sale_base, "field 'linear_item_home_goods_original_sale_base'");
    target.linear_item_home_goods_original_sale_base = (LinearLayout) finder.castView(view, R.id.linear_item_home_goods_original_sale_base, "field 'linear_item_home_goods_original_sale_base'");
    view = (View) finder.findRequiredView(source, R.id.linear_item_home_goods_original_base, "field 'linear_item_home_goods_original_base'");
    target.linear_item_home_goods_original_base = (LinearLayout) finder.castView(view, R.id.linear_item_home_goods_original_base, "field 'linear_item_home_goods_original_base'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_original_remind, "field 'tv_item_home_goods_original_remind'");
    target.tv_item_home_goods_original_remind = (TextView) finder.castView(view, R.id.tv_item_home_goods_original_remind, "field 'tv_item_home_goods_original_remind'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_original_price, "field 'tv_item_home_goods_original_price'");
    target.tv_item_home_goods_original_price = (TextView) finder.castView(view, R.id.tv_item_home_goods_original_price, "field 'tv_item_home_goods_original_price'");
    view = (View) finder.findRequiredView(source, R.id.linear_item_home_goods_sale_base, "field 'linear_item_home_goods_sale_base'");
    target.linear_item_home_goods_sale_base = (LinearLayout) finder.castView(view, R.id.linear_item_home_goods_sale_base, "field 'linear_item_home_goods_sale_base'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_home_goods_sale_num, "field 'tv_item_home_goods_sale_num'");
    target.tv_item_home_goods_sale_num = (TextView) finder.castView(view, R.id.tv_item_home_goods_sale_num, "field 'tv_item_home_goods_sale_num'");
    // The activity group and its image are the only views used for the promotional-picture variant
    // of a card; the other fields belong to the ordinary goods card.
    view = (View) finder.findRequiredView(source, R.id.linear_item_home_act_base, "field 'linear_item_home_act_base'");
    target.linear_item_home_act_base = (LinearLayout) finder.castView(view, R.id.linear_item_home_act_base, "field 'linear_item_home_act_base'");
    view = (View) finder.findRequiredView(source, R.id.img_item_home_act, "field 'img_item_home_act'");
    target.img_item_home_act = (ImageView) finder.castView(view, R.id.img_item_home_act, "field 'img_item_home_act'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the holder no longer
   * references the views of the detached layout. Code that reads these fields after unbind gets
   * null and must check for it or avoid running at that point.
   */
  @Override
  public void unbind(T target) {
    target.relative_item_home_goods_base = null;
    target.image_item_home_goods_pic = null;
    target.linear_item_home_goods_info_base = null;
    target.linear_item_home_goods_name_base = null;
    target.img_item_home_goods_is_tb = null;
    target.tv_item_home_goods_name = null;
    target.linear_item_home_goods_tag_base = null;
    target.linear_item_home_goods_coupon_base = null;
    target.tv_item_home_goods_coupon_value = null;
    target.tv_item_home_goods_coupon_unit = null;
    target.flowlayout_item_home_goods_tag = null;
    target.tv_item_home_goods_price_remind = null;
    target.tv_item_home_goods_price_money_flag = null;
    target.tv_item_home_goods_price = null;
    target.linear_item_home_goods_sale_base1 = null;
    target.tv_item_home_goods_sale_num1 = null;
    target.linear_item_home_goods_original_sale_base = null;
    target.linear_item_home_goods_original_base = null;
    target.tv_item_home_goods_original_remind = null;
    target.tv_item_home_goods_original_price = null;
    target.linear_item_home_goods_sale_base = null;
    target.tv_item_home_goods_sale_num = null;
    target.linear_item_home_act_base = null;
    target.img_item_home_act = null;
  }
}
