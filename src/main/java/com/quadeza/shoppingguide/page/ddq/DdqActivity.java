/*
 * Screen that hosts the rush-buy rounds: it supplies the tab background, recycler indicator, view
 * pager, loading and network-error views to a DdqActivityPresenter through the IndexDdqView
 * getters, and starts loading from initView. initView calls presenter.loadData and uses bound
 * views, so initPresenter and view binding have to run before it. Floating-button views and the
 * coordinator and app bar layouts are found in initView and exposed through getters that the list
 * fragments reach by casting their host activity. The app bar offset is copied into the static
 * scrollOffset on every change.
 */
package com.quadeza.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.ddq.presenter.DdqActivityPresenter;
import com.quadeza.shoppingguide.page.index.ddq.IndexDdqView;
import com.quadeza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.quadeza.shoppingguide.util.intent.IntentUtil;
import com.quadeza.shoppingguide.util.stat.EventTracker;

public class DdqActivity extends BaseActivity implements IndexDdqView {
    
    /********************************** 浮层效果 ***************************************/
    private RelativeLayout floatBtnLayout;
    private LinearLayout floatBtnNumLayout;
    private LinearLayout floatBtnToTopLayout;
    private TextView currentNumText;
    private TextView totalNumText;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * Shared by all instances and kept after the activity is gone; AppBarLayout reports 0 when
     * fully expanded and negative values as it collapses, so a 200-pixel collapse leaves -200
     * here.
     */
    public static int scrollOffset = 0;
    public LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }
    /********************************** 网络异常 ***************************************/
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
    /**
     * Sends the user to the system network settings through IntentUtil; initView registers it, so
     * the link does nothing before initView has run.
     */
    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(DdqActivity.this);
            }
        });
    }

    //********************************* 基本页面信息定义  ***************************
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    /**
     * Presenter
     */
    private IndexDdqPresenter presenter;
    private String title = "Title";


    @Override
    public Activity getHostActivity() {
        return this;
    }
    public FragmentManager getPagerFragmentManager() {
        return getSupportFragmentManager();
    }
    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }
    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;
    }
    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq_new;
    }
    @Override
    public void initPresenter() {
        // The field is typed as IndexDdqPresenter while the concrete class is
        // DdqActivityPresenter, which receives this activity as its view.
        presenter = new DdqActivityPresenter(this);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        /** -----------浮层效果 ----------**/
        floatBtnLayout = findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        currentNumText = findViewById(R.id.tv_float_btn_num_current);
        totalNumText = findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        // Runs on each app bar movement, keeping scrollOffset at the latest reported offset so
        // other classes can read it without a reference to this activity.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // 返回键点击事件
        linear_left_back.setOnClickListener(this);
        // 开始加载数据
        presenter.loadData();
        // 网络异常 -> 设置点击事件
        initNetSettingClick();
    }
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
    /**
     * Declared after its getter, which is fine for a field; ButterKnife fills it like the bound
     * fields above.
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Override
    protected void initData() {
    }
    @Override
    public void onClick(View view) {
        // In the shown code only the back area registers this activity as its click listener, so
        // other ids fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }
    /**
     * Finishing the activity removes it from the back stack; nothing is saved first.
     */
    public void goBack() {
        finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void initListeners() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Logged on each resume, so coming back from another screen counts as a new page view.
        EventTracker.trackPage(getApplicationContext(),"限时抢购");
    }



}
