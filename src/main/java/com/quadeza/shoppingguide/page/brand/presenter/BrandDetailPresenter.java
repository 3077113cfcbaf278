/*
 * Drives a brand detail screen: it reads a brand id from the launching intent, fetches the brand
 * info and the first page of its goods in two parallel RxJava requests, and shows them in a
 * two-column grid under a full-width info row. A Handler tracks the two requests through start and
 * done messages and renders once both have finished, whether or not they succeeded. Scrolling to
 * the end fetches further goods pages, and the scroll offset sets the title bar's alpha. init must
 * run before refresh.
 */
package com.quadeza.shoppingguide.page.brand.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadeza.shoppingguide.network.ApiParams;
import com.quadeza.shoppingguide.network.RetrofitHelper;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.page.brand.BrandDetailView;
import com.quadeza.shoppingguide.page.brand.adapter.BrandDetailRecListAdapter;
import com.quadeza.shoppingguide.page.brand.bean.BrandDetailGoods;
import com.quadeza.shoppingguide.page.brand.bean.BrandDetailInfo;
import com.quadeza.shoppingguide.page.brand.bean.ResponseBrandGoodsList;
import com.quadeza.shoppingguide.page.brand.bean.ResponseBrandInfo;
import com.quadeza.shoppingguide.page.brand.item.BrandDetailItem;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.intent.IntentHelper;
import com.quadeza.shoppingguide.util.recycler.BrandDetailRecSpaceItemDecoration;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandDetailPresenter implements BrandDetailContract {
    private BrandDetailView view;
    private Activity activity;
    private Intent intent;
    private Context appContext;

    //brand-id
    private String brandId;
    //Item List
    private List<BrandDetailItem> items = new ArrayList<>();
    private BrandDetailRecListAdapter adapter;
    //Presenter recycler Layout
    private GridLayoutManager layoutManager;
    //品牌信息
    private BrandDetailInfo brandInfo = new BrandDetailInfo();
    //品牌商品列表
    private List<BrandDetailGoods> goodsList = new ArrayList<>();

    //Load Done
    private final int MSG_REQUEST_DONE = 0;
    //Load Start
    private final int MSG_REQUEST_START = 1;
    //Load Data to Render
    private final int MSG_RENDER = 200;

    //Request Params
    private int page = 1;
    //cac_id
    private String cacId = "";

    //Item Count
    private int itemCount = 0;
    /**
     * Updated on every scroll and when scrolling stops; loadMoreGoods compares it with itemCount
     * to decide whether a fetched page is appended.
     */
    private int lastVisiblePosition;

    //Info Position Count
    private int infoItemCount = 0;
    //Goods Total
    private int goodsTotal = 0;

    //Thread Tag
    private final String GOODS_KEY = "load_brand_goods";
    /**
     * Both keys become entries of pendingTasks, and a render fires only when every key in it has
     * been marked done.
     */
    private final String INFO_KEY = "load_brand_info";
    //-------------Load Thread Dog-------------//
    /*
     * 使用HashMap存储请求标记 Key 获取新数据 Value
     * 0 请求完成
     * 1 请求开始
     */
    private HashMap<String, Integer> pendingTasks = new HashMap<String, Integer>();
    /*
     * 添加加载任务，以实现多任务同时加载
     * tag 加载任务标识 key
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case runs on the looper of the thread that built the presenter, so pendingTasks
            // is only read and written on that thread.
            switch (msg.what) {
                case MSG_REQUEST_DONE: {
                    String loadTag = (String) msg.obj;
                    // Marking this key done and summing all values counts the requests still
                    // running: after both starts the map holds info 1 and goods 1, the first done
                    // leaves a sum of 1 and nothing happens, and the second leaves 0 and posts a
                    // render.
                    pendingTasks.put(loadTag, 0);
                    int endCode = 0;
                    for (Map.Entry<String, Integer> entry : pendingTasks.entrySet()) {
                        endCode = endCode + entry.getValue();
                        LogUtil.debug("BrandDetailAcPresenter------loadHash-->Key: " + entry.getKey() + " Value: " + entry.getValue());
                    }
                    LogUtil.debug("BrandDetailAcPresenter----loadHash-endCode->" + endCode);
                    if (endCode == 0) {
                        // Rendering is queued as its own message, so it runs after this done
                        // message has been fully handled.
                        handler.sendEmptyMessage(MSG_RENDER);
                    }
                    break;
                }
                case MSG_REQUEST_START: {
                    String loadTag = (String) msg.obj;
                    // A repeated start for the same key overwrites rather than adds, so one done
                    // message always clears it.
                    pendingTasks.put(loadTag, 1);
                    break;
                }
                case MSG_RENDER: {
                    //Render to View
                    showData();
                    break;
                }
            }
        }
    };

    /**
     * Needs a view whose getActivity is non-null; the intent is captured here, so init reads the
     * extras the activity held at construction time.
     */
    public BrandDetailPresenter(BrandDetailView view) {
        this.view = view;
        activity = this.view.getActivity();
        appContext = activity.getApplicationContext();
        intent = activity.getIntent();
    }

    /**
     * 构建列表数据项
     */
    private List<BrandDetailItem> buildItems(BrandDetailInfo info, List<BrandDetailGoods> goodsList) {
        //items
        List<BrandDetailItem> builtItems = new ArrayList<>();
        // Builds a fresh list, optionally headed by the info row, and as a side effect sets
        // itemCount to infoItemCount plus goodsTotal: with info present and a total of 50 it
        // becomes 51, the value loadMoreGoods compares with lastVisiblePosition.
        BrandDetailItem item;
        //0-Info
        item = new BrandDetailItem();
        // The info row has view type 0 and is added only for non-null info, which lets
        // loadMoreGoods pass null to get goods rows alone.
        if (info != null) {
            item = new BrandDetailItem();
            item.setViewType(0);
            item.setInfo(info);
            builtItems.add(item);
            // infoItemCount is never set back to 0, so after one info row it stays 1 for later
            // calls with null info.
            infoItemCount = 1;
        }
        //Goods
        if (goodsList != null && goodsList.size() > 0) {
            for (BrandDetailGoods goods : goodsList) {
                item = new BrandDetailItem();
                item.setViewType(1);
                item.setGoods(goods);
                builtItems.add(item);
            }
        }
        //itemCount
        itemCount = infoItemCount + goodsTotal;
        return builtItems;
    }

    /**
     * 品牌信息
     */
    private void loadBrandInfo(int loadType) {
        // The start message is queued before the request is subscribed, so the handler sees it
        // before this key's done message.
        Message msgStart = new Message();
        msgStart.what = MSG_REQUEST_START;
        msgStart.obj = INFO_KEY;
        handler.sendMessage(msgStart);
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("r", ApiParams.encode("list/brand-detail"));
        jsonParams.put("brand_id", ApiParams.encode(brandId));
        Map<String, Object> tokenMap = ApiParams.sign(jsonParams, activity);
        //Request
        RetrofitHelper.create("http://mapi.shop.example/").getBrandInfo(tokenMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBrandInfo data) {
                        // The done message is only queued here; the handler processes it after
                        // this callback returns on the main thread, so brandInfo is already
                        // assigned when showData reads it.
                        Message msgDone = new Message();
                        msgDone.what = MSG_REQUEST_DONE;
                        msgDone.obj = INFO_KEY;
                        handler.sendMessage(msgDone);
                        if (data.getStatus() == 0) {
                            brandInfo = data.getData();
                        } else {
                            // A non-zero status leaves the earlier brandInfo in place, and the
                            // done message above still leads to a render with the error view
                            // showing.
                            setErrorVisible(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The done message is sent on failure too; without it the key would stay
                        // at 1 and the page would never render.
                        e.printStackTrace();
                        setErrorVisible(true);
                        //Load Done
                        Message msgDone = new Message();
                        msgDone.what = MSG_REQUEST_DONE;
                        msgDone.obj = INFO_KEY;
                        handler.sendMessage(msgDone);
                    }
                });
    }

    /**
     * 品牌商品
     */
    private void loadBrandGoods(int loadType) {
        Message msgStart = new Message();
        msgStart.what = MSG_REQUEST_START;
        msgStart.obj = GOODS_KEY;
        handler.sendMessage(msgStart);
        // Paging restarts on every refresh, and the first-page request sends no cac_id.
        page = 1;
        cacId = "";
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("r", ApiParams.encode("list/brand-detail-goods"));
        jsonParams.put("brand_id", ApiParams.encode(brandId));
        jsonParams.put("page", ApiParams.encode("" + page));
        Map<String, Object> tokenMap = ApiParams.sign(jsonParams, activity);
        //Request
        RetrofitHelper.create("http://mapi.shop.example/").getBrandGoods(tokenMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandGoodsList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBrandGoodsList data) {
                        Message msgDone = new Message();
                        msgDone.what = MSG_REQUEST_DONE;
                        msgDone.obj = GOODS_KEY;
                        handler.sendMessage(msgDone);
                        if (data.getStatus() == 0) {
                            goodsList = data.getData();
                            goodsTotal = data.getTotal();
                            // Only a non-empty first page sets page to 2 and takes the returned
                            // cac_id, so loadMoreGoods then asks for page 2 with it; an empty
                            // first page leaves page 1 and an empty cacId.
                            if (goodsList.size() > 0) {
                                page = 2;
                                cacId = data.getCac_id();
                            }
                        } else {
                            setErrorVisible(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setErrorVisible(true);
                        //Load Done
                        Message msgDone = new Message();
                        msgDone.what = MSG_REQUEST_DONE;
                        msgDone.obj = GOODS_KEY;
                        handler.sendMessage(msgDone);
                    }
                });
    }

    private BrandDetailRecListAdapter.OnItemClickListener myOnItemClickListener = new BrandDetailRecListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The position is looked up in the adapter's current items. Only a row that carries
            // goods opens the goods detail page, and its numeric fields are passed on as strings.
            BrandDetailGoods goods = adapter.getItem(position).getGoods();
            if (goods != null) {
                IntentGoodsDetailBean extra = new IntentGoodsDetailBean();
                extra.setId("" + goods.getId());
                extra.setImage(goods.getImage());
                extra.setFromType(20011);
                extra.setGoodsName(goods.getTitle());
                extra.setPrice("" + goods.getPrice());
                extra.setCoupon_value("" + goods.getCoupon_value());
                extra.setSell_num("" + goods.getSell_num());
                IntentHelper.startGoodsDetail(activity, extra);
            }
        }
    };

    /**
     * Adapter
     */
    private void setupRecycler() {
        view.getRecyclerView().setHasFixedSize(true);
        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerView().setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        // In the two-span grid, view type 0 takes the full width and type 1 half of it, so goods
        // sit two per row under the info row; any other type also gets both spans.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 2;
                    case 1:
                        return 1;
                }
                return 2;
            }
        });
        //添加分割线
        spaceDecoration = new BrandDetailRecSpaceItemDecoration(activity.getApplicationContext(),
                5);
        view.getRecyclerView().removeItemDecoration(spaceDecoration);
        view.getRecyclerView().addItemDecoration(spaceDecoration);

    }

    /**
     * 标题栏渐变
     */
    private int itemHeight = 0;

    /**
     * Estimates the vertical scroll as the first visible position times a cached row height, minus
     * that row's top.
     */
    private int getScrollYDistance() {
        GridLayoutManager layoutManager = (GridLayoutManager) view.getRecyclerView().getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        // itemHeight is refreshed only while position 0 is the first visible one and stays 0 until
        // then, so the first row's height is used for every row.
        if (position == 0) {
            itemHeight = firstVisibleChildView.getHeight();
        }
        LogUtil.debug("BrandDetailAcPresenter--getScrollYDistance--itemHeight->" + itemHeight);
        // Example: position 0 with top -40 gives 40; position 3 with itemHeight 600 and top -100
        // gives 1900.
        return (position) * itemHeight - firstVisibleChildView.getTop();
    }

    private void updateTitleAlpha(int dy) {
        // The distance is clamped to between 0 and 100dp in pixels, then divided by 100dp: if
        // 100dp is 300px, 150px gives alpha 0.5 and anything past 300px gives 1.
        float alpha = (float) Math.min(Math.max(getScrollYDistance(), 0), DimenUtil.dpToPx(100.0)) / DimenUtil.dpToPx(100.0);
        LogUtil.debug("GoodsDetailNewAcPresenter--alphaTitle->" + alpha);
        view.getTitleView().setAlpha(alpha);
    }

    /**
     * View显示入口
     */
    private void showData() {
        hideLoading();
        try {
            // Later renders put the new items into the existing adapter and jump to the top; only
            // the first render creates the adapter, so the scroll listener is added exactly once.
            if (adapter != null) {
                items = buildItems(brandInfo, goodsList);
                view.getRecyclerView().scrollToPosition(0);
                adapter.setItems(items);
            } else {
                items = buildItems(brandInfo, goodsList);
                adapter = new BrandDetailRecListAdapter(activity, items);
                adapter.setOnItemClickListener(myOnItemClickListener);
                view.getRecyclerView().setAdapter(adapter);
                addScrollListener();
            }
            //Load Done
            stopRefreshing();
        } catch (Exception e) {
            // Any exception while building or binding the list shows the error view instead of
            // propagating.
            setErrorVisible(true);
        }
    }

    /*
     * 停止刷新
     */
    private void stopRefreshing() {
        // Adapter status 3 is set only when a refresh layout exists and an adapter has been
        // created.
        if (view.getRefreshLayout() != null) {
            view.getRefreshLayout().setRefreshing(false);
            if (adapter != null)
                adapter.updateLoadStatus(3);
        }
    }

    /*
     * 显示加载视图
     */
    private void showLoading() {
        if (view.getLoadingView() != null)
            view.getLoadingView().setVisibility(View.VISIBLE);
    }

    /*
     * 隐藏加载视图
     */
    private void hideLoading() {
        if (view.getLoadingView() != null)
            view.getLoadingView().setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // brandId comes from the intent_param extra and stays null without an intent; both
        // requests send it, so it must be set before refresh.
        if (intent != null) {
            brandId = intent.getStringExtra("intent_param");
        }
        setupRecycler();
    }

    @Override
    public void refresh(int loadType) {
        // Load type 70001 hides the loading view, and every other value shows it.
        if (loadType != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        // The two requests start one after the other and run in parallel; the handler waits for
        // both before rendering.
        setErrorVisible(false);
        //Load Info
        loadBrandInfo(loadType);
        //Load Goods
        loadBrandGoods(loadType);
    }

    /*
     * 设置错误界面可见性
     * @param visible 是否可见
     */
    public void setErrorVisible(boolean visible) {
        if (visible) {
            if (view.getErrorView() != null) {
                view.getErrorView().setVisibility(View.VISIBLE);
                // The retry listener is set again each time the error view is shown, and a tap
                // runs refresh with load type 70002, which shows the loading view.
                view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh(70002);
                    }
                });
            }
        } else {
            view.getErrorView().setVisibility(View.GONE);
        }
    }

    /*******************************Handle Load Down Refresh*************************************/
    /**
     * 上拉加载更多
     */
    BrandDetailRecSpaceItemDecoration spaceDecoration;

    /**
     * Requests the next page with the current page and cacId; unlike loadBrandGoods it sends no
     * handler messages and adds rows straight to the adapter.
     */
    public void loadMoreGoods() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("r", ApiParams.encode("list/brand-detail-goods"));
        jsonParams.put("brand_id", ApiParams.encode(brandId));
        jsonParams.put("page", ApiParams.encode("" + page));
        jsonParams.put("cac_id", ApiParams.encode("" + cacId));
        Map<String, Object> tokenMap = ApiParams.sign(jsonParams, activity);
        //Request
        RetrofitHelper.create("http://mapi.shop.example/").getBrandGoods(tokenMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandGoodsList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBrandGoodsList data) {
                        if (data.getStatus() == 0) {
                            // cacId and goodsTotal are updated first, so the buildItems call below
                            // recomputes itemCount from the new total.
                            cacId = data.getCac_id();
                            goodsTotal = data.getTotal();
                            //------------------------//
                            List<BrandDetailGoods> moreGoodsList = data.getData();
                            List<BrandDetailItem> moreItems = buildItems(null, moreGoodsList);
                            // Rows are appended and page advances only while lastVisiblePosition
                            // is below itemCount: with itemCount 51 and position 20 last visible,
                            // the rows are added and page goes from 2 to 3; at 51 or more they are
                            // dropped and status 19 is set.
                            if (lastVisiblePosition < itemCount) {
                                //能加载就页码累计
                                page++;
                                adapter.addItems(moreItems);
                                if (moreItems.size() > 0) {
                                    //转换为正常状态，即是：1.没滑动到底，2.加载出数据
                                    adapter.updateLoadStatus(3);
                                } else {
                                    //加载完了
                                    adapter.updateLoadStatus(11);
                                }
                            } else {
                                adapter.updateLoadStatus(19);
                            }
                            //------------------------//
                        } else {
                            // A non-zero status or an error puts the adapter back to status 3,
                            // which the end-of-list check accepts, so the next idle scroll at the
                            // end retries.
                            adapter.updateLoadStatus(3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        adapter.updateLoadStatus(3);
                    }
                });
    }

    /**
     * Rec下拉
     */
    public void addScrollListener() {
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动状态停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (layoutManager.getItemCount() == 1) {
                        adapter.updateLoadStatus(19);
                    } else if (lastVisiblePosition + 1 == layoutManager.getItemCount() && adapter.getLoadStatus() != 0 && adapter.getLoadStatus() != 19 && adapter.getLoadStatus() != 16) {
                        adapter.updateLoadStatus(1);
                        adapter.updateLoadStatus(0);
                        loadMoreGoods();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current on every scroll so loadMoreGoods compares the latest position; the
                // title alpha follows the scroll offset.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                updateTitleAlpha(dy);
            }
        });
    }
}
