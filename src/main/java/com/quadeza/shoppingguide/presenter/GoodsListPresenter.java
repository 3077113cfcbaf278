/*
 * Base class for list presenters. A subclass supplies params for a page, calls setViews and
 * setFloatButton, then initList, and only after that loadData. Each request is signed, run on an
 * IO thread and answered on the main thread. showPage stores the page and total and sets the
 * adapter's load status. showScrollState reads that status to decide whether reaching the last row
 * should ask for page + 1.
 */
package com.quadeza.shoppingguide.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.adapter.GoodsListAdapter;
import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.page.index.home1.bean.MGoodsData;
import com.quadeza.shoppingguide.page.index.home1.bean.ResponseGoodsList;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The goods list that the round, tab and favourites pages share. loadData(70004) is a tab's first
 * lazy load and 70002 a first load or retry, both with the loading view; 70001 is a pull-to-refresh
 * without it. An answer fills the list (the empty view when there is nothing), a failure shows the
 * error view whose button retries with 70002, and scrolling to the last row loads the next page.
 * The float button shows "current/total" while the list scrolls and "to top" when it stops past
 * the first screen; to top scrolls back to the first row.
 */
public abstract class GoodsListPresenter {
    protected Activity activity;
    protected GoodsListAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private View loadingView;
    private View errorView;
    private Button retryButton;
    private View emptyView;
    private View floatButton;
    /**
     * The last page that loaded successfully, starting at 1; the next-page request asks for page +
     * 1.
     */
    private int page = 1;
    /**
     * The goods count the server reported with the last page, compared with the item count to
     * decide whether more pages remain.
     */
    private int total;
    /**
     * Overwritten with the last visible row on every scroll state change.
     */
    private int position;

    /**
     * The page's activity and views; all views but the list may be null.
     */
    public void setViews(Activity activity, RecyclerView recyclerView, SwipeToLoadLayout swipeLayout,
                         View loadingView, View errorView, Button retryButton, View emptyView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.retryButton = retryButton;
        this.emptyView = emptyView;
    }

    /**
     * The float button block (relative_float_btn with its number and to-top parts), or null.
     */
    public void setFloatButton(View floatButton) {
        this.floatButton = floatButton;
    }

    /**
     * The request of a page of the list, route and ids, before signing.
     */
    protected abstract Map<String, Object> params(int page);

    /**
     * Remembers the row the float button counts from.
     */
    public void updatePosition(int position) {
        this.position = position;
    }

    /**
     * Sets up the list: its adapter and, where the page set none, a two-column grid.
     */
    public void initList() {
        adapter = new GoodsListAdapter(activity);
        // A layout manager the page set beforehand is kept, but showScrollState still needs it to
        // be a LinearLayoutManager or a subclass of it.
        if (recyclerView.getLayoutManager() == null) {
            final GridLayoutManager grid = new GridLayoutManager(activity, 2);
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer row spans both columns, while each goods cell takes one.
                    return adapter.getItemViewType(position) == GoodsListAdapter.TYPE_FOOTER ? 2 : 1;
                }
            });
            recyclerView.setLayoutManager(grid);
        }
        recyclerView.setAdapter(adapter);
        // This one listener drives both paging and the float button, so calling initList twice
        // would add a second listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                showScrollState(newState);
            }
        });
    }

    public void loadData(int loadType) {
        if (loadType != 70001) {
            setVisible(loadingView, true);
        }
        setVisible(errorView, false);
        // Every load type restarts at page 1; the type only decides whether the loading view
        // shows.
        request(1);
    }

    private void request(final int pageNumber) {
        RetrofitHelper.create("http://mapi.shop.example/")
                .getGoodsList(ApiParams.sign(params(pageNumber), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseGoodsList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseGoodsList data) {
                        // A nonzero status or null data goes through onError, so it is handled per
                        // page exactly like a network failure.
                        if (data.getStatus() != 0 || data.getData() == null) {
                            onError(new IllegalStateException("status " + data.getStatus()));
                        } else {
                            showPage(pageNumber, data.getData(), data.getTotal());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page shows the error view. A failed later page keeps the
                        // list and sets status 3, and because page has not advanced, the next
                        // scroll to the end asks for that same page again.
                        if (pageNumber == 1) {
                            showError();
                        } else {
                            adapter.updateLoadStatus(3);
                        }
                    }
                });
    }

    private void showPage(int pageNumber, List<MGoodsData> goods, int total) {
        this.total = total;
        page = pageNumber;
        if (pageNumber == 1) {
            adapter.setItems(goods);
            recyclerView.scrollToPosition(0);
            // The empty view follows only the first page; a later empty page changes only the
            // footer status.
            setVisible(emptyView, goods.isEmpty());
        } else {
            adapter.addItems(goods);
        }
        // For example, with total 45 and 20 goods per page: after page 1 there are 20 items, fewer
        // than 45, so the status is 3; after page 3 there are 45, so it is 19; an empty later page
        // gives 11.
        if (goods.isEmpty() && pageNumber > 1) {
            adapter.updateLoadStatus(11);
        } else {
            adapter.updateLoadStatus(adapter.getItems().size() >= total ? 19 : 3);
        }
        setVisible(loadingView, false);
        setVisible(errorView, false);
        stopRefreshing();
        onLoaded(adapter.getItems());
    }

    /**
     * Called after each page arrives, with the whole list.
     */
    protected void onLoaded(List<MGoodsData> goods) {
    }

    private void showError() {
        setVisible(loadingView, false);
        stopRefreshing();
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            // retryButton is used whenever errorView is set, so a page that supplies an error view
            // must also supply its button.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry shows the loading view and starts again from page 1.
                    loadData(70002);
                }
            });
        }
    }

    private void stopRefreshing() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void showScrollState(int newState) {
        // The cast holds for the default grid, because GridLayoutManager extends
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        position = layoutManager.findLastVisibleItemPosition();
        // The next page is requested only when the list comes to rest on its last row, footer
        // included, with status 3. Setting status 0 first blocks a second request until this
        // answer arrives.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && position == adapter.getItemCount() - 1
                && adapter.getLoadStatus() == 3) {
            adapter.updateLoadStatus(0);
            request(page + 1);
        }
        if (floatButton == null) {
            return;
        }
        View number = floatButton.findViewById(R.id.linear_float_btn_num);
        View toTop = floatButton.findViewById(R.id.linear_float_btn_to_top);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            floatButton.setVisibility(View.VISIBLE);
            number.setVisibility(View.VISIBLE);
            toTop.setVisibility(View.GONE);
            // Capped at the goods count so the footer is not counted; for example, last visible
            // index 20 with 20 goods gives min(21, 20) = 20.
            int current = Math.min(position + 1, adapter.getItems().size());
            ((TextView) floatButton.findViewById(R.id.tv_float_btn_num_current)).setText("" + current);
            ((TextView) floatButton.findViewById(R.id.tv_float_btn_num_total)).setText("/" + total);
        } else if (recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight()) {
            floatButton.setVisibility(View.VISIBLE);
            number.setVisibility(View.GONE);
            toTop.setVisibility(View.VISIBLE);
            toTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.scrollToPosition(0);
                    floatButton.setVisibility(View.GONE);
                }
            });
        } else {
            floatButton.setVisibility(View.GONE);
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
