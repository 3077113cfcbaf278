/*
 * Shows one goods item from the IntentGoodsDetailBean in extra INTENT_BEAN, with no presenter and
 * no network call. The back row and title are set before the null check, so a missing bean still
 * leaves a working screen with empty fields. Price, coupon and sales each go through
 * showIfCarried, which sets the prepared text and hides the line when the bean carries no value.
 */
package com.quadeza.shoppingguide.page.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.math.MathUtil;
import com.quadeza.shoppingguide.util.picload.ImageLoader;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;

/**
 * Goods detail: the picture, name, price, coupon and sales of the goods it is opened with.
 */
public class GoodsDetailActivity extends BaseActivity {
    public static final String INTENT_BEAN = "intent_bean";

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra gives null, which the check below handles.
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) intent.getSerializableExtra(INTENT_BEAN);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        if (bean == null) {
            return;
        }
        // Rounds all four corners of the picture by 4 dp, converted to pixels.
        ImageLoader.loadCornerImage(this, bean.getImage(), 0, DimenUtil.dpToPx(4.0),
                CornerOptions.CornerType.ALL, findViewById(R.id.img_goods_detail_pic));
        ((TextView) findViewById(R.id.tv_goods_detail_name)).setText(bean.getGoodsName());
        showIfCarried(R.id.tv_goods_detail_price, bean.getPrice(), "¥" + MathUtil.format(bean.getPrice()));
        showIfCarried(R.id.tv_goods_detail_coupon, bean.getCoupon_value(), "券 " + MathUtil.format(bean.getCoupon_value()));
        showIfCarried(R.id.tv_goods_detail_sales, bean.getSell_num(), "已售 " + MathUtil.shorten(bean.getSell_num()));
    }

    /**
     * Shows the text in the view of that id when the bean carries the value, else hides the view.
     */
    private void showIfCarried(int id, String value, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        // The text is set before the visibility check; a null or empty value hides the view
        // whatever the text came out as.
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
