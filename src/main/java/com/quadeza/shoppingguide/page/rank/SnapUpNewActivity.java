/*
 * Hosts the tabbed snap-up screen: a back row, a title, a custom tab strip, a view pager, an error
 * panel, and floating counter and to-top controls that the list fragments borrow. onCreate looks
 * up the pager and floating views after super.onCreate. initView adds the tab layout into the tab
 * frame, reads the title extra and asks SnapUpPresenterImpl to build the tabs, which reaches the
 * pager and tab strip through the SnapUpNewView getters. Tapping the back row finishes the
 * activity.
 */
package com.quadeza.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.quadeza.shoppingguide.page.rank.presenter.SnapUpPresenterImpl;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quadeza.shoppingguide.util.intent.IntentUtil;
import com.quadeza.shoppingguide.util.stat.EventTracker;

public class SnapUpNewActivity extends BaseActivity implements SnapUpNewView {
    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tab)
    FrameLayout tab;
    private SnapUpPresenter presenter;
    private String title = "Title";
    private CustomTabLayout tabLayout;
    /**
     * Public and also exposed through getViewPager; it is assigned only in onCreate.
     */
    public HackyViewPager viewPager;
    private TextView floatNumCurrent;

    private TextView floatNumTotal;
    private LinearLayout floatNumLayout;

    private LinearLayout floatToTopLayout;
    private RelativeLayout floatButtonLayout;

    /**
     * These getters feed SnapUpListFragment, which forwards them to its presenter; they return
     * null until onCreate has done its lookups.
     */
    public RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpPresenterImpl(this);
    }

    @Override
    protected void initTag() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflated with attachToRoot false and then added by hand, so the tab frame holds the
        // custom tab layout as a child, and tabLayout is then found inside that frame.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        // intent is a base-class field; title becomes null when the extra is absent.
        title = intent.getStringExtra("intent_title");
        // Runs after tabLayout is assigned, since the presenter can reach it through getTabLayout.
        presenter.initTabs();
        // 返回监听
        linear_snap_up_back.setOnClickListener(this);
        initNetSettingClick();
    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled; clicks from any other view using this listener fall
        // through and are ignored.
        switch (v.getId()) {
            case R.id.linear_snap_up_back:
                closeActivity();
                break;
        }
    }

    // 跳转网络设置
    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(SnapUpNewActivity.this);
            }
        });

    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initData() {

    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views are looked up directly rather than bound; the list fragments read them
        // through the getters above.
        viewPager = findViewById(R.id.viewpager);

        floatNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks the page under an empty name on every resume.
        EventTracker.trackPage(getApplicationContext(), "");

    }

    public void closeActivity() {
        finish();
    }
}
