/*
 * Feeds a RecyclerView with brand-detail rows followed by exactly one footer row that reports
 * loading status. getItemViewType maps the last position to -1 and every other position to its
 * item's viewType. onCreateViewHolder then turns -1 into a footer, 0 into the brand info header
 * and any other value into a goods grid cell, and onBindViewHolder dispatches on the holder's
 * class. The intro expand state lives here rather than in the header holder, so a recycled or
 * rebound header reopens in the state the user left it.
 */
package com.quadeza.shoppingguide.page.brand.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.adapter.holder.FooterViewHolder;
import com.quadeza.shoppingguide.page.brand.adapter.vh.BrandDetailInfoVH;
import com.quadeza.shoppingguide.page.brand.adapter.vh.BrandGoodsListGridVH;
import com.quadeza.shoppingguide.page.brand.item.BrandDetailItem;
import com.quadeza.shoppingguide.util.common.LogUtil;

import java.util.List;

/**
 * 品牌详情 - 适配器
 */

public class BrandDetailRecListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so addItems mutates the caller's list.
     */
    private List<BrandDetailItem> items;
    private Context appContext;
    private OnItemClickListener listener;
    private Activity activity;
    /**
     * Passed unchanged to the footer on each bind; updateLoadStatus replaces it.
     */
    private int loadStatus = 5;
    private int headerOffset = 0;
    private int positionOffset = 0;
    /**
     * Holds View.GONE (collapsed) or View.VISIBLE (expanded), written back by the header's toggle
     * listener and handed to it again on each bind.
     */
    private int introState = View.GONE;//品牌简介展开缩进状态

    /**
     * Leaves items null, so setItems must run before the RecyclerView asks for the item count.
     */
    public BrandDetailRecListAdapter() {

    }

    public BrandDetailRecListAdapter(Activity activity, List<BrandDetailItem> items) {
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Replaces the list reference and rebinds every row, footer included.
     */
    public void setItems(List<BrandDetailItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row that always trails the items, even when the list is
        // empty.
        return this.items.size() + 1;
    }

    /**
     * Falls back to 100 when the lookup throws; onCreateViewHolder treats 100 like any unknown
     * type and builds a goods grid cell.
     */
    private int itemTypeOf(int position) {
        int type = 100;
        try {
            type = items.get(position).getViewType();
        } catch (Exception e) {
        }
        return type;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 plus the offset 1 equals 4 and becomes the
        // footer, while positions 0 to 2 return their item's viewType.
        positionOffset = 1;
        if (position + positionOffset == getItemCount()) {
            return -1;
        } else if (position >= 0 && position < items.size()) {
            return itemTypeOf(position);
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == -1) {
            view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            view = View.inflate(parent.getContext(), R.layout.layout_brand_detail_modules_result_list_top_info, null);
            holder = new BrandDetailInfoVH(view, activity);
        } else if (viewType == 1) {
            view = View.inflate(parent.getContext(), R.layout.layout_search_modules_result_list_item_gird, null);
            holder = new BrandGoodsListGridVH(view, activity);
        } else {
            view = View.inflate(parent.getContext(), R.layout.layout_search_modules_result_list_item_gird, null);
            holder = new BrandGoodsListGridVH(view, activity);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrandDetailInfoVH) {
            BrandDetailInfoVH infoVH = (BrandDetailInfoVH) holder;
            // Hands the stored intro state to the header and records each toggle, so the next bind
            // of this row restores it.
            infoVH.setData(items.get(position), introState);
            infoVH.setOnToggleListener(new BrandDetailInfoVH.OnToggleListener() {
                @Override
                public void onToggle(int state) {
                    introState = state;
                }
            });
        } else if (holder instanceof BrandGoodsListGridVH) {
            BrandGoodsListGridVH gridVH = (BrandGoodsListGridVH) holder;
            gridVH.setData(items.get(position));
            // The click reports the position captured at bind time to the listener set through
            // setOnItemClickListener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // The footer shows the current loadStatus together with the end-of-list text.
            footer.bindLoadStatus(loadStatus, "没有更多了！");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends one item at a time and notifies each insertion at its new index; with 4 items and 2
     * new ones it notifies 4 and then 5, pushing the footer down.
     */
    public void addItems(List<BrandDetailItem> data) {
        for (BrandDetailItem item : data) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Refreshes every row and then the row at items.size(), which is the footer's position.
     */
    public void updateLoadStatus(int status) {
        this.loadStatus = status;
        LogUtil.log("BrandDetailRecListAdapter---updateLoadStatus--->" + status);
        notifyDataSetChanged();
        notifyItemChanged(items.size());
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    /**
     * headerOffset is 0, so the adapter position maps straight to the list index.
     */
    public BrandDetailItem getItem(int position) {
        return items.get(position - headerOffset);
    }
}
