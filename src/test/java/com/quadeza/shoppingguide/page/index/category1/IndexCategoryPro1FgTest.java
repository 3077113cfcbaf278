/*
 * Tests the category tab of IndexActivity: a vertical strip of level-1 categories from the server,
 * each paired with a page of a vertical ViewPager whose page fragment is a CategoryLevel2Fragment
 * with a title, an optional banner and sub-class cells. The helpers reach views through the
 * fragment tagged tab_category and take the current page to be the level-2 fragment whose
 * user-visible hint is set. Tests cover the first page, the pager and tabs following each other,
 * cells opening goods detail or search, the search bar's hot word, and the error view's retry.
 * HotSearchData.hotSearchList is static shared state, so it is cleared after every test.
 */
package com.quadeza.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.google.gson.Gson;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;
import com.quadeza.shoppingguide.page.index.IndexActivity;
import com.quadeza.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.quadeza.shoppingguide.page.index.home1.data.HotSearchData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {
    /**
     * Held as a class name string and compared with the started intent's component.
     */
    private static final String SEARCH_PAGE = "com.quadeza.shoppingguide.page.search1.SearchNewActivity";
    private IndexActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    @After
    public void clearHotWords() {
        // The list is static and outlives each activity, so clearing it keeps one test's hot words
        // from reaching the next.
        HotSearchData.hotSearchList.clear();
    }

    private void host() {
        activity = TestEnv.startOnTab(R.id.tv_index_tab_category).get();
    }

    private void hostLoaded() {
        host();
        // The server's answer has three level-1 categories, so the wait ends once the strip holds
        // three tab views.
        TestEnv.waitUntil(() -> tabs().getChildCount() == 3);
    }

    private View view(int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("tab_category").getView().findViewById(id);
    }

    private ViewGroup tabs() {
        // The tab layout wraps its tabs in one container, its child 0, whose children are the
        // TabView items.
        return (ViewGroup) ((ViewGroup) view(R.id.tab_layout_category_level1)).getChildAt(0);
    }

    private TabView tab(int position) {
        return (TabView) tabs().getChildAt(position);
    }

    private ViewPager pager() {
        return (ViewPager) view(R.id.vertical_viewpager_category_level1);
    }

    /** The rows of the pager's current page (the adapter hints only the current page visible). */
    private RecyclerView currentPage() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CategoryLevel2Fragment && fragment.getUserVisibleHint()) {
                // The level-2 fragment's root view is the RecyclerView itself.
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no current page");
    }

    private static String text(View view) {
        TextView name = view.findViewById(R.id.tv_category_level2_name);
        // Rows without a name view, such as the banner, give null, which never equals a cell name.
        return name == null ? null : name.getText().toString();
    }

    private View cell(String name) {
        RecyclerView page = currentPage();
        for (int i = 0; i < page.getChildCount(); i++) {
            // Only laid-out children are searched, so the cell must be on screen.
            if (name.equals(text(page.getChildAt(i)))) {
                return page.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + name);
    }

    private void assertSearchOpened(String keyword) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no page started", intent);
        assertEquals(SEARCH_PAGE, intent.getComponent().getClassName());
        boolean found = false;
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            // The keyword may come as a plain extra value or inside a Goods_Search_Hot_New under
            // any key; a value of another type never matches, and one match is enough.
            found |= keyword.equals(value instanceof Goods_Search_Hot_New ? ((Goods_Search_Hot_New) value).getName() : value);
        }
        assertTrue("keyword " + keyword + " not passed", found);
    }

    @Test
    public void showsLevel1NamesAndTheFirstLevel2Page() {
        hostLoaded();
        // Child 0 of a TabView is its title text.
        assertEquals("Women", ((TextView) tab(0).getChildAt(0)).getText().toString());
        assertEquals("Food", ((TextView) tab(2).getChildAt(0)).getText().toString());
        assertTrue(tab(0).isChecked());
        assertEquals(View.GONE, view(R.id.linear_loading).getVisibility());
        RecyclerView page = currentPage();
        assertEquals(5, page.getChildCount()); // title, banner, three sub-classes
        assertEquals("Women", text(page.getChildAt(0)));
        assertTrue(page.getChildAt(1) instanceof ImageView);
        assertEquals("Dresses", text(page.getChildAt(2)));
    }

    @Test
    public void pagerAndTabsFollowEachOther() {
        hostLoaded();
        ViewPager pager = pager();
        // A vertical drag in the pager's middle column from 80% to 20% of its height, in five
        // steps of 12% 10 ms apart; with h = 1000, y goes 800, 680, 560, 440, 320, 200.
        int x = pager.getWidth() / 2;
        int h = pager.getHeight();
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.8f, 0));
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, h * (0.8f - i * 0.12f), 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, h * 0.2f, 0));
        TestEnv.idle();
        // The upward drag turns to page 1, and the strip must check tab 1 and uncheck tab 0.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab(1).isChecked());
        assertFalse(tab(0).isChecked());

        // The other direction: a tab tap moves the pager to page 2, and waiting on the row count
        // lets that page's rows arrive.
        tab(2).performClick();
        TestEnv.waitUntil(() -> currentPage().getChildCount() == 4); // no banner
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tab(2).isChecked());
        assertEquals("Food", text(currentPage().getChildAt(0)));
        assertEquals("Snacks", text(currentPage().getChildAt(1)));
    }

    @Test
    public void goodsSubClassOpensGoodsDetail() {
        hostLoaded();
        cell("Linen shirt").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The cell's goods id and name travel in an IntentGoodsDetailBean under
        // GoodsDetailActivity.INTENT_BEAN.
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailActivity.INTENT_BEAN);
        assertEquals("9101", bean.getId());
        assertEquals("Linen shirt", bean.getGoodsName());
    }

    @Test
    public void keywordSubClassOpensSearchWithItsKeyword() {
        hostLoaded();
        cell("Dresses").performClick();
        // The Dresses cell opens search with its keyword dress, not with its shown name.
        assertSearchOpened("dress");
    }

    @Test
    public void searchBarShowsTheAssignedHotWordAndOpensSearchWithIt() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TestEnv.waitForNetwork(); // the home tab has set its hot words
        // The home tab's words are replaced, so only these two are present when the category tab
        // first opens.
        HotSearchData.hotSearchList.clear();
        Gson gson = new Gson();
        HotSearchData.hotSearchList.add(gson.fromJson("{\"name\":\"sofa\",\"assign\":0}", Goods_Search_Hot_New.class));
        // assign 1 marks the word the search bar must show; sofa, with assign 0, is passed over.
        HotSearchData.hotSearchList.add(gson.fromJson("{\"name\":\"linen\",\"assign\":1}", Goods_Search_Hot_New.class));
        // The category tab is opened only after the words are set.
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        TestEnv.waitUntil(() -> tabs().getChildCount() == 3);
        assertEquals("linen", ((TextView) view(R.id.tv_search_keyword)).getText().toString());
        view(R.id.linear_title_search_bac).performClick();
        assertSearchOpened("linen");
    }

    @Test
    public void failedLoadShowsTheErrorViewAndRetryLoads() throws Exception {
        // The server is down before the tab opens, so its first load fails.
        TestEnv.stopServer();
        try {
            host();
            View error = view(R.id.linear_net_error_reload);
            TestEnv.waitUntil(() -> error.getVisibility() == View.VISIBLE);
            // The loading view is hidden once the error view shows.
            assertEquals(View.GONE, view(R.id.linear_loading).getVisibility());
        } finally {
            TestEnv.startServer();
        }
        // Retry runs after the server is back on the same port; the reload hides the error view
        // and fills the first page.
        view(R.id.btn_net_error_reload).performClick();
        TestEnv.waitUntil(() -> tabs().getChildCount() == 3);
        assertEquals(View.GONE, view(R.id.linear_net_error_reload).getVisibility());
        assertEquals("Women", text(currentPage().getChildAt(0)));
    }
}
