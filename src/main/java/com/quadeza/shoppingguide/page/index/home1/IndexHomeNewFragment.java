/*
 * Drives the home screen: a pager of pages under a custom tab strip, a search bar, a sign-in
 * entry, a pop-up category grid, floating buttons, a floating ad and a network-error panel.
 * inflateLayout inflates the layout and stores many views in static fields. onCreateView then
 * binds the @Bind fields, and initView wires the click and page listeners and asks the
 * IndexHomePresenter to load content. The presenter is created in initPresenter with this fragment
 * as its IndexHomeView and reads views back through the overridden getters. Because views, the
 * presenter and the pop-up state are static, static entry points such as handleBackPress,
 * refreshHome and the static getters act on whichever instance inflated and initialized last. They
 * work only after inflateLayout and initPresenter have run.
 */
package com.quadeza.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.aapush.bean.IntentDataBean;
import com.quadeza.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.quadeza.shoppingguide.page.personal.login.UserLoginActivity;
import com.quadeza.shoppingguide.page.point.SignInActivity;
import com.quadeza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.quadeza.shoppingguide.ui.widget.HackyViewPager;
import com.quadeza.shoppingguide.ui.widget.MyGridView;
import com.quadeza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.quadeza.shoppingguide.util.common.DimenUtil;
import com.quadeza.shoppingguide.util.common.LogUtil;
import com.quadeza.shoppingguide.util.common.LoginUtil;
import com.quadeza.shoppingguide.util.intent.IntentUtil;
import com.quadeza.shoppingguide.util.stat.EventTracker;

