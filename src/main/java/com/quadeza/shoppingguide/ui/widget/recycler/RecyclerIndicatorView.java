/*
 * Lays out the rounds in a horizontal list whose adapter draws each item from the rounds list and
 * styles the item at index selected. A page change listener keeps selected in step with the pager.
 * A tap only turns the pager; the highlight moves when the pager reports the new page, which
 * rebinds all items and scrolls to that one.
 */
package com.quadeza.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.RushBuyRoundBean;
import com.quadeza.shoppingguide.util.common.DimenUtil;

import java.util.List;

/**
 * The strip of snap-up rounds over the pager, one item a round (round_show over round_title),
 * bound to the pager both ways: a tapped round turns the pager, a turned pager marks its round
 * and scrolls it into view.
 */
public class RecyclerIndicatorView extends RecyclerView {
    /**
     * Index of the highlighted round; it starts at the pager's current item and then follows
     * onPageSelected.
     */
    private int selected;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setViewPager(final ViewPager viewPager, final List<RushBuyRoundBean> rounds) {
        selected = viewPager.getCurrentItem();
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout item = new LinearLayout(getContext());
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER);
                // LayoutParams here resolves to RecyclerView.LayoutParams, the type the list
                // expects for its items: 80 dp wide and as tall as the strip.
                item.setLayoutParams(new LayoutParams(DimenUtil.dpToPx(80), LayoutParams.MATCH_PARENT));
                // Sizes are in sp. The loop order makes child 0 the 17 sp line and child 1 the 12
                // sp line, and onBindViewHolder relies on those indices.
                for (int size : new int[]{17, 12}) {
                    TextView text = new TextView(getContext());
                    text.setTextSize(size);
                    text.setGravity(Gravity.CENTER);
                    item.addView(text);
                }
                return new ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                LinearLayout item = (LinearLayout) holder.itemView;
                boolean isSelected = position == selected;
                // Both branches set every style value, so a recycled holder never keeps the look
                // of its last position.
                int textColor = getResources().getColor(isSelected ? R.color.color_white : R.color.color_big_title);
                item.setSelected(isSelected);
                item.setBackgroundColor(isSelected ? getResources().getColor(R.color.color_primary) : Color.TRANSPARENT);
                ((TextView) item.getChildAt(0)).setText(rounds.get(position).getRound_show());
                ((TextView) item.getChildAt(0)).setTextColor(textColor);
                ((TextView) item.getChildAt(1)).setText(rounds.get(position).getRound_title());
                ((TextView) item.getChildAt(1)).setTextColor(textColor);
                item.setOnClickListener(v -> viewPager.setCurrentItem(position));
            }

            @Override
            public int getItemCount() {
                // The count comes from rounds, and a tapped position goes to the pager unchanged,
                // so item i stands for page i.
                return rounds.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                getAdapter().notifyDataSetChanged();
                smoothScrollToPosition(position);
            }
        });
    }
}
