/*
 * Shows one item of a two-column staggered goods list in a RecyclerView, either as a goods card or
 * as a single promotional picture. The constructor binds the layout's views into the annotated
 * fields and works out a square image size from half the screen width. setData stores the
 * MGoodsData and, when it is non-null, runs bindGoods, which picks the variant from the item's id.
 * For goods, it fills the picture, title, coupon or sale group, price, original price, sale count
 * and tags; bindTags and createTagView build the tag chips for the flow layout. The holder is
 * recycled, so every binding pass sets visibility and text again rather than relying on what the
 * last item left behind.
 */
package com.quadeza.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.index.home1.bean.MGoodsData;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.number.calc.PriceUtil;
import com.quadeza.shoppingguide.util.math.MathUtil;
import com.quadeza.shoppingguide.util.picload.ImageLoader;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 瀑布流商品
 */
public class HomeModuleGoodsStaggeredGridVH extends RecyclerView.ViewHolder {

  /**
   * These package-visible fields are filled by the companion binder through direct assignment, so
   * renaming one means changing the matching line there as well.
   */
  @Bind(R.id.relative_item_home_goods_base)
  RelativeLayout relative_item_home_goods_base;
  @Bind(R.id.image_item_home_goods_pic)
  ImageView image_item_home_goods_pic;
  @Bind(R.id.linear_item_home_goods_info_base)
  LinearLayout linear_item_home_goods_info_base;
  @Bind(R.id.linear_item_home_goods_name_base)
  LinearLayout linear_item_home_goods_name_base;
  @Bind(R.id.img_item_home_goods_is_tb)
  ImageView img_item_home_goods_is_tb;
  @Bind(R.id.tv_item_home_goods_name)
  TextView tv_item_home_goods_name;
  @Bind(R.id.linear_item_home_goods_tag_base)
  LinearLayout linear_item_home_goods_tag_base;
  @Bind(R.id.linear_item_home_goods_coupon_base)
  LinearLayout linear_item_home_goods_coupon_base;
  @Bind(R.id.tv_item_home_goods_coupon_value)
  TextView tv_item_home_goods_coupon_value;
  @Bind(R.id.tv_item_home_goods_coupon_unit)
  TextView tv_item_home_goods_coupon_unit;
  @Bind(R.id.flowlayout_item_home_goods_tag)
  TagFlowLayout flowlayout_item_home_goods_tag;
  @Bind(R.id.tv_item_home_goods_price_remind)
  TextView tv_item_home_goods_price_remind;
  @Bind(R.id.tv_item_home_goods_price_money_flag)
  TextView tv_item_home_goods_price_money_flag;
  @Bind(R.id.tv_item_home_goods_price)
  TextView tv_item_home_goods_price;
  @Bind(R.id.linear_item_home_goods_sale_base1)
  LinearLayout linear_item_home_goods_sale_base1;
  @Bind(R.id.tv_item_home_goods_sale_num1)
  TextView tv_item_home_goods_sale_num1;
  @Bind(R.id.linear_item_home_goods_original_sale_base)
  LinearLayout linear_item_home_goods_original_sale_base;
  @Bind(R.id.linear_item_home_goods_original_base)
  LinearLayout linear_item_home_goods_original_base;
  @Bind(R.id.tv_item_home_goods_original_remind)
  TextView tv_item_home_goods_original_remind;
  @Bind(R.id.tv_item_home_goods_original_price)
  TextView tv_item_home_goods_original_price;
  @Bind(R.id.linear_item_home_goods_sale_base)
  LinearLayout linear_item_home_goods_sale_base;
  @Bind(R.id.tv_item_home_goods_sale_num)
  TextView tv_item_home_goods_sale_num;
  @Bind(R.id.linear_item_home_act_base)
  LinearLayout linear_item_home_act_base;
  @Bind(R.id.img_item_home_act)
  ImageView img_item_home_act;
  /**
   * This is the application context taken from the activity. It is used for resources, image
   * loading and inflating tag views.
   */
  private Context context;
  private Activity activity;
  /**
   * This private field has the same name as the inherited itemView and holds the same view passed
   * to the constructor.
   */
  private View itemView;
  /**
   * The item most recently passed to setData. bindGoods reads it and assumes it is non-null.
   */
  private MGoodsData data;
  /**
   * Both values are computed once per holder. imageSize is the width and height used for the goods
   * picture.
   */
  int screenWidth, imageSize;

