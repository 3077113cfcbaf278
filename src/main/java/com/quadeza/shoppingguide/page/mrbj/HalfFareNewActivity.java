/*
 * Hosts the half-fare screen: a title bar, a custom tab strip above a view pager, and loading and
 * error-reload views. Its fields are filled by HalfFareNewActivity$$ViewBinder on onCreate, and
 * initPresenter creates the presenter with this activity as its HalfFareActivityView. initView
 * then inflates the tab strip, finds the floating-button views and asks the presenter to load
 * data. The list fragments reach the floating buttons through the public getters here, which is
 * why those views are looked up by hand.
 */
package com.quadeza.shoppingguide.page.mrbj;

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
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.quadeza.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenterImpl;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quadeza.shoppingguide.util.stat.EventTracker;

public class HalfFareNewActivity extends BaseActivity implements HalfFareActivityView {

    /**
     * Container for the inflated custom tab layout. It is empty until initView adds the inflated
     * view.
     */
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    /**
     * These five floating-button fields are not bound by ButterKnife. They stay null until
     * initView looks them up, so the fragments' float getters return null before that.
     */
    private LinearLayout floatNumLayout;
    private LinearLayout toTopLayout;
    private RelativeLayout floatBtnLayout;
    private TextView currentNumText;
    private TextView totalNumText;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    /**
     * Not annotated, because the view lives in a layout inflated at runtime. initView finds it
     * inside indicatorBase.
     */
    CustomTabLayout tabLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private HalfFareActivityPresenter presenter;

    /**
     * initView overwrites this placeholder with the intent extra intent_title. If the extra is
     * absent, getStringExtra yields null.
     */
    private String title = "Title";

    public RelativeLayout getFloatBtnLayout()
    {
        return floatBtnLayout;
    }

    public LinearLayout getFloatNumLayout()
    {
        return floatNumLayout;
    }

    public TextView getCurrentNumText()
    {
        return currentNumText;
    }

    public TextView getTotalNumText()
    {
        return totalNumText;
    }

    public LinearLayout getToTopLayout()
    {
        return toTopLayout;
    }

    @Override
    public HackyViewPager getViewPager()
    {
        return viewpager;
    }

    @Override
    public void initView(Bundle savedState)
    {
        title = intent.getStringExtra("intent_title");
        // Inflates with indicatorBase as the parent but attachToRoot false. The parent supplies
        // the layout params, and the next line attaches the view explicitly.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false);
        indicatorBase.addView(view);
        // Searches only the freshly added subtree, so the tab-strip id need not be unique in the
        // activity layout.
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTabTextSize(17f, 20f);
        tabLayout.setScrollOffset(35);
        // The floating buttons live in the activity layout and are shared with the list fragments
        currentNumText = findViewById(R.id.tv_float_btn_num_current);
        totalNumText = findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        toTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);
        tvTitle.setText(title);
        // Clicks on the back area are routed to this activity's onClick, which dispatches on the
        // view id.
        linearLeftBack.setOnClickListener(this);
        // Load runs last, once the title, tabs and floating views are in place. It needs presenter
        // to have been created by initPresenter, otherwise this call throws a
        // NullPointerException.
        presenter.loadData();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initPresenter()
    {
        presenter = new HalfFareActivityPresenterImpl(this);
    }

    @Override
    protected void initListeners()
    {

    }

    /**
     * Only the back area is handled; any other id falls through to the empty default branch.
     */
    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.linear_left_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields from the activity's content view after BaseActivity's onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reports a page view with an empty page name on every resume, including returns from
        // other screens.
        EventTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void initData()
    {

    }

    public void closeActivity()
    {
        finish();
    }

    /**
     * Hands the presenter this activity typed as BaseActivity.
     */
    @Override
    public BaseActivity getActivity()
    {
        return this;
    }

    @Override
    public LinearLayout getLoadingView()
    {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton()
    {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }
}
