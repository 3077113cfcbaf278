/*
 * Tests the personal tab of IndexActivity against the local server, both logged out and logged in.
 * Login is set up by saving a token before the activity starts, so the fragment's first load
 * already sees that state. Each view is looked up again through the fragment tagged
 * "tab_personal", and taps are checked by popping intents from the activity's shadow queue. The
 * tests cover the header and sign-in state, the three entry grids, the title fading in as the page
 * scrolls, and logging out from the setting page, which the tab picks up on resume.
 */
package com.quadeza.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;
import com.quadeza.shoppingguide.page.index.IndexActivity;
import com.quadeza.shoppingguide.page.personal.login.UserLoginActivity;
import com.quadeza.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.quadeza.shoppingguide.page.point.SignInActivity;
import com.quadeza.shoppingguide.util.common.LoginUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {
    /**
     * The controller is kept so a test can pause and resume the same activity later.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    /**
     * A null token skips saving, so nothing new is written to login storage for that test.
     */
    private void showTab(String token) {
        if (token != null) {
            LoginUtil.saveToken(RuntimeEnvironment.getApplication(), token);
        }
        // The token must already be stored when this runs, because the tab reads login state while
        // the activity starts.
        controller = TestEnv.startOnTab(R.id.tv_index_tab_personal);
        activity = controller.get();
        // Running pending main-looper work lets the fragment create its views before any lookup.
        TestEnv.idle();
    }

    private View view(int id) {
        // Every call goes through the fragment manager, so the views belong to the fragment as it
        // is now; this throws if the fragment or its view does not exist yet.
        return activity.getSupportFragmentManager().findFragmentByTag("tab_personal").getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private Intent started(Class<?> page) {
        // This pops the next queued intent and fails if no activity was started or if its target
        // is a different class.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private GridView grid(int id) {
        // The grid gets children only after its entries are loaded and laid out, so this also
        // waits for the server's answer.
        TestEnv.waitUntil(() -> ((GridView) view(id)).getChildCount() > 0);
        return (GridView) view(id);
    }

    @Test
    public void loggedOutShowsLoginTextAndTapOpensLogin() {
        showTab(null);
        assertEquals("登录/注册", text(R.id.tv_personal_login_register));
        // Logged out, the sign-in block and the points block are both hidden.
        assertEquals(View.GONE, view(R.id.relative_sign_base).getVisibility());
        assertEquals(View.GONE, view(R.id.linear_personal_point_info).getVisibility());
        view(R.id.tv_personal_login_register).performClick();
        started(UserLoginActivity.class);
    }

    @Test
    public void loggedInShowsNamePointsEstimatesAndSignState() {
        // For this token the server's answer leads to the user name, points, both estimates and
        // the unsigned state asserted below.
        showTab("tk_13800000000");
        TestEnv.waitUntil(() -> text(R.id.tv_personal_login_register).equals("Mia Chen"));
        assertEquals("1280", text(R.id.tv_personal_module_point_info_num));
        assertEquals("36.5", text(R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("4.2", text(R.id.tv_personal_module_point_info_estimate_today));
        assertEquals("签到", text(R.id.tv_sign_remind));
        assertEquals(View.VISIBLE, view(R.id.linear_not_sign_remind).getVisibility());
        view(R.id.tv_personal_login_register).performClick();
        // Once logged in, tapping the name opens nothing, unlike the logged-out case.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        view(R.id.relative_sign_base).performClick();
        started(SignInActivity.class);
    }

    @Test
    public void signedUserShowsSignedAsOnTheHomeTab() {
        // This token differs from the other logged-in case only in that its answer leads to the
        // signed state.
        showTab("tk_13800138000");
        TestEnv.waitUntil(() -> text(R.id.tv_personal_login_register).equals("Mia Chen"));
        assertEquals("已签到", text(R.id.tv_sign_remind));
        assertEquals(View.GONE, view(R.id.linear_not_sign_remind).getVisibility());
    }

    @Test
    public void gridsShowTheirEntriesAndATapOpensTheTarget() {
        showTab(null);
        GridView tkTools = grid(R.id.grid_personal_center_tk_tools);
        GridView activities = grid(R.id.grid_personal_center_activity);
        // The three grids hold 3, 2 and 3 entries as served.
        assertEquals(3, tkTools.getAdapter().getCount());
        assertEquals(2, activities.getAdapter().getCount());
        assertEquals(3, grid(R.id.grid_personal_center_tools).getAdapter().getCount());
        assertEquals("Big coupons", ((TextView) tkTools.getChildAt(0).findViewById(R.id.tv_personal_module_item)).getText().toString());
        // The first activity entry opens goods detail, carrying a bean with the entry's id.
        activities.performItemClick(activities.getChildAt(0), 0, 0);
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) started(GoodsDetailActivity.class)
                .getSerializableExtra(GoodsDetailActivity.INTENT_BEAN);
        assertEquals("1106", bean.getId());
    }

    @Test
    public void scrollingFadesTheTitleIn() {
        showTab(null);
        grid(R.id.grid_personal_center_tools);
        View title = view(R.id.linear_personal_title_base);
        // At the top of the scroll view the title is fully transparent.
        assertEquals(0f, title.getAlpha(), 0.01f);
        float density = activity.getResources().getDisplayMetrics().density;
        // Offsets are dp times density, so the expected alphas hold at any screen density: half at
        // 50 dp and fully opaque at 150 dp.
        view(R.id.scroll_personal).scrollTo(0, (int) (50 * density));
        assertEquals(0.5f, title.getAlpha(), 0.05f);
        view(R.id.scroll_personal).scrollTo(0, (int) (150 * density));
        assertEquals(1f, title.getAlpha(), 0.01f);
    }

    @Test
    public void settingPageLogsOutAndTheTabShowsLoggedOut() {
        showTab("tk_13800000000");
        TestEnv.waitUntil(() -> text(R.id.tv_personal_login_register).equals("Mia Chen"));
        view(R.id.linear_personal_to_setting).performClick();
        Intent intent = started(UserSettingNewActivity.class);
        UserSettingNewActivity setting = Robolectric.buildActivity(UserSettingNewActivity.class, intent).setup().get();
        setting.findViewById(R.id.btn_logout).performClick();
        // Logout clears login state at once, before the tab is shown again.
        assertFalse(LoginUtil.isLogin(activity));
        // Pausing and resuming makes the tab load again; waitForNetwork lets that request finish
        // before the logged-out views are checked.
        controller.pause().resume();
        TestEnv.waitForNetwork();
        assertEquals("登录/注册", text(R.id.tv_personal_login_register));
        assertEquals(View.GONE, view(R.id.relative_sign_base).getVisibility());
    }
}
