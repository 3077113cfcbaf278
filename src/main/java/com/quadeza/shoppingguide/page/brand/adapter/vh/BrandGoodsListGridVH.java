/*
 * Holds one cell of the brand goods grid and fills it from a brand detail item. The constructor
 * binds the annotated views through ButterKnife and works out a square picture size from half the
 * screen width. setData then takes the item's goods and, when both are present, bindGoods writes
 * the picture, video mark, title, labels, platform icon, prices, sales count and coupon into those
 * views. Label chips are built one per label by createTagView, inside a TagFlowLayout adapter.
 * Each visibility toggle is set on both sides of its condition, since the same holder is bound
 * again for other items.
 */
package com.quadeza.shoppingguide.page.brand.adapter.vh;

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
import com.quadeza.shoppingguide.page.brand.bean.BrandDetailGoods;
import com.quadeza.shoppingguide.page.brand.item.BrandDetailItem;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.math.MathUtil;
import com.quadeza.shoppingguide.util.picload.ImageLoader;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 品牌列表页 - 品牌商品信息配置类
 */

public class BrandGoodsListGridVH extends RecyclerView.ViewHolder {

    /**
     * Each field is left package-private so the binder in this package can assign it, and each id
     * must exist in the item layout.
     */
    @Bind(R.id.relative_item_norm_goods_base)
    RelativeLayout relative_item_norm_goods_base;
    @Bind(R.id.linear_item_norm_goods_info_base)
    LinearLayout linear_item_norm_goods_info_base;
    @Bind(R.id.linear_item_norm_goods_name_base)
    LinearLayout linear_item_norm_goods_name_base;
    @Bind(R.id.tv_item_norm_goods_name)
    TextView tv_item_norm_goods_name;
    @Bind(R.id.linear_item_norm_goods_tag_base)
    LinearLayout linear_item_norm_goods_tag_base;
    @Bind(R.id.linear_item_norm_goods_original_sale_base)
    LinearLayout linear_item_norm_goods_original_sale_base;
    @Bind(R.id.tv_item_norm_goods_price)
    TextView tv_item_norm_goods_price;
    @Bind(R.id.tv_item_norm_goods_price_remind)
    TextView tv_item_norm_goods_price_remind;
    @Bind(R.id.tv_item_norm_goods_price_money_flag)
    TextView tv_item_norm_goods_price_money_flag;
    @Bind(R.id.linear_item_norm_goods_original_base)
    LinearLayout linear_item_norm_goods_original_base;
    @Bind(R.id.tv_item_norm_goods_original_remind)
    TextView tv_item_norm_goods_original_remind;
    @Bind(R.id.tv_item_norm_goods_original_price)
    TextView tv_item_norm_goods_original_price;
    @Bind(R.id.linear_item_norm_goods_sale_base)
    LinearLayout linear_item_norm_goods_sale_base;
    @Bind(R.id.tv_item_norm_goods_sale_num)
    TextView tv_item_norm_goods_sale_num;
    @Bind(R.id.relative_item_norm_goods_pic_base)
    RelativeLayout relative_item_norm_goods_pic_base;
    @Bind(R.id.img_item_norm_goods_pic)
    ImageView img_item_norm_goods_pic;
    @Bind(R.id.linear_item_norm_goods_video_tag)
    LinearLayout linear_item_norm_goods_video_tag;
    @Bind(R.id.img_item_norm_goods_is_tb)
    ImageView img_item_norm_goods_is_tb;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;
    @Bind(R.id.linear_item_norm_goods_sale_base1)
    LinearLayout linear_item_norm_goods_sale_base1;
    @Bind(R.id.tv_item_norm_goods_sale_num1)
    TextView tv_item_norm_goods_sale_num1;
    @Bind(R.id.linear_item_norm_goods_coupon_base)
    LinearLayout linear_item_norm_goods_coupon_base;
    @Bind(R.id.tv_item_norm_goods_coupon_value)
    TextView tv_item_norm_goods_coupon_value;
    @Bind(R.id.tv_item_norm_goods_coupon_unit)
    TextView tv_item_norm_goods_coupon_unit;

