/*
 * Flattens a search result into one list. rows holds the view types of the header rows chosen for
 * each result, and goods holds the goods cells that follow them. So any position below rows.size()
 * is a header, and any later position maps to goods at that position minus rows.size(). setResult
 * rebuilds both lists and refreshes the whole adapter; header holders read the shared SearchData,
 * while goods holders read their own item.
 */
package com.quadeza.shoppingguide.page.search1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.page.brand.adapter.vh.BrandGoodsListGridVH;
import com.quadeza.shoppingguide.page.brand.bean.BrandDetailGoods;
import com.quadeza.shoppingguide.page.brand.item.BrandDetailItem;
import com.quadeza.shoppingguide.page.search1.SearchNewActivity;
import com.quadeza.shoppingguide.page.search1.adapter.vh.SearchNewBrandVH;
import com.quadeza.shoppingguide.page.search1.adapter.vh.SearchNewFilterActivityVH;
import com.quadeza.shoppingguide.page.search1.adapter.vh.SearchNewFilterWordsVH;
import com.quadeza.shoppingguide.page.search1.model.SearchData;
import com.quadeza.shoppingguide.util.intent.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果 - the brand row (when a brand matched), the related words row (when there are words),
 * the activity filter row, then the goods cells. A tapped goods cell opens goods detail.
 */
public class SearchNewRecListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public so that the activity's span lookup can give goods cells a single column.
     */
    public static final int TYPE_GOODS = 3;
    private static final int TYPE_BRAND = 0;
    private static final int TYPE_WORDS = 1;
    private static final int TYPE_FILTER = 2;

    private final SearchNewActivity activity;
    /**
     * Header row types in display order; the filter row is always present and always last.
     */
    private final List<Integer> rows = new ArrayList<>();
    private final List<BrandDetailItem> goods = new ArrayList<>();
    /**
     * Null until the first setResult, but the item count is 0 until then, so no row binds it
     * early.
     */
    private SearchData data;

    public SearchNewRecListAdapter(SearchNewActivity activity) {
        this.activity = activity;
    }

    public void setResult(SearchData data, List<BrandDetailGoods> goodsList) {
        this.data = data;
        rows.clear();
        // For example, a brand with no words gives rows [brand, filter], so the goods start at
        // position 2.
        if (data.getBrandBean() != null) {
            rows.add(TYPE_BRAND);
        }
        if (data.getWordsData() != null && data.getWordsData().getWords() != null
                && !data.getWordsData().getWords().isEmpty()) {
            rows.add(TYPE_WORDS);
        }
        rows.add(TYPE_FILTER);
        goods.clear();
        // goodsList must not be null. Each goods is wrapped in an item with view type 1 for the
        // grid holder.
        for (BrandDetailGoods each : goodsList) {
            BrandDetailItem item = new BrandDetailItem();
            item.setViewType(1);
            item.setGoods(each);
            goods.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size() + goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 header rows, position 2 is the last header and position 3 is goods
        // index 0.
        return position < rows.size() ? rows.get(position) : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BRAND:
                return new SearchNewBrandVH(inflater.inflate(R.layout.layout_search_modules_result_list_brand, parent, false), activity);
            case TYPE_WORDS:
                return new SearchNewFilterWordsVH(inflater.inflate(R.layout.layout_search_modules_result_list_words_filter, parent, false), activity);
            case TYPE_FILTER:
                return new SearchNewFilterActivityVH(inflater.inflate(R.layout.layout_search_modules_result_list_act_filter, parent, false), activity);
            default:
                // Every type not listed above, which can only be TYPE_GOODS, gets the grid goods
                // cell.
                return new BrandGoodsListGridVH(View.inflate(parent.getContext(), R.layout.layout_search_modules_result_list_item_gird, null), activity);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchNewBrandVH) {
            ((SearchNewBrandVH) holder).setClickListener(activity);
            ((SearchNewBrandVH) holder).setData(data);
        } else if (holder instanceof SearchNewFilterWordsVH) {
            ((SearchNewFilterWordsVH) holder).setClickListener(activity);
            ((SearchNewFilterWordsVH) holder).setData(data);
        } else if (holder instanceof SearchNewFilterActivityVH) {
            ((SearchNewFilterActivityVH) holder).setClickListener(activity);
            ((SearchNewFilterActivityVH) holder).setData(data);
        } else {
            ((BrandGoodsListGridVH) holder).setData(goods.get(position - rows.size()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time, since rows may have moved after
                    // binding. A holder no longer in the list reports -1, which gives a negative
                    // index that the range check ignores.
                    int index = holder.getAdapterPosition() - rows.size();
                    if (index >= 0 && index < goods.size()) {
                        openDetail(goods.get(index).getGoods());
                    }
                }
            });
        }
    }

    private void openDetail(BrandDetailGoods goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        // The detail bean takes text, so each number is turned into a string with "" + before it
        // is set.
        bean.setId("" + goods.getId());
        bean.setImage(goods.getImage());
        bean.setGoodsName(goods.getTitle());
        bean.setPrice("" + goods.getPrice());
        bean.setCoupon_value("" + goods.getCoupon_value());
        bean.setSell_num("" + goods.getSell_num());
        IntentHelper.startGoodsDetail(activity, bean);
    }
}
