/*
 * Shows one brand entry in the search results: a logo with rounded corners, the name, an optional
 * slogan row, and left and right tags, and a tap on it hands the brand bean to a listener. The
 * constructor binds the views through ButterKnife and keeps the application context for image
 * loading. setData pulls the brand bean out of SearchData and only then fills the views, so a null
 * SearchData or bean leaves the views as an earlier bind left them. setClickListener has to be
 * called before the entry is first tapped, since the tap calls the listener unchecked.
 */
package com.quadeza.shoppingguide.page.search1.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.search1.model.SearchData;
import com.quadeza.shoppingguide.page.search1.bean.SearchResultBrandBean;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.picload.ImageLoader;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;

/**
 * SearchNewBrandVH 品牌
 */

public final class SearchNewBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * These fields are package-private so the ButterKnife binder can assign them directly. They
     * stay null until the constructor's bind call.
     */
    @Bind(R.id.linear_search_new_brand_base)
    LinearLayout linear_search_new_brand_base;
    @Bind(R.id.img_search_new_brand_logo)
    ImageView img_search_new_brand_logo;
    @Bind(R.id.tv_search_new_brand_name)
    TextView tv_search_new_brand_name ;
    @Bind(R.id.linear_search_new_brand_words_base)
    LinearLayout linear_search_new_brand_words_base;
    @Bind(R.id.tv_search_new_brand_words)
    TextView tv_search_new_brand_words;
    @Bind(R.id.tv_search_new_brand_left_words)
    TextView tv_search_new_brand_left_words ;
    @Bind(R.id.tv_search_new_brand_right_words)
    TextView tv_search_new_brand_right_words;

    private Context appContext ;
    private Activity activity ;

    private SearchResultBrandBean brandData ;
    private SearchData searchData ;

    private OnBrandClickListener clickListener ;


    public SearchNewBrandVH(View itemView, Activity activity) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        appContext = activity.getApplicationContext() ;
        this.activity = activity ;
    }

    private void bindViews(){

        //========================logo========================
        String logoStr = brandData.getBrand_logo() ;
        // The radius is 4 dp on every corner, turned into pixels for the current screen before it
        // reaches the loader.
        ImageLoader.loadCornerImage(appContext,logoStr,0,
                DimenUtil.dpToPx(4.0),CornerOptions.CornerType.ALL,img_search_new_brand_logo);

        //========================品牌名称========================
        String brandName = brandData.getBrand_name() ;
        tv_search_new_brand_name.setText(brandName);

        //========================品牌文案========================
        String brandWords = brandData.getBrand_wenan() ;
        // A null or empty slogan hides its whole row so it takes no space. The text is still set,
        // so a null clears any text left from a reused holder.
        if (!TextUtils.isEmpty(brandWords)){
            linear_search_new_brand_words_base.setVisibility(View.VISIBLE);
        }else {
            linear_search_new_brand_words_base.setVisibility(View.GONE);
        }
        tv_search_new_brand_words.setText(brandWords);

        //========================right========================
        String rightStr = brandData.getRight_tag() ;
        // The tags are set without an emptiness check, so a null tag just shows blank while its
        // view stays visible.
        tv_search_new_brand_right_words.setText(rightStr);

        //========================left========================
        String leftStr = brandData.getLeft_tag() ;
        tv_search_new_brand_left_words.setText(leftStr);

        //========================点击========================
        linear_search_new_brand_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onBrandClick(brandData);
            }
        });
    }

    public void setData(SearchData data){
        searchData = data ;
        if (searchData !=null){
            brandData = searchData.getBrandBean() ;
            if (brandData !=null){
                bindViews();
            }
        }
    }

    public void setClickListener(OnBrandClickListener listener){
        clickListener = listener ;
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnBrandClickListener{

        void onBrandClick(SearchResultBrandBean brandData) ;

    }

}