    private Activity activity; //Activity
    private BrandDetailItem item; //BrandDetailItem
    private BrandDetailGoods goods; //BrandDetailGoods
    private Context context; //全局Context
    private View itemView;//itemView

    /**
     * Both values are computed once in the constructor, and picSize is reused for every item bound
     * afterwards.
     */
    int screenWidth, picSize; //屏幕宽度(px)、图片尺寸

    /**
     * The activity must be non-null, because its application context is taken at once. That
     * context, not the activity, is what later loads images, inflates tags and reads colours.
     */
    public BrandGoodsListGridVH(View itemView, Activity activity) {
        super(itemView);
        // Binding must come before any use of a field; it fills all the annotated views or throws
        // if the layout lacks one.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        //适配
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // Half the screen width less a zero-dp margin, using integer division: a 1080 px screen
        // gives 540, and a 1081 px screen also gives 540.
        picSize = (screenWidth - DimenUtil.dpToPx(0.0)) / 2;
    }

    /**
     * 绑定数据
     *
     */
    private void bindGoods() {
        //商品图片
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_item_norm_goods_pic.getLayoutParams();
        // Width and height both take picSize, so the picture is square. The params are cast to the
        // RelativeLayout type, so the picture must sit directly inside a RelativeLayout.
        layoutParams.height = picSize;
        layoutParams.width = picSize;
        img_item_norm_goods_pic.setLayoutParams(layoutParams);
        // Only the top corners are rounded, by 4 dp.
        ImageLoader.loadCornerImage(context, goods.getImage(), 0, DimenUtil.dpToPx(4.0), CornerOptions.CornerType.TOP, img_item_norm_goods_pic);
        // Only the value 1 shows the video mark; any other value hides it with GONE.
        if (goods.getIs_video() == 1) {
            linear_item_norm_goods_video_tag.setVisibility(View.VISIBLE);
        } else {
            linear_item_norm_goods_video_tag.setVisibility(View.GONE);
        }
        //商品名称
        String goodsName = goods.getTitle();
        tv_item_norm_goods_name.setText(goodsName);

        //商品标签
        final List<BrandDetailGoods.GoodsLabel> goodsLabels = goods.getLabels();
        // A null or empty list hides the tag row with INVISIBLE, so the row still takes its space
        // in the cell.
        if (goodsLabels != null && goodsLabels.size() > 0) {
            linear_item_norm_goods_tag_base.setVisibility(View.VISIBLE);
            // A new adapter on each bind replaces the previous item's chips, and getView is called
            // once per label.
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<BrandDetailGoods.GoodsLabel>(goodsLabels) {
                @Override
                public View getView(FlowLayout parent, int position, BrandDetailGoods.GoodsLabel goodsLabel) {
                    return createTagView(parent, goodsLabel);
                }
            });
        } else {
            linear_item_norm_goods_tag_base.setVisibility(View.INVISIBLE);
        }