  public HomeModuleGoodsStaggeredGridVH(View itemView, Activity activity) {
    super(itemView);
    // This must come before any field access, because it fills the annotated view fields from
    // itemView.
    ButterKnife.bind(HomeModuleGoodsStaggeredGridVH.this, itemView);
    this.itemView = itemView;
    this.activity = activity;
    this.context = this.activity.getApplicationContext();

    screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
    // Half the screen width, minus the dp-to-px conversion of zero. With a width of 1080 px, and
    // that conversion yielding 0, the picture becomes 540 by 540 px.
    imageSize = (screenWidth - DimenUtil.dpToPx(0)) / 2;
  }

  /**
   * Switches between the two card variants by toggling the root goods layout and the activity
   * group to opposite visibilities, then fills only the visible variant.
   */
  private void bindGoods() {
    // id -100 marks an activity picture instead of a goods item
    if (data.getId() == -100L) {
      relative_item_home_goods_base.setVisibility(View.GONE);
      linear_item_home_act_base.setVisibility(View.VISIBLE);
      String url = data.getPic();
      ImageLoader.loadCornerImage(context, url,
          0, DimenUtil.dpToPx(4),
          CornerOptions.CornerType.ALL,
          img_item_home_act);
    } else {
      relative_item_home_goods_base.setVisibility(View.VISIBLE);
      linear_item_home_act_base.setVisibility(View.GONE);

      // The cast relies on the picture's parent being a RelativeLayout. The size is applied on
      // every bind so that a recycled holder always gets the square size.
      RelativeLayout.LayoutParams params =
          (RelativeLayout.LayoutParams) image_item_home_goods_pic.getLayoutParams();
      params.height = imageSize;
      params.width = imageSize;
      image_item_home_goods_pic.setLayoutParams(params);

      String url = data.getPic();
      // The fixed suffix is appended to the picture URL, so getPic must return a base URL that the
      // suffix can extend.
      url = url + "_310x310.jpg_.webp";
      ImageLoader.loadCornerImage(context, url,
          0, DimenUtil.dpToPx(4),
          CornerOptions.CornerType.TOP,
          image_item_home_goods_pic);

      // The badge stays hidden. The branch below still sets its background and picks the label
      // string from getTmall.
      img_item_home_goods_is_tb.setVisibility(View.GONE);

      // The label is one of two fixed strings, chosen by whether getTmall equals 1. It is shown
      // beside the original price, and also as the price prefix when there is no coupon.
      String label = "";
      if (data.getTmall() == 1) {
        img_item_home_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
        label = "天猫";
      } else {
        img_item_home_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
        label = "淘宝";
      }

      String name = data.getDtitle();
      tv_item_home_goods_name.setText(name);

      double originalPrice = data.getYuanjia();
      double couponPrice = data.getQuanJine();
      // The displayed price is the original price minus the coupon amount, as computed by
      // PriceUtil.subtract. For example, 59.9 minus 10 gives a price of about 49.9.
      double price = PriceUtil.subtract(originalPrice, couponPrice);

      // A coupon amount of exactly 0 hides the coupon group, shows the first sale group, and
      // prefixes the price with the label. Any other amount shows the coupon value, swaps to the
      // original-price group, and uses the after-coupon prefix.
      if (couponPrice == 0) {
        linear_item_home_goods_coupon_base.setVisibility(View.GONE);
        linear_item_home_goods_sale_base1.setVisibility(View.VISIBLE);
        linear_item_home_goods_original_sale_base.setVisibility(View.GONE);
        tv_item_home_goods_price_remind.setText(label);
      } else {
        linear_item_home_goods_coupon_base.setVisibility(View.VISIBLE);
        linear_item_home_goods_sale_base1.setVisibility(View.GONE);
        linear_item_home_goods_original_sale_base.setVisibility(View.VISIBLE);

        // A double becomes text such as "10.0" before MathUtil.format sees it.
        String couponValue = couponPrice + "";
        couponValue = MathUtil.format(couponValue);
        tv_item_home_goods_coupon_value.setText(couponValue);
        tv_item_home_goods_price_remind.setText("券后");
      }

      // The tag text is a comma-separated string, and bindTags splits it into chips.
      String tags = data.getFashionTag();
      bindTags(tags);

      // Concatenation gives the double's default text, for example "49.9", and MathUtil.format
      // then turns it into the displayed form.
      String priceStr = price + "";
      priceStr = MathUtil.format(priceStr);
      tv_item_home_goods_price.setText(priceStr);

      tv_item_home_goods_original_remind.setText(label);

      String originalPriceStr = originalPrice + "";
      originalPriceStr = MathUtil.format(originalPriceStr);
      tv_item_home_goods_original_price.setText(originalPriceStr);

      // The count goes through shorten and then format, and the result is written to both sale
      // views so that whichever group the coupon branch left visible shows the count.
      String sale = data.getXiaoliang() + "";
      sale = MathUtil.shorten(sale);
      sale = MathUtil.format(sale);
      tv_item_home_goods_sale_num1.setText(sale);
      tv_item_home_goods_sale_num.setText(sale);

      // The price font size depends on the length of the formatted text. A six-character value
      // such as "1299.5" gets size 15, and a shorter one such as "49.9" gets 18.
      if (!TextUtils.isEmpty(priceStr)) {
        if (priceStr.length() >= 6) {
          tv_item_home_goods_price.setTextSize(15);
        } else {
          tv_item_home_goods_price.setTextSize(18);
        }
      }
    }
  }

