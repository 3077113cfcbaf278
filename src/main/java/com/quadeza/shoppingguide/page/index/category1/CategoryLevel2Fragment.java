/*
 * Shows one level-2 category page as a three-column grid. newInstance packs a CategoryLevel2Base
 * into the arguments, and onCreateView unpacks its rows and hands the same list to both the span
 * lookup and RowAdapter, so a row's item_type decides both its width and its layout. Title and
 * banner rows fill a whole line, while cells take a third of one. Tapping any row passes its jump
 * type, value and title to IntentHelper.jump.
 */
package com.quadeza.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.quadeza.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.intent.IntentHelper;
import com.quadeza.shoppingguide.util.picload.ImageLoader;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;

import java.util.List;

/**
 * A level-2 page of the category tab: its rows by item_type (4 title, 2 banner, 1 sub-class cell,
 * three a line); a tap opens the row's jump target.
 */
public class CategoryLevel2Fragment extends Fragment {

    /**
     * Stored under the key "base", which onCreateView reads back; everything inside must be
     * Serializable, as CategoryLevel2Base and its CategoryLevel2 rows are.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        Bundle args = new Bundle();
        args.putSerializable("base", base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_category_level2, container, false);
        // Read again on each view creation; a null list here would fail in the span lookup and in
        // getItemCount.
        final List<CategoryLevel2> rows = ((CategoryLevel2Base) getArguments().getSerializable("base")).getCategoryLevel2();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With rows [title, cell, cell, cell, cell], the title takes all 3 spans, three
                // cells fill the next line and the fourth cell starts a line of its own.
                return rows.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RowAdapter(rows));
        return recyclerView;
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CategoryLevel2> rows;

        RowAdapter(List<CategoryLevel2> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).getItem_type();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 4 or 2, including unknown ones, falls back to the cell layout.
            int layout = viewType == 4 ? R.layout.layout_category_level2_title
                    : viewType == 2 ? R.layout.layout_category_level2_banner : R.layout.layout_category_level2_cell;
            // ViewHolder is abstract, hence the empty subclass; the views are found again in each
            // bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CategoryLevel2 row = rows.get(position);
            // The three layouts hold different views, so each lookup may return null and is then
            // skipped.
            TextView name = holder.itemView.findViewById(R.id.tv_category_level2_name);
            if (name != null) {
                name.setText(row.getTitle());
            }
            ImageView pic = holder.itemView.findViewById(R.id.img_category_level2_pic);
            if (pic != null) {
                ImageLoader.loadCornerImage(getContext(), row.getPic(), 0, DimenUtil.dpToPx(4.0),
                        CornerOptions.CornerType.ALL, pic);
            }
            // Set on every bind, so a recycled view opens its current row and not the one it
            // showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentHelper.jump(getActivity(), row.getJump_type(), row.getJump_value(), row.getTitle());
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
