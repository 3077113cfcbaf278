/*
 * Sets the offsets of each one-span cell in a two-column grid: a full gap on top and on the outer
 * side, and half a gap on the inner side, so two neighbours share one full gap. Cells spanning
 * both columns get no offsets.
 */
package com.quadeza.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadeza.shoppingguide.util.common.DimenUtil;

/**
 * Gaps of the given dp around the one-span cells of a two-column grid; full-width rows get none.
 */
public class BrandDetailRecSpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel size of one gap, converted from dp once in the constructor so getItemOffsets does no
     * conversion per item.
     */
    private final int space;

    public BrandDetailRecSpaceItemDecoration(Context context, int spaceDp) {
        this.space = DimenUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a GridLayoutManager; under any other layout manager it throws
        // ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() == 1) {
            boolean left = params.getSpanIndex() == 0;
            // Example with space 20 px: the cell at span index 0 gets left 20, top 20, right 10,
            // bottom 0, and the cell at index 1 gets left 10, right 20, so 20 px separate the two
            // cells.
            outRect.set(left ? space : space / 2, space, left ? space / 2 : space, 0);
        }
    }
}
