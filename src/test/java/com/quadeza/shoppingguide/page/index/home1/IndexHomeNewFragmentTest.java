package com.quadeza.shoppingguide.page.index.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.aapush.bean.IntentDataBean;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;
import com.quadeza.shoppingguide.page.index.IndexActivity;
import com.quadeza.shoppingguide.page.index.home1.data.HotSearchData;
import com.quadeza.shoppingguide.page.personal.login.UserLoginActivity;
import com.quadeza.shoppingguide.page.point.SignInActivity;
import com.quadeza.shoppingguide.page.search1.SearchNewActivity;
import com.quadeza.shoppingguide.util.common.LoginUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {
    /**
     * Held as a string and compared with the class name of the started intent's component.
     */
    private static final String SEARCH_PAGE = "com.quadeza.shoppingguide.page.search1.SearchNewActivity";
    private ActivityController<IndexActivity> controller;
    private IndexActivity host;
    private IndexHomeNewFragment home;

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    private void open() {
        controller = TestEnv.startOnTab(R.id.tv_index_tab_home);
        host = controller.get();
        home = (IndexHomeNewFragment) host.getSupportFragmentManager().findFragmentByTag("tab_home");
        TestEnv.waitForNetwork();
    }

    private View view(int id) {
        return home.getView().findViewById(id);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each tap's launch can be read only
     * once.
     */
    private Intent tap(int id) {
        view(id).performClick();
        TestEnv.idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Advances the main looper clock by one second so the popup's show and hide animations finish
     * before visibility is checked.
     */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether an extra of the intent is the word, or a hot word of that name. */
    private static boolean carriesWord(Intent intent, String word) {
        // Null extras count as an empty key set, so an intent without extras simply gives false.
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
            Object value = extras.get(key);
            // Matches either a plain extra equal to the word or a Goods_Search_Hot_New whose name
            // equals it, so the check holds whichever form and key carry the word; && binds
            // tighter than ||, so instanceof guards only the cast.
            if (word.equals(value) || value instanceof Goods_Search_Hot_New && word.equals(((Goods_Search_Hot_New) value).getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsHotWordTabsAndFirstTabGoods() {
        open();
        // The search bar shows the first hot word, and three hot words are loaded into
        // HotSearchData.
        assertEquals("夏季凉鞋", ((TextView) view(R.id.tv_index_home_search_recommend)).getText().toString());
        assertEquals(3, HotSearchData.hotSearchList.size());
        // Four tabs are expected; the first child page receives "1" as its "id" argument.
        assertEquals(4, home.getTabLayout().getTabCount());
        assertEquals("女装", home.getTabLayout().getTitleView(1).getText().toString());
        Fragment first = home.getChildFragmentManager().getFragments().get(0);
        assertEquals("1", first.getArguments().getString("id"));
        RecyclerView list = first.getView().findViewById(R.id.recycler_goods_list);
        // The goods adapter fills after the network reply, so this polls until it holds four
        // goods.
        TestEnv.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void turningThePagerChangesPageAndFixedTitleColour() {
        open();
        TextView fixedTitle = (TextView) view(R.id.tv_index_home_pick_fixation);
        // Selecting tab 2 switches the fixed title to the white_70 colour; tapping the fixed title
        // returns the pager to page 0 and full white.
        home.getTabLayout().getTitleView(2).performClick();
        assertEquals(2, home.getViewPager().getCurrentItem());
        assertEquals(host.getResources().getColor(R.color.color_white_70), fixedTitle.getCurrentTextColor());
        view(R.id.linear_index_home_pick_fixation_base).performClick();
        assertEquals(0, home.getViewPager().getCurrentItem());
        assertEquals(host.getResources().getColor(R.color.color_white), fixedTitle.getCurrentTextColor());
    }

    @Test
    public void categoryGridSelectsPageAndClosesByTapOrBackKey() {
        open();
        View popup = view(R.id.index_home_category_pop_base);
        view(R.id.linear_index_home_category_pick_open).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The category grid offers the same four entries as the tabs, and position 3 is the fourth
        // category.
        assertEquals(4, home.getCategoryGrid().getAdapter().getCount());
        assertEquals("数码", home.getCategoryGrid().getAdapter().getItem(3));
        // Picking grid position 3 turns the pager to page 3 and, once the animation has run, hides
        // the popup.
        home.getCategoryGrid().performItemClick(null, 3, 3);
        animate();
        assertEquals(3, home.getViewPager().getCurrentItem());
        assertEquals(View.GONE, popup.getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        view(R.id.linear_index_home_category_pick_open).performClick();
        // handleBackPress is static and returns true here because it closed the open popup; the
        // second press, with the popup already gone, returns false.
        assertTrue(IndexHomeNewFragment.handleBackPress(KeyEvent.KEYCODE_BACK, back));
        animate();
        assertEquals(View.GONE, popup.getVisibility());
        assertFalse(IndexHomeNewFragment.handleBackPress(KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void loggedOutSignTapOpensLoginThatRefusesEmptyNumberAndLogsIn() {
        open();
        assertEquals(View.VISIBLE, view(R.id.linear_index_home_not_sign_base).getVisibility());
        // Logged out, the not-signed block shows and tapping the sign area starts login rather
        // than sign-in.
        Intent intent = tap(R.id.relative_index_home_sign_base);
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the login activity from the captured intent so any extras it carries reach it.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // An empty phone number only raises a toast and leaves the app logged out; with a number
        // entered, the same tap logs in.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin(host));
        ((EditText) login.findViewById(R.id.edit_login_phone)).setText("13900000000");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(LoginUtil.isLogin(host));
    }

    @Test
    public void loggedInShowsServerSignStateAndTapOpensSignIn() {
        // Saved before open() so the first load already sees a logged-in user.
        LoginUtil.saveToken(RuntimeEnvironment.getApplication(), "tk_13800138000");
        open();
        assertEquals(View.VISIBLE, view(R.id.linear_index_home_sign_base).getVisibility());
        assertEquals(View.GONE, view(R.id.linear_index_home_not_sign_base).getVisibility());
        assertEquals(SignInActivity.class.getName(), tap(R.id.relative_index_home_sign_base).getComponent().getClassName());

        // another user, not signed: shown again when the tab comes back
        LoginUtil.saveToken(host, "tk_13900000000");
        // Switching to a user who has not signed and resuming makes the tab fetch sign state
        // again, so the not-signed block and its reminder text return.
        controller.pause().resume();
        TestEnv.waitForNetwork();
        assertEquals(View.VISIBLE, view(R.id.linear_index_home_not_sign_base).getVisibility());
        assertEquals("签到领积分", ((TextView) view(R.id.tv_index_home_not_sign_remind)).getText().toString());
    }

    @Test
    public void floatAdShowsOpensItsTargetAndCloses() {
        open();
        View ad = view(R.id.drag_float_view_index_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad opens goods detail with id "3003" in its IntentGoodsDetailBean; the close button
        // then hides the whole ad view.
        Intent intent = tap(R.id.image_float_index_ad);
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3003", ((IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailActivity.INTENT_BEAN)).getId());
        view(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    /**
     * Builds a push-style intent, with "INTENT_FROM_TYPE" set to "push" and an IntentDataBean of
     * the given type and url, and hands it straight to the fragment's onNewIntent.
     */
    private void push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        home.onNewIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        TestEnv.idle();
    }

    @Test
    public void type13PushTurnsToFirstPage() {
        open();
        // Moving off page 0 first ensures it is the type 13 push that brings the pager back.
        home.getViewPager().setCurrentItem(2);
        push(13, "");
        assertEquals(0, home.getViewPager().getCurrentItem());
    }

    @Test
    public void serverStoppedShowsErrorAndRetryLoads() throws Exception {
        // With the server down, the tab's first load shows the error view; the server is restarted
        // before the reload tap so the retry can fetch tabs, hot word and ad.
        TestEnv.stopServer();
        open();
        View error = view(R.id.linear_net_error_reload);
        TestEnv.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        TestEnv.startServer();
        view(R.id.btn_net_error_reload).performClick();
        // Polls for the four tabs, then drains the remaining requests so the hot word and ad have
        // arrived before they are checked.
        TestEnv.waitUntil(() -> home.getTabLayout().getTabCount() == 4);
        TestEnv.waitForNetwork();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("夏季凉鞋", ((TextView) view(R.id.tv_index_home_search_recommend)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void searchBarBeforeAHotWordOpensSearchWithAnEmptyBox() throws Exception {
        // The server is down while the tab opens, so no hot word is loaded and the search bar must
        // open search with an empty keyword box.
        TestEnv.stopServer();
        open();
        TestEnv.startServer();
        Intent intent = tap(R.id.linear_index_home_search_base);
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class, intent).setup().get();
        assertEquals("", ((EditText) search.findViewById(R.id.edit_search_keyword)).getText().toString());
    }

    @Test
    public void searchBarTapOpensSearchWithHotWord() {
        open();
        Intent intent = tap(R.id.linear_index_home_search_base);
        assertNotNull("no page started", intent);
        assertEquals(SEARCH_PAGE, intent.getComponent().getClassName());
        // Checks that the hot word travels in some extra, without depending on its key or type.
        assertTrue(carriesWord(intent, "夏季凉鞋"));
    }

    @Test
    public void type6PushOpensSearchWithItsKeyword() {
        open();
        // A type 6 push whose url is a keyword opens search carrying that keyword.
        push(6, "防晒霜");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("no page started", intent);
        assertEquals(SEARCH_PAGE, intent.getComponent().getClassName());
        assertTrue(carriesWord(intent, "防晒霜"));
    }
}
