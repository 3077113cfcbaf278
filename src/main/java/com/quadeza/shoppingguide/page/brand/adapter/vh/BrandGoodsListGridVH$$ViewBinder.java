/*
 * Connects each view field of the brand goods grid holder to its view in the item layout, and
 * clears those fields again. bind looks up every id in the source view through the finder, casts
 * the view to the field's declared type and writes it straight into the target's package-private
 * fields. unbind sets the same 24 fields back to null. The holder's constructor reaches bind
 * through ButterKnife.bind, so every id listed here must exist in the inflated item layout, or
 * construction fails.
 */
package com.quadeza.shoppingguide.page.brand.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;

/**
 * The binder is typed on T extending the grid holder, so it also accepts subclasses. Sitting in
 * the same package is what lets it assign the holder's fields, which carry no access modifier.
 */
public class BrandGoodsListGridVH$$ViewBinder<T extends BrandGoodsListGridVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view and then casts it, reusing the single view local. The quoted
   * description is what the finder puts into its error when an id is missing or a view has the
   * wrong type, so the error names the field at fault. No step depends on another.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so a layout without this id fails at bind
    // time rather than at first use.
    view = finder.findRequiredView(source, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");
    // castView converts the view to the type the assignment expects, here RelativeLayout.
    target.relative_item_norm_goods_base = finder.castView(view, R.id.relative_item_norm_goods_base, "field 'relative_item_norm_goods_base'");
    view = finder.findRequiredView(source, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
    target.relative_item_norm_goods_pic_base = finder.castView(view, R.id.relative_item_norm_goods_pic_base, "field 'relative_item_norm_goods_pic_base'");
    view = finder.findRequiredView(source, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");
    target.img_item_norm_goods_pic = finder.castView(view, R.id.img_item_norm_goods_pic, "field 'img_item_norm_goods_pic'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");
    target.linear_item_norm_goods_video_tag = finder.castView(view, R.id.linear_item_norm_goods_video_tag, "field 'linear_item_norm_goods_video_tag'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
    target.linear_item_norm_goods_info_base = finder.castView(view, R.id.linear_item_norm_goods_info_base, "field 'linear_item_norm_goods_info_base'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
    target.linear_item_norm_goods_name_base = finder.castView(view, R.id.linear_item_norm_goods_name_base, "field 'linear_item_norm_goods_name_base'");
    view = finder.findRequiredView(source, R.id.img_item_norm_goods_is_tb, "field 'img_item_norm_goods_is_tb'");
    target.img_item_norm_goods_is_tb = finder.castView(view, R.id.img_item_norm_goods_is_tb, "field 'img_item_norm_goods_is_tb'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
    target.tv_item_norm_goods_name = finder.castView(view, R.id.tv_item_norm_goods_name, "field 'tv_item_norm_goods_name'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'");
    target.linear_item_norm_goods_tag_base = finder.castView(view, R.id.linear_item_norm_goods_tag_base, "field 'linear_item_norm_goods_tag_base'");
    // The cast target is TagFlowLayout, so this id must belong to that widget class in the layout;
    // any other class fails the cast.
    view = finder.findRequiredView(source, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");
    target.flowlayout_item_norm_goods_tag = finder.castView(view, R.id.flowlayout_item_norm_goods_tag, "field 'flowlayout_item_norm_goods_tag'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_original_sale_base, "field 'linear_item_norm_goods_original_sale_base'");
    target.linear_item_norm_goods_original_sale_base = finder.castView(view, R.id.linear_item_norm_goods_original_sale_base, "field 'linear_item_norm_goods_original_sale_base'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_original_base, "field 'linear_item_norm_goods_original_base'");
    target.linear_item_norm_goods_original_base = finder.castView(view, R.id.linear_item_norm_goods_original_base, "field 'linear_item_norm_goods_original_base'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_original_remind, "field 'tv_item_norm_goods_original_remind'");
    target.tv_item_norm_goods_original_remind = finder.castView(view, R.id.tv_item_norm_goods_original_remind, "field 'tv_item_norm_goods_original_remind'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_original_price, "field 'tv_item_norm_goods_original_price'");
    target.tv_item_norm_goods_original_price = finder.castView(view, R.id.tv_item_norm_goods_original_price, "field 'tv_item_norm_goods_original_price'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_sale_base, "field 'linear_item_norm_goods_sale_base'");
    target.linear_item_norm_goods_sale_base = finder.castView(view, R.id.linear_item_norm_goods_sale_base, "field 'linear_item_norm_goods_sale_base'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");
    target.tv_item_norm_goods_sale_num = finder.castView(view, R.id.tv_item_norm_goods_sale_num, "field 'tv_item_norm_goods_sale_num'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
    target.tv_item_norm_goods_price_remind = finder.castView(view, R.id.tv_item_norm_goods_price_remind, "field 'tv_item_norm_goods_price_remind'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_price_money_flag, "field 'tv_item_norm_goods_price_money_flag'");
    target.tv_item_norm_goods_price_money_flag = finder.castView(view, R.id.tv_item_norm_goods_price_money_flag, "field 'tv_item_norm_goods_price_money_flag'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
    target.tv_item_norm_goods_price = finder.castView(view, R.id.tv_item_norm_goods_price, "field 'tv_item_norm_goods_price'");
    // sale_base1 and sale_num1 are separate views from sale_base and sale_num. The holder shows
    // one pair or the other, depending on whether the item has a coupon.
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_sale_base1, "field 'linear_item_norm_goods_sale_base1'");
    target.linear_item_norm_goods_sale_base1 = finder.castView(view, R.id.linear_item_norm_goods_sale_base1, "field 'linear_item_norm_goods_sale_base1'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_sale_num1, "field 'tv_item_norm_goods_sale_num1'");
    target.tv_item_norm_goods_sale_num1 = finder.castView(view, R.id.tv_item_norm_goods_sale_num1, "field 'tv_item_norm_goods_sale_num1'");
    view = finder.findRequiredView(source, R.id.linear_item_norm_goods_coupon_base, "field 'linear_item_norm_goods_coupon_base'");
    target.linear_item_norm_goods_coupon_base = finder.castView(view, R.id.linear_item_norm_goods_coupon_base, "field 'linear_item_norm_goods_coupon_base'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_coupon_value, "field 'tv_item_norm_goods_coupon_value'");
    target.tv_item_norm_goods_coupon_value = finder.castView(view, R.id.tv_item_norm_goods_coupon_value, "field 'tv_item_norm_goods_coupon_value'");
    view = finder.findRequiredView(source, R.id.tv_item_norm_goods_coupon_unit, "field 'tv_item_norm_goods_coupon_unit'");
    target.tv_item_norm_goods_coupon_unit = finder.castView(view, R.id.tv_item_norm_goods_coupon_unit, "field 'tv_item_norm_goods_coupon_unit'");
  }

  /**
   * Drops the holder's references to the item views. After this, any holder method that touches
   * these fields would throw a NullPointerException, so unbind must only run once the holder is no
   * longer bound to data.
   */
  @Override public void unbind(T target) {
    target.relative_item_norm_goods_base = null;
    target.relative_item_norm_goods_pic_base = null;
    target.img_item_norm_goods_pic = null;
    target.linear_item_norm_goods_video_tag = null;
    target.linear_item_norm_goods_info_base = null;
    target.linear_item_norm_goods_name_base = null;
    target.img_item_norm_goods_is_tb = null;
    target.tv_item_norm_goods_name = null;
    target.linear_item_norm_goods_tag_base = null;
    target.flowlayout_item_norm_goods_tag = null;
    target.linear_item_norm_goods_original_sale_base = null;
    target.linear_item_norm_goods_original_base = null;
    target.tv_item_norm_goods_original_remind = null;
    target.tv_item_norm_goods_original_price = null;
    target.linear_item_norm_goods_sale_base = null;
    target.tv_item_norm_goods_sale_num = null;
    target.tv_item_norm_goods_price_remind = null;
    target.tv_item_norm_goods_price_money_flag = null;
    target.tv_item_norm_goods_price = null;
    target.linear_item_norm_goods_sale_base1 = null;
    target.tv_item_norm_goods_sale_num1 = null;
    target.linear_item_norm_goods_coupon_base = null;
    target.tv_item_norm_goods_coupon_value = null;
    target.tv_item_norm_goods_coupon_unit = null;
  }
}
