/*
 * Tests IndexActivity's bottom bar of six tabs, each a fragment found by the tag at the same index
 * of TAGS. The bar's children follow the same order, so index i names both a bar child and a
 * fragment. Every test starts logged out with a freshly set-up activity and waits by idling the
 * main looper against the class-wide server. They cover the home tab's first data, each tab
 * loading its own data, recreate keeping only the chosen tab, back closing the home category grid
 * before leaving, and a type 13 push returning the home pager to its first page.
 */
package com.quadeza.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.aapush.bean.IntentDataBean;
import com.quadeza.shoppingguide.util.common.LoginUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /**
     * Order matters: TAGS[i] is the fragment behind the i-th child of linear_index_tab_bar.
     */
    private static final String[] TAGS = {"tab_home", "tab_category", "tab_nine", "tab_ddq", "tab_collect", "tab_personal"};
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

    @Before
    public void start() {
        // Logging out first makes the collect and personal tabs show their logged-out views
        // whatever an earlier test left behind.
        LoginUtil.logout(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
    }

    private View tabView(int index) {
        // A tab never opened has no fragment, so this throws for it.
        return activity.getSupportFragmentManager().findFragmentByTag(TAGS[index]).getView();
    }

    private void select(int index) {
        ((ViewGroup) activity.findViewById(R.id.linear_index_tab_bar)).getChildAt(index).performClick();
        // One idle runs the work the click posted.
        TestEnv.idle();
    }

    @Test
    public void startsOnHomeWithServerData() {
        TestEnv.waitUntil(() -> ((TextView) tabView(0).findViewById(R.id.tv_index_home_search_recommend)).getText().length() > 0);
        assertEquals("夏季凉鞋", ((TextView) tabView(0).findViewById(R.id.tv_index_home_search_recommend)).getText().toString());
        ViewPager pager = tabView(0).findViewById(R.id.viewpager);
        // Waits until the home pager has 4 pages.
        TestEnv.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertTrue(activity.findViewById(R.id.tv_index_tab_home).isSelected());
    }

    @Test
    public void eachBarTabShowsItsTabWithItsData() {
        select(1);
        TestEnv.waitUntil(() -> ((ViewGroup) tabView(1).findViewById(R.id.tab_layout_category_level1)).getChildCount() > 0);
        select(2);
        // Each tab is checked through data of its own: level-1 categories, two nine-tab navigation
        // entries and three ddq rounds; collect and personal show their logged-out views because
        // of the logout in start.
        TestEnv.waitUntil(() -> count(tabView(2).findViewById(R.id.recycler_nine_new_top_navigation)) == 2);
        select(3);
        TestEnv.waitUntil(() -> count(tabView(3).findViewById(R.id.recycler_indicator)) == 3);
        select(4);
        TestEnv.waitUntil(() -> tabView(4).findViewById(R.id.linear_not_login).isShown());
        select(5);
        TestEnv.waitUntil(() -> "登录/注册".equals(((TextView) tabView(5).findViewById(R.id.tv_personal_login_register)).getText().toString()));
        assertOnlyShownAndMarked(5);
    }

    /** The tab of that index is the one shown and the one the bar marks. */
    private void assertOnlyShownAndMarked(int index) {
        for (int i = 0; i < TAGS.length; i++) {
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            // The tag names the failing tab in the message, and a tab never added counts as not
            // shown.
            assertEquals(TAGS[i], i == index, tab != null && !tab.isHidden());
            // The bar child at i must be selected exactly when i is the chosen index.
            assertEquals(i == index, ((ViewGroup) activity.findViewById(R.id.linear_index_tab_bar)).getChildAt(i).isSelected());
        }
    }

    @Test
    public void recreatedActivityShowsOnlyTheChosenTab() {
        // the home tab's tabs arrive before the recreate, not while its old fragment is detached
        ViewPager pager = tabView(0).findViewById(R.id.viewpager);
        TestEnv.waitUntil(() -> pager.getAdapter() != null);
        select(5);
        // recreate destroys the activity and builds a new one, whose fragment manager restores the
        // tabs, so the new activity is read again below.
        controller.recreate();
        activity = controller.get();
        // This idle runs the work the new activity posts while its restored fragments come back.
        TestEnv.idle();
        assertOnlyShownAndMarked(5);
    }

    private static int count(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void backClosesTheHomeCategoryGridFirstThenLeaves() {
        ViewPager pager = tabView(0).findViewById(R.id.viewpager);
        TestEnv.waitUntil(() -> pager.getAdapter() != null);
        // Opens the category grid, so the first back press below must be used to close it.
        tabView(0).findViewById(R.id.linear_index_home_category_pick_open).performClick();
        View grid = tabView(0).findViewById(R.id.index_home_category_pop_base);
        assertTrue(grid.isShown());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown returns true, meaning the press was consumed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // the closing animation runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(grid.isShown());
        assertFalse(activity.isFinishing());
        // With the grid closed, the next back press finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushOfTypeThirteenReachesTheHomeTab() {
        ViewPager pager = tabView(0).findViewById(R.id.viewpager);
        TestEnv.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Moving to page 2 without animation makes the push's effect show as a return to page 0.
        pager.setCurrentItem(2, false);
        IntentDataBean push = new IntentDataBean();
        push.setType(13);
        Intent intent = new Intent(activity, IndexActivity.class);
        intent.putExtra("INTENT_FROM_TYPE", "push");
        intent.putExtra("intentBean", push);
        // newIntent hands the push to the running activity, with INTENT_FROM_TYPE "push" and the
        // bean under intentBean.
        controller.newIntent(intent);
        TestEnv.idle();
        // A type 13 push must bring the home pager back to its first page.
        assertEquals(0, pager.getCurrentItem());
    }
}