/**
 * 功能描述：首页 - 首页
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    /**
     * Returned by getPlaceholderView for the base class or presenter to use.
     */
    @Bind(R.id.v_p_holder)
    View v_p_holder;

    /**
     * Bound to the same id that inflateLayout also stores in the static strategyBase, so both
     * names refer to one view of the current layout.
     */
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    /**
     * Static view references are assigned in inflateLayout from rootView and are shared by every
     * instance. Inflating a new instance overwrites them, and they are not cleared when the view
     * is destroyed.
     */
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    /**
     * Holds the show or dismiss animation most recently loaded by setCategoryPopOpen.
     */
    private static Animation animation;
    // 选项卡
    private CustomTabLayout tabLayout;
    /**
     * Public and static, so other classes can switch pages directly; getViewPager returns the same
     * object.
     */
    public static HackyViewPager viewPager;
    /**
     * Created in initPresenter; the static methods refreshHome and onNewIntent's handlers reach it
     * through this field.
     */
    private static IndexHomePresenter presenter;

    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    /**
     * Bases 1 and 2 are exposed through static getters. Base 3 is faded by setTopAlpha and base 4
     * by setCategoryAlpha.
     */
    private static LinearLayout pickFixationBase1;
    private static LinearLayout pickFixationBase2;
    private static LinearLayout pickFixationBase3;
    private static LinearLayout pickFixationBase4;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;
    // 底部浮动按钮
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static RelativeLayout floatBtn;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    // 广告
    static LinearLayout dragFloatView;

    // 错误重试
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Category pop-up state: 0 means closed and 1 means open. The open button in initView toggles
     * on it. Closing resets it to 0 only when the pop-up was actually shown.
     */
    private static int categoryPopState;
    // 背景
    private static View homeAllBacBanner;
    private static View homeAllBacNor;
    private static View homeAllBacNor1;
    private static View homeAllBacNor2;
    // 阴影
    private static View snapTop;
    private static View snapBottom;
    // 攻略专区
    private static LinearLayout strategyBase;

    // 切换界面
    private void selectPage(int index) {
        // Closing the pop-up first means any page switch also dismisses the category grid.
        setCategoryPopOpen(false);
        viewPager.setCurrentItem(index, true);
    }

    // 界面的监听事件
    private VisibilityListener visibilityListener;

    // 返回键：分类弹窗显示时将其关闭
    public static boolean handleBackPress(int keyCode, KeyEvent event) {
        boolean notBack = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isShown is true only if the pop-up and all its ancestors are visible, so a pop-up
            // hidden with its parent counts as closed.
            if (categoryPopBase.isShown()) {
                setCategoryPopOpen(false);
            } else {
                notBack = false;
            }
        }
        return notBack;
    }

    // 初始化分类页面
    private void initCategoryGrid() {
        presenter.loadCategoryGrid();
        // 类别列表的点击事件
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The grid position is used directly as the pager index, so the grid's item order
                // has to match the page order. Example: tapping the third item (position 2) shows
                // page 2.
                selectPage(position);
                floatBtn.setVisibility(View.GONE);
            }
        });
    }

    // 搜索点击事件
    private void onSearchClicked() {
        setCategoryPopOpen(false);
        presenter.toSearch();
    }

    // 签到点击事件
    private void onSignClicked() {
        setCategoryPopOpen(false);

        // Logged-in users go to the sign-in page; everyone else is sent to the login screen first.
        boolean isValid = LoginUtil.isLogin(getHostContext());
        if (isValid) {
            Intent intent = new Intent(getHostContext(), SignInActivity.class);
            hostActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(getHostContext(), UserLoginActivity.class);
            hostActivity.startActivity(intent);
        }
    }

    /**
     * Static getters give other classes the current layout's views. They return null before the
     * first inflateLayout.
     */
    public static View getBannerBackground() {
        return homeAllBacBanner;
    }

    public static View getNorBackground() {
        return homeAllBacNor;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTop() {
        return snapTop;
    }

    public static View getSnapBottom() {
        return snapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Static, so it reloads through the presenter of the most recently initialized instance.
     */
    public static void refreshHome() {
        presenter.loadData();
    }

    /**
     * The tag is stored in the arguments Bundle under "tag", so it survives when the system
     * recreates the fragment.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the exact values 1.0f and 0f change visibility; any value in between changes alpha only
     * and keeps the last visibility. Example: onPageSelected(0) calls setTopAlpha(0f), which hides
     * homeAllBacNor1 and pickFixationBase3. Any exception, such as a NullPointerException while
     * these static views are still null, is caught and ignored.
     */
    private static void setTopAlpha(float alpha) {
        try {
            if (alpha == 1.0f) {
                homeAllBacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                homeAllBacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            homeAllBacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Same visibility and alpha rule as setTopAlpha, applied to the background and bar shown under
     * the category pop-up; setCategoryPopOpen calls it with 1.0f on open and 0f on close.
     */
    private static void setCategoryAlpha(float alpha) {
        try {
            if (alpha == 1.0f) {
                homeAllBacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                homeAllBacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            homeAllBacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * isHomeActive is cleared in onDestroyView. isCategoryOpen records the last argument passed to
     * setCategoryPopOpen, even when a close call found the pop-up already hidden.
     */
    public static boolean isHomeActive = false;
    public static boolean isCategoryOpen = false;

    // 设置分类展开的状态
    private static void setCategoryPopOpen(boolean isOpen) {
        isCategoryOpen = isOpen;
        if (isOpen) {
            setCategoryAlpha(1.0f);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            // hostActivity is read from a static method, so it must be a static field of the base
            // class, shared by every instance.
            animation = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(animation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            floatBtn.setVisibility(View.GONE);
            dragFloatView.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {
                setCategoryAlpha(0f);
                dragFloatView.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(hostActivity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(animation);
                // The pop-up is hidden only when the dismiss animation ends, so the grid stays
                // visible while it plays.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Makes the close area clickable again once the pop-up is gone.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                // The state returns to 0 right away rather than at the animation's end, so a tap
                // on the open button during the dismiss animation opens the pop-up again.
                categoryPopState = 0;
            }
        }
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    /**
     * 获取ViewPager界面的关于攻略专区的基础图块
     *
     * @return 页面的攻略专区基础图块
     */
    @Override
    public LinearLayout getStrategyBaseView() {
        // This is the static view taken from rootView, not the @Bind field
        // index_home_strategy_base, although both point to the same id.
        return strategyBase;
    }

    /**
     * 获取ViewPager界面的关于攻略专区的点击事件对象
     *
     * @return 攻略专区图块对应的点击事件对象
     */
    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Fragment getSupportFragment() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Net Error
     *
     * @return 显示网络异常的基础图块
     */
    @Override
    public LinearLayout getErrorReloadView() {
        // Null after onDestroyView, because it is a bound field.
        return linearErrorReload;
    }

    /**
     * 首页广告的父容器视图
     *
     * @return 首页广告的父容器视图
     */
    @Override
    public LinearLayout getDragFloatViewIndexAd() {
        // Returns the static dragFloatView, which setCategoryPopOpen hides on open and shows again
        // on close.
        return dragFloatView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class produces the view; binding must follow it because ButterKnife looks the
        // ids up inside that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only push intents that carry both the INTENT_FROM_TYPE extra and a serialized intentBean
        // are handled; anything else is logged and ignored.
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String from = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentData = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + from);
        if (from != null && intentData != null) {
            int pushType = intentData.getType();
            switch (pushType) {
                // Type 6 closes the pop-up and passes the bean's url string to the presenter.
                case 6:
                    String keyword = intentData.getUrl();
                    setCategoryPopOpen(false);
                    presenter.handlePushUrl(keyword);
                    break;
                // Type 13 jumps to page 0 without animation and then forwards the same intent to
                // the presenter's child fragment at index 0.
                case 13:
                    viewPager.setCurrentItem(0, false);
                    presenter.getChildFragment(0).onNewIntent(intent);
                    break;
                default:
                    break;
            }
        }
    }

    // 生命周期的监听
    @Override
    protected void onFirstVisible() {
    }

    /**
     * The page is tracked with an empty page name. Exceptions from the presenter's onPageVisible
     * are caught and ignored, so the visibility listener is still notified.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        EventTracker.trackPage(getHostContext(), "");
        try {
            presenter.onPageVisible();
        } catch (Exception e) {
        }
        // Notified only if a listener has been set; otherwise visibility changes are not reported.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // isVisibleToUser is inherited from the base class; the message is logged only while it is
        // true.
        if (isVisibleToUser) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    // 页面可见性变化的回调
    public interface VisibilityListener {
        public void onVisibilityChanged(boolean isVisible);
    }

    /**
     * 打开无网络时网络设置的点击事件
     */
    public void initSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(getHostContext());
            }
        });
    }

    /**
     * 获取签到的基础图块
     *
     * @return 签到信息的基础图块
     */
    @Override
    public RelativeLayout getSignBaseView() {
        return relative_index_home_sign_base;
    }

    /**
     * Requires initPresenter and inflateLayout to have run first, since it calls the presenter and
     * uses static views such as categoryPickPic, categoryPopClose and viewPager.
     */
    @Override
    protected void initView() {
        // The tab layout is inflated with attachToRoot false and then added by hand, so the
        // frame's findViewById below can find the tab view.
        frame_index_home_tab_base.addView(LayoutInflater.from(
                getHostContext()).inflate(
                R.layout.layout_index_home_indicator_tab,
                frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);

        tabLayout.setTabTextSize(14.0F, 14.0F);
        // DimenUtil converts 28dp to pixels, and the result is negated before it is passed as the
        // scroll offset.
        tabLayout.setScrollOffset(-DimenUtil.dpToPx(28.0));

        // All four loads go through the presenter; results reach the views through this fragment's
        // IndexHomeView getters.
        presenter.loadData();
        presenter.loadSearchRecommend();
        presenter.loadSignState();
        presenter.loadFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);

        // Static state can survive from an earlier view, so the icon and state are reset to closed
        // each time the view is set up.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryPopState = 0;
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopOpen(false);
            }
        });
        // Tapping the pop-up's backdrop closes it, in the same way as the close area.
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopOpen(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In state 0 the grid is loaded and the pop-up opened. In state 1 it is closed and
                // the pager is made non-focusable.
                if (categoryPopState == 0) {
                    initCategoryGrid();
                    setCategoryPopOpen(true);
                } else if (categoryPopState == 1) {
                    setCategoryPopOpen(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // setOnPageChangeListener keeps a single listener, so this replaces any listener set
        // earlier through the same method.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets fully white label text and the top overlay hidden (alpha 0). Every
                // other page gets the 70% white colour and the overlay shown (alpha 1).
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getHostContext().getResources().getColor(R.color.color_white));
                    setTopAlpha(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getHostContext().getResources().getColor(R.color.color_white_70));
                    setTopAlpha(1f);
                }
            }
        });

        // 回到第一个页面的点击事件
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the tab strip back to its start before selecting page 0, so the first
                // tab is in view.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

        // 签到的Gif的图片的设置
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        initSettingClick();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, and the result is kept in the
        // inherited rootView.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        // 背景
        homeAllBacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        homeAllBacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        homeAllBacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        homeAllBacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlays start hidden, so the first page appears without the top or category
        // backdrop.
        setTopAlpha(0f);
        setCategoryAlpha(0f);
        // 阴影
        snapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        // 攻略专区
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);

        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = rootView.findViewById(R.id.viewpager);
        categoryPickRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = rootView.findViewById(R.id.img_index_home_category_pick_pic);

        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);

        dragFloatView = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    /**
     * Because presenter is static, a new instance replaces the presenter used by refreshHome and
     * by other instances.
     */
    @Override
    public void initPresenter() {
        // 实例化写入逻辑动作和实体操作的联系
        presenter = new IndexHomePresenter(this);
    }

    /**
     * 获取签到前的基础图块
     *
     * @return 签到前的基础图块
     */
    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    /**
     * 获取签到后的基础图块
     *
     * @return 签到后的基础图块
     */
    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every @Bind field. The static views remain pointing at the destroyed layout until
        // the next inflateLayout replaces them.
        ButterKnife.unbind(this);
        // Sets the shared page state to "-1" when the home view is destroyed.
        com.quadeza.shoppingguide.common.state.PageStateManager.setState("-1");
        isHomeActive = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    /**
     * 获取Activity对象
     *
     * @return 返回Activity对象
     */
    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * 首页的ViewPager，即页面显示的总容器
     *
     * @return ViewPager 控件，显示所有内容的一个container
     */
    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }


    /**
     * Handles only the search and sign-in bases that initView registered this fragment on; other
     * ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                // 搜索
                onSearchClicked();
                break;
            case R.id.relative_index_home_sign_base:
                // 签到
                onSignClicked();
                break;
            default:
                break;
        }
    }

    @Override
    public LinearLayout getFloatCloseView() {
        // Bound fields, so this and getFloatContentView return null after onDestroyView.
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentView() {
        return imageFloatContent;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }
}
