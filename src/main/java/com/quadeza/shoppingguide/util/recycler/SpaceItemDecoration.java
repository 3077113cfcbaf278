/*
 * Puts a fixed gap of space pixels under every item and no offset on the other sides, so
 * consecutive rows are one gap apart and the last row also gets a gap below it.
 */
package com.quadeza.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadeza.shoppingguide.util.common.DimenUtil;

/**
 * A gap of the given dp below every row of a list; type names the list that uses it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.space = DimenUtil.dpToPx(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the first row sits flush with the top of the list.
        outRect.set(0, 0, 0, space);
    }
}
