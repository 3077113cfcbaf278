/*
 * Shows a row that toggles a filter for activity items, with a checkbox, a prompt and the activity
 * text, and reports each toggle to a listener. setData takes SearchFilterData out of SearchData
 * and binds only when both exist. Binding paints the prompt and colours from the model's selected
 * flag and sets the checkbox to match without a callback. It then makes a tap on the whole row
 * flip the checkbox, and makes each checkbox change report the new state. The holder never writes
 * that state back into the model, so a later bind shows the model's flag, not the last tap.
 */
package com.quadeza.shoppingguide.page.search1.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.search1.model.SearchData;
import com.quadeza.shoppingguide.page.search1.model.SearchFilterData;

/**
 * SearchNewFilterActivityVH 只选活动商品
 */

public final class SearchNewFilterActivityVH extends RecyclerView.ViewHolder implements View.OnClickListener{

    @Bind(R.id.relative_search_new_act_filter_base)
    RelativeLayout relative_search_new_act_filter_base ;
    @Bind(R.id.cbx_search_new_act_filter)
    CheckBox cbx_search_new_act_filter ;
    @Bind(R.id.tv_search_new_act_filter_remind)
    TextView tv_search_new_act_filter_remind ;// 提示
    @Bind(R.id.tv_search_new_act_filter_str)
    TextView tv_search_new_act_filter_str ;
    @Bind(R.id.tv_search_new_act_filter_last_str)
    TextView tv_search_new_act_filter_last_str ;

    private Context appContext ;
    private Activity activity ;

    private SearchFilterData filterData ;
    private SearchData searchData ;

    private OnFilterChangeListener clickListener ;


    public SearchNewFilterActivityVH(View itemView, Activity activity) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        appContext = activity.getApplicationContext() ;
        this.activity = activity ;
    }

    private void bindViews(){

        // This one flag drives the texts, the colours and the checkbox, so rebinding the same
        // model always gives the same look.
        boolean isOpen = filterData.isSelected() ;
        // 判断状态
        if (isOpen){
            tv_search_new_act_filter_remind.setText("已为您筛选出");
            tv_search_new_act_filter_remind.setTextColor(appContext.getResources().
                    getColor(R.color.color_9b9b));
            tv_search_new_act_filter_str.setTextColor(appContext.getResources().
                    getColor(R.color.color_9b9b));
            tv_search_new_act_filter_last_str.setTextColor(appContext.getResources().
                    getColor(R.color.color_9b9b));
        }else {
            tv_search_new_act_filter_remind.setText("点击筛选");
            tv_search_new_act_filter_remind.setTextColor(appContext.getResources().
                    getColor(R.color.color_big_title));
            tv_search_new_act_filter_str.setTextColor(appContext.getResources().
                    getColor(R.color.color_setting_logout));
            tv_search_new_act_filter_last_str.setTextColor(appContext.getResources().
                    getColor(R.color.color_big_title));
        }
        // The checkbox mirrors isSelected from the model. The last bind's listener is removed first,
        // so the mirroring reports no change; it is set again below.
        cbx_search_new_act_filter.setOnCheckedChangeListener(null);
        cbx_search_new_act_filter.setChecked(isOpen);

        // 活动文案
        String actStr = filterData.getActText() ;
        // Only the activity text comes from the model. The prompt is fixed above, and the trailing
        // text keeps what the layout gives it.
        tv_search_new_act_filter_str.setText(actStr);

        //========================相应勾选框和文案父view的点击========================
        relative_search_new_act_filter_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // A tap anywhere on the row flips the checkbox. That change reaches the caller through the
        // checked-change listener below, just as a tap on the checkbox itself does.
        relative_search_new_act_filter_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbx_search_new_act_filter.isChecked()){
                    cbx_search_new_act_filter.setChecked(false);
                }else {
                    cbx_search_new_act_filter.setChecked(true);
                }
            }
        });

        //========================勾选状态变化========================
        cbx_search_new_act_filter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The new state is passed on unchanged. clickListener is read at change time and
                // must be set by then.
                if (isChecked){
                    clickListener.onFilterChanged(true);
                }else {
                    clickListener.onFilterChanged(false);
                }
            }
        });
    }

    public void setData(SearchData data){
        searchData = data ;
        if (searchData !=null){
            filterData = searchData.getFilterData() ;
            if (filterData !=null){
                bindViews();
            }
        }
    }

    public void setClickListener(OnFilterChangeListener listener){
        this.clickListener = listener ;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the checkbox's new state after each toggle, with true meaning the filter is on.
     */
    public interface OnFilterChangeListener{

        void onFilterChanged(boolean isChecked) ;

    }
}