        //商品类型、原价
        String originalPriceLabel;
        int isTmall = goods.getIs_tmall();
        // Only 1 counts as Tmall; any other value, including 0, gets the Taobao icon and label.
        // The label chosen here is reused below when the item has no coupon.
        if (isTmall == 1) {
            img_item_norm_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tmall);
            originalPriceLabel = "天猫价";
        } else {
            img_item_norm_goods_is_tb.setBackgroundResource(R.drawable.icon_search_new_is_tb);
            originalPriceLabel = "淘宝价";
        }
        tv_item_norm_goods_original_remind.setText(originalPriceLabel);
        // Concatenating with an empty string turns the number into text before it is formatted.
        String originalPrice = MathUtil.format("" + goods.getOriginal_price());
        tv_item_norm_goods_original_price.setText(originalPrice);

        //销量
        String saleNum = MathUtil.shorten("" + goods.getSell_num());
        String saleNumStr = MathUtil.format(saleNum);
        tv_item_norm_goods_sale_num.setText(saleNumStr);

        //商品价格
        String priceTag = goods.getPrice_tag();
        // This tag text is overwritten further down when the coupon value is 0.
        tv_item_norm_goods_price_remind.setText(priceTag);
        String goodsPrice = MathUtil.format("" + goods.getPrice());
        tv_item_norm_goods_price.setText(goodsPrice);
        //当商品价格的字体大小过大时，则重新根据适配规则调整
        if (!TextUtils.isEmpty(goodsPrice)) {
            // Length counts every character of the formatted price. A six-character price such as
            // 1299.9 drops to 15 sp, while 99.9 stays at 18 sp. An empty price keeps whatever size
            // the view already had.
            if (goodsPrice.length() >= 6) {
                tv_item_norm_goods_price.setTextSize(15);
            } else {
                tv_item_norm_goods_price.setTextSize(18);
            }
        }


        //优惠劵数据处理
        double couponValue = goods.getCoupon_value();
        // An exact comparison with 0 picks the branch: 0.0 means no coupon, and any nonzero value,
        // however small, shows the coupon block.
        if (couponValue == 0) {
            //无优惠券
            linear_item_norm_goods_sale_base.setVisibility(View.INVISIBLE);
            // This replaces the price tag set above with the platform price label, so it must run
            // after that earlier setText.
            tv_item_norm_goods_price_remind.setText(originalPriceLabel);
            linear_item_norm_goods_sale_base1.setVisibility(View.VISIBLE);
            tv_item_norm_goods_sale_num1.setText(saleNumStr);
            linear_item_norm_goods_coupon_base.setVisibility(View.GONE);
        } else {
            //有优惠券
            linear_item_norm_goods_sale_base.setVisibility(View.VISIBLE);
            linear_item_norm_goods_sale_base1.setVisibility(View.GONE);
            linear_item_norm_goods_coupon_base.setVisibility(View.VISIBLE);
            // The coupon value is formatted the same way as the prices.
            String couponValueStr = MathUtil.format("" + couponValue);
            tv_item_norm_goods_coupon_value.setText(couponValueStr);
        }
    }

    //创建标签View
    private View createTagView(ViewGroup parent, BrandDetailGoods.GoodsLabel goodsLabel) {
        // Inflates one chip from the search result tag layout and styles it by the label's type.
        // The types primary, normal and other each pick a background and a text colour. A null,
        // empty or unmatched type leaves the chip with the layout's own styling.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false leaves the chip unattached, so the flow layout can add it itself, while
        // parent still supplies the layout params.
        RelativeLayout tagView = (RelativeLayout) inflater.inflate(R.layout.layout_search_modules_result_list_item_goods_tag_item, parent, false);
        LinearLayout linear_item_search_new_goods_tag_bac = tagView.findViewById(R.id.linear_item_search_new_goods_tag_bac);
        TextView tv_item_search_new_goods_tag = tagView.findViewById(R.id.tv_item_search_new_goods_tag);
        tv_item_search_new_goods_tag.setText(goodsLabel.getVal());
        String type = goodsLabel.getType();
        if (!TextUtils.isEmpty(type)) {
            // A String switch compares with equals, so the case must match exactly. The empty
            // check above also avoids the NullPointerException that switching on null would throw.
            switch (type) {
                case "primary":
                    //主要背景
                    linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_primary);
                    tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_white));
                    break;
                case "normal":
                    //一般背景
                    linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_normal);
                    tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_norm_goods_tag_normal));
                    break;
                case "other":
                    //其他背景
                    linear_item_search_new_goods_tag_bac.setBackgroundResource(R.drawable.shape_goods_tag_bac_other);
                    tv_item_search_new_goods_tag.setTextColor(context.getResources().getColor(R.color.color_not_selected));
                    break;
            }
        }
        return tagView;
    }

    /**
     * 获取itemView
     *
     * @return itemView
     */
    public View getItemView() {
        // Returns the view passed to the constructor, which is the same view the inherited
        // itemView field holds.
        return itemView;
    }

    /**
     * Entry point for the adapter. A null item, or an item without goods, skips binding entirely,
     * so the views keep whatever they last showed. The item is stored, but only its goods are
     * read.
     */
    public void setData(BrandDetailItem item) {
        this.item = item;
        if (this.item != null) {
            goods = this.item.getGoods();
            if (goods != null) {
                bindGoods();
            }
        }
    }

}