  // 商品标签itemAdapter中项
  private View createTagView(ViewGroup parent, String tag) {
    // Inflates one chip layout per tag. Passing the parent with attachToRoot false supplies layout
    // params, while TagFlowLayout adds the returned view itself.
    RelativeLayout convertView = (RelativeLayout) LayoutInflater.from(context)
        .inflate(R.layout.layout_index_home_pick_modules_goods_item_goods_tag_item,
            parent, false);
    LinearLayout linear_item_home_goods_tag_bac = convertView
        .findViewById(R.id.linear_item_home_goods_tag_bac);
    TextView tv_item_home_goods_tag = convertView
        .findViewById(R.id.tv_item_home_goods_tag);
    tv_item_home_goods_tag.setText(tag);
    return convertView;
  }

  // 绑定标签数据到标签适配器
  private void bindTags(String tags) {
    // For a null or empty string setAdapter is not called; the flow layout is emptied instead, so
    // a recycled holder shows no tags of the item it showed before.
    if (!TextUtils.isEmpty(tags)) {
      final List<String> tagsList = new ArrayList<>();
      // String.split drops trailing empty strings, so "a,b," yields two tags, while "a,,b" yields
      // an empty tag in the middle.
      String tagArray[] = tags.split(",");
      List<String> list = Arrays.asList(tagArray);
      if (list != null && list.size() > 0) {
        // A new adapter is set on each bind. The flow layout calls getView once per tag, and each
        // call inflates a fresh chip through createTagView.
        flowlayout_item_home_goods_tag
            .setAdapter(new TagAdapter<String>(list) {
              @Override
              public View getView(FlowLayout parent, int position, String tag) {
                return createTagView(parent, tag);
              }
            });
      }
    } else {
      flowlayout_item_home_goods_tag.removeAllViews();
    }
  }

  /**
   * Stores the item even when it is null. A null item skips binding and leaves the views showing
   * whatever the previous item set.
   */
  public void setData(MGoodsData data) {
    this.data = data;
    if (data != null) {
      bindGoods();
    }
  }
}
