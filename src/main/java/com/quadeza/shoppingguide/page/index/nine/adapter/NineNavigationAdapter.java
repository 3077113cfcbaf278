/*
 * Each navigation entry is bound into an inflated cell. Its title goes into the text view, its
 * picture is loaded with 4dp rounding on every corner, and a tap passes its jump type, value and
 * title to IntentHelper. The entry list is held by reference, so the item count follows the list
 * the caller passed.
 */
package com.quadeza.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.model.EntryBean;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.intent.IntentHelper;
import com.quadeza.shoppingguide.util.picload.ImageLoader;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;

import java.util.List;

/**
 * The 9.9 tab's navigation row: one cell an entry (picture and title); a tap opens its target.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves both as the image-loading context and as the starting point of the jump on tap.
     */
    private final Activity activity;
    /**
     * Held as passed, not copied; IndexNinePresenter builds a new adapter for each successful
     * load.
     */
    private final List<EntryBean> entries;

    public NineNavigationAdapter(Activity activity, List<EntryBean> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the cell's
        // views are looked up by id at bind time instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_nine_new_navigation_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EntryBean entry = entries.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_nine_navigation_title)).setText(entry.getTitle());
        ImageLoader.loadCornerImage(activity, entry.getPic(), 0, DimenUtil.dpToPx(4.0), CornerOptions.CornerType.ALL,
                holder.itemView.findViewById(R.id.img_nine_navigation_pic));
        // The listener is replaced on every bind, so a recycled cell always jumps to the entry it
        // currently shows. The entry is final so the anonymous listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.jump(activity, entry.getJump_type(), entry.getJump_value(), entry.getTitle());
            }
        });
    }
}
