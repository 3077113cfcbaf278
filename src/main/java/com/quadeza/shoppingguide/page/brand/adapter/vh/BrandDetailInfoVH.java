/*
 * Fills the brand info header row from a BrandDetailItem's BrandDetailInfo. setData stores the
 * item and the expand state handed in by the adapter, then runs bindContent only when both the
 * item and its info are non-null, so a row without info keeps whatever it last showed. bindContent
 * sets the logo, name, copy texts and labels, writes the brand description into three text views,
 * and after layout reads the line count of one of them to decide whether the expand toggle is
 * offered. Tapping the toggle swaps the collapsed and expanded views and reports the new state
 * through OnToggleListener so the adapter can restore it on the next bind.
 */
package com.quadeza.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.brand.bean.BrandDetailInfo;
import com.quadeza.shoppingguide.page.brand.item.BrandDetailItem;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.picload.ImageLoader;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 品牌详情 - BrandDetailInfoVH - 品牌信息
 */
public final class BrandDetailInfoVH
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    private Activity activity;
    private Context appContext;
    private BrandDetailInfo info;
    private BrandDetailItem item;
    /**
     * Holds View.VISIBLE (expanded) or View.GONE (collapsed) as passed to setData; any other value
     * leaves the intro views' visibility untouched.
     */
    private int introState;
    private OnToggleListener toggleListener;

    @Bind(R.id.relative_brand_detail_item_base)
    RelativeLayout relative_brand_detail_item_base;
    @Bind(R.id.img_brand_detail_logo)
    ImageView img_brand_detail_logo;
    @Bind(R.id.tv_brand_detail_name)
    TextView tv_brand_detail_name;
    @Bind(R.id.linear_brand_detail_main_words_base)
    LinearLayout linear_brand_detail_main_words_base;
    @Bind(R.id.tv_brand_detail_main_words)
    TextView tv_brand_detail_main_words;
    @Bind(R.id.tv_brand_detail_left_words)
    TextView tv_brand_detail_left_words;
    @Bind(R.id.tv_brand_detail_right_words)
    TextView tv_brand_detail_right_words;
    @Bind(R.id.linear_brand_detail_lab_words_base)
    LinearLayout linear_brand_detail_lab_words_base;
    @Bind(R.id.flowlayout_item_norm_goods_tag)
    TagFlowLayout flowlayout_item_norm_goods_tag;
    @Bind(R.id.tv_brand_detail_intro_words)
    TextView tv_brand_detail_intro_words;
    @Bind(R.id.tv_brand_detail_intro_words_open1)
    TextView tv_brand_detail_intro_words_open1;
    @Bind(R.id.tv_brand_detail_intro_words_open)
    TextView tv_brand_detail_intro_words_open;
    @Bind(R.id.linear_brand_detail_open_more1)
    LinearLayout linear_brand_detail_open_more1;
    @Bind(R.id.linear_brand_detail_open_more)
    LinearLayout linear_brand_detail_open_more;
    @Bind(R.id.tv_brand_detail_open_more)
    TextView tv_brand_detail_open_more;
    @Bind(R.id.img_brand_detail_open_more)
    ImageView img_brand_detail_open_more;

    public BrandDetailInfoVH(View itemView, Activity activity) {
        super(itemView);
        // Fills the @Bind fields from itemView before anything reads them.
        ButterKnife.bind(this, itemView);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

    private void bindContent() {

        //logo
        String logo = info.getBrand_logo();
        // Rounds all four corners by 4dp converted to pixels.
        ImageLoader.loadCornerImage(appContext, logo, 0, DimenUtil.dpToPx(4.0), CornerOptions.CornerType.ALL, img_brand_detail_logo);

        //品牌名称
        String name = info.getBrand_name();
        tv_brand_detail_name.setText(name);

        //品牌文案
        String mainWords = info.getBrand_wenan();
        // The copy row hides when the text is null or empty, but the text is set either way.
        if (!TextUtils.isEmpty(mainWords)) {
            linear_brand_detail_main_words_base.setVisibility(View.VISIBLE);
        } else {
            linear_brand_detail_main_words_base.setVisibility(View.GONE);
        }
        tv_brand_detail_main_words.setText(mainWords);

        //右侧标签
        String rightWords = info.getRight_tag();
        tv_brand_detail_right_words.setText(rightWords);

        //左侧标签
        String leftWords = info.getLeft_tag();
        tv_brand_detail_left_words.setText(leftWords);

        //标签
        List<String> labs = info.getLabel();
        // A fresh TagAdapter is built on each bind, and the flow layout asks it for one view per
        // label through createTagView.
        if (labs != null && labs.size() > 0) {
            linear_brand_detail_lab_words_base.setVisibility(View.VISIBLE);
            flowlayout_item_norm_goods_tag.setAdapter(new TagAdapter<String>(labs) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return createTagView(parent, s);
                }
            });
        } else {
            linear_brand_detail_lab_words_base.setVisibility(View.GONE);
        }
        //品牌介绍
        String brandIntro = info.getBrand_des();
        // Trims the text, then prefixes two characters that the span over range 0 to 2 colors
        // transparent, giving an invisible first-line indent; "abc" becomes a five-character text
        // whose first two characters cannot be seen. The same text goes to all three intro views.
        if (!TextUtils.isEmpty(brandIntro)) {
            brandIntro = brandIntro.trim();
            SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + brandIntro);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            builder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_brand_detail_intro_words.setText(builder);

            tv_brand_detail_intro_words_open.setText(builder);
            tv_brand_detail_intro_words_open1.setText(builder);
        } else {
            // Null or empty descriptions are set unchanged, which clears the three views.
            tv_brand_detail_intro_words.setText(brandIntro);
            tv_brand_detail_intro_words_open.setText(brandIntro);
            tv_brand_detail_intro_words_open1.setText(brandIntro);
        }
        //是否需要展开查看
        tv_brand_detail_intro_words_open1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_brand_detail_intro_words_open1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int lineCount = tv_brand_detail_intro_words_open1.getLineCount();
                LogUtil.log("BrandDetailInfoVH-----TextView 行数>" + lineCount);
                // A 3-line description shows the toggle row and hides open_more1; 1 or 2 lines do
                // the reverse.
                if (lineCount > 2) {
                    linear_brand_detail_open_more.setVisibility(View.VISIBLE);
                    linear_brand_detail_open_more1.setVisibility(View.GONE);
                } else {
                    linear_brand_detail_open_more.setVisibility(View.GONE);
                    linear_brand_detail_open_more1.setVisibility(View.VISIBLE);
                }
            }
        });

        //状态
        if (introState == View.VISIBLE) {
            tv_brand_detail_intro_words.setVisibility(View.INVISIBLE);
            tv_brand_detail_intro_words_open.setVisibility(View.VISIBLE);

            tv_brand_detail_open_more.setText("收起");
            img_brand_detail_open_more.setBackgroundResource(R.drawable.icon_brand_detail_close);
        } else if (introState == View.GONE) {
            tv_brand_detail_intro_words.setVisibility(View.VISIBLE);
            tv_brand_detail_intro_words_open.setVisibility(View.GONE);

            tv_brand_detail_open_more.setText("查看更多");
            img_brand_detail_open_more.setBackgroundResource(R.drawable.icon_brand_detail_open);
        }
        //展开查看
        linear_brand_detail_open_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current state from the expanded view's visibility rather than from the
                // field it shadows, so it matches what is on screen. toggleListener must be set
                // before a tap; the adapter sets it right after setData.
                int introState = tv_brand_detail_intro_words_open.getVisibility();
                if (introState == View.VISIBLE) {//展开状态----收起
                    tv_brand_detail_intro_words.setVisibility(View.VISIBLE);
                    tv_brand_detail_intro_words_open.setVisibility(View.GONE);
                    toggleListener.onToggle(View.GONE);

                    tv_brand_detail_open_more.setText("查看更多");
                    img_brand_detail_open_more.setBackgroundResource(R.drawable.icon_brand_detail_open);
                } else if (introState == View.GONE) {//缩进状态----展开
                    tv_brand_detail_intro_words.setVisibility(View.INVISIBLE);
                    tv_brand_detail_intro_words_open.setVisibility(View.VISIBLE);
                    toggleListener.onToggle(View.VISIBLE);

                    tv_brand_detail_open_more.setText("收起");
                    img_brand_detail_open_more.setBackgroundResource(R.drawable.icon_brand_detail_close);
                }
            }
        });
    }

    /**
     * 创建标签View
     *
     * @param parent
     * @param label
     */
    private View createTagView(ViewGroup parent, String label) {
        // Inflates with the parent for layout params but attachToRoot false, leaving the flow
        // layout to add the view; label "X" shows as "「X」".
        RelativeLayout tagView = (RelativeLayout) LayoutInflater.from(appContext).inflate(
                R.layout.layout_brand_detail_modules_result_list_top_info_tag_item, parent, false);
        TextView tv_brand_detail_lab_words = tagView.findViewById(R.id.tv_brand_detail_lab_words);
        tv_brand_detail_lab_words.setText("「" + label + "」");
        return tagView;
    }

    /**
     * Must run on every bind, since bindContent reads info and introState from these fields.
     */
    public void setData(BrandDetailItem item, int introState) {
        this.item = item;
        this.introState = introState;
        if (this.item != null) {
            info = this.item.getInfo();
            if (info != null) {
                bindContent();
            }
        }
    }

    /**
     * Must be set before the user taps the toggle; the adapter passes a listener that stores the
     * state.
     */
    public void setOnToggleListener(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * onToggle receives View.VISIBLE after expanding and View.GONE after collapsing.
     */
    public interface OnToggleListener {
        void onToggle(int introState);
    }
}
