/*
 * Feeds a RecyclerView from one list of MGoodsData, plus a single footer row after the last goods
 * that exists only while the list is non-empty. setItems replaces the list, addItems appends a
 * page, and updateLoadStatus redraws just the footer through FooterViewHolder. A tapped goods row
 * is turned into an IntentGoodsDetailBean and handed to IntentHelper.startGoodsDetail.
 */
package com.quadeza.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.adapter.holder.FooterViewHolder;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleGoodsStaggeredGridVH;
import com.quadeza.shoppingguide.page.index.home1.bean.MGoodsData;
import com.quadeza.shoppingguide.util.intent.IntentHelper;
import com.quadeza.shoppingguide.util.math.MathUtil;
import com.quadeza.shoppingguide.util.number.calc.PriceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods list of every round, tab and favourites list: MGoodsData rows and, below them, the
 * load-more footer. A tapped row opens the goods detail page.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOTER = -1;
    private static final int TYPE_GOODS = 0;

    private final Activity activity;
    private final List<MGoodsData> items = new ArrayList<>();
    /**
     * Passed to FooterViewHolder.bindLoadStatus. The start value 5 falls into its default branch,
     * so a new list shows the pull-up prompt.
     */
    private int loadStatus = 5;

    public GoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<MGoodsData> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * start is read before addAll so the notified range begins at the old size; for example, 20
     * rows plus a page of 10 notifies positions 20 to 29.
     */
    public void addItems(List<MGoodsData> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public List<MGoodsData> getItems() {
        return items;
    }

    public void updateLoadStatus(int status) {
        loadStatus = status;
        // The footer sits at position items.size(). With no goods there is no footer row to
        // redraw, and the new status shows once rows arrive.
        if (!items.isEmpty()) {
            notifyItemChanged(items.size());
        }
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    @Override
    public int getItemCount() {
        // no footer under an empty list
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 goods, positions 0 to 2 are goods and position 3, equal to the count, is the
        // footer.
        return position == items.size() ? TYPE_FOOTER : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null), activity);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_index_home_pick_modules_goods_item, parent, false);
        return new HomeModuleGoodsStaggeredGridVH(view, activity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindLoadStatus(loadStatus, "没有更多了！");
            return;
        }
        ((HomeModuleGoodsStaggeredGridVH) holder).setData(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because later inserts and removals shift the
                // row. NO_POSITION (-1) and the footer's position fail the range check and are
                // ignored.
                int position = holder.getAdapterPosition();
                if (position >= 0 && position < items.size()) {
                    openDetail(items.get(position));
                }
            }
        });
    }

    private void openDetail(MGoodsData goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("" + goods.getId());
        bean.setImage(goods.getPic());
        bean.setGoodsName(goods.getDtitle());
        // The price passed on is the original price minus the coupon amount, formatted by
        // MathUtil.format.
        bean.setPrice(MathUtil.format("" + PriceUtil.subtract(goods.getYuanjia(), goods.getQuanJine())));
        bean.setCoupon_value("" + goods.getQuanJine());
        bean.setSell_num("" + goods.getXiaoliang());
        IntentHelper.startGoodsDetail(activity, bean);
    }
}
