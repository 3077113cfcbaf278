/*
 * Holds the load-more footer's progress bar and text and maps an integer load status onto them.
 * The caller supplies the text shown in the no-more case.
 */
package com.quadeza.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;

/**
 * The load-more footer of a list: 0 and 1 loading, 3 and 5 idle, 11, 16 and 19 nothing more.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    private final ProgressBar progress;
    private final TextView text;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        // The footer layout is inflated without a parent, so these params are set here; without
        // them RecyclerView would give the row default wrap-content params instead of full width.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        progress = itemView.findViewById(R.id.progress_load_footer);
        text = itemView.findViewById(R.id.tv_load_footer);
    }

    public void bindLoadStatus(int status, String noMoreText) {
        // Any status other than 0, 1, 11, 16 and 19 takes the default branch and shows the pull-up
        // prompt with no spinner.
        switch (status) {
            case 0:
            case 1:
                progress.setVisibility(View.VISIBLE);
                text.setText("加载中...");
                break;
            case 11:
            case 16:
            case 19:
                progress.setVisibility(View.GONE);
                text.setText(noMoreText);
                break;
            default:
                progress.setVisibility(View.GONE);
                text.setText("上拉加载更多");
                break;
        }
    }
}
