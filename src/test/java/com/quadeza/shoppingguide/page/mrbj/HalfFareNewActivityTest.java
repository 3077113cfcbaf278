/*
 * Tests the half-price screen, which loads its round tabs first and then shows one list fragment
 * per tab in a pager. The helpers find a fragment by its page_index argument and poll until its
 * list has rows, because every load goes through the local server. The tests cover opening the
 * screen from a jump, moving between rounds by swipe and by tab tap, paging with the floating
 * to-top buttons, pull to refresh, and the retry paths. There are two error levels: one on the
 * activity when the tabs fail, and one inside a page when only that page's goods fail.
 */
package com.quadeza.shoppingguide.page.mrbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.adapter.GoodsListAdapter;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;
import com.quadeza.shoppingguide.util.intent.IntentHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    private static HalfFareNewActivity start() {
        // Opening directly with only the title extra matches what a type 5 jump passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareNewActivity.class)
                .putExtra("intent_title", "Half price");
        return Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
    }

    private static HalfFareNewGoodsListFragment page(HalfFareNewActivity activity, int index) {
        // A page matches on its page_index argument, not on its place in the fragment list; this
        // returns null until the pager has created that page.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("page_index") == index) {
                return (HalfFareNewGoodsListFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView list(HalfFareNewActivity activity, int index) {
        return page(activity, index).getRecyclerView();
    }

    private static GoodsListAdapter adapter(RecyclerView list) {
        return (GoodsListAdapter) list.getAdapter();
    }

    private static String firstName(RecyclerView list) {
        // Child 0 is the first row that is attached, which is position 0 only while the list is at
        // its top.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_home_goods_name)).getText().toString();
    }

    private static void waitForGoods(HalfFareNewActivity activity, int index) {
        // The three checks follow the order things appear: the fragment exists, then its adapter
        // is set, then rows are laid out.
        TestEnv.waitUntil(() -> page(activity, index) != null && list(activity, index).getAdapter() != null
                && list(activity, index).getChildCount() > 0);
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // The gesture is a down event, five evenly spaced moves 20 ms apart, and an up event at
        // 200 ms; each move covers one fifth of the distance, so x0 = 1070 and x1 = 10 step by 212
        // pixels.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void jumpOpensThePageWithTitleTabsAndFirstRoundGoods() {
        // jump only needs an Activity, so a plain one serves as host.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.jump(host, 5, "", "Half price");
        Intent intent = shadowOf(host).getNextStartedActivity();
        HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
        waitForGoods(activity, 0);
        assertEquals("Half price", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, activity.getTabLayout().getTabCount());
        // Tab 1's title comes from the tabs answer, and tabs are reached through getTitleView by
        // index.
        assertEquals("14:00 On sale", activity.getTabLayout().getTitleView(1).getText().toString());
        assertEquals("Linen pillow cover", firstName(list(activity, 0)));
        assertEquals(10, adapter(list(activity, 0)).getItems().size());
    }

    @Test
    public void swipeAndTabTapShowTheRoundAndMarkTheTab() {
        HalfFareNewActivity activity = start();
        waitForGoods(activity, 0);
        View pager = activity.getViewPager();
        // A right-to-left drag across most of the pager's width asks it to move to the next round.
        drag(pager, pager.getWidth() - 10, 100, 10, 100);
        for (int i = 0; i < 3; i++) {
            // the frames that end the pager's settling, which Robolectric does not draw
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // computeScroll moves the pager's scroller forward after each idle period, so after
            // three rounds the pager has reached page 1.
            pager.computeScroll();
        }
        waitForGoods(activity, 1);
        assertEquals("Travel pillow", firstName(list(activity, 1)));
        // The selected tab is drawn with larger text than the others, which is how this checks the
        // mark.
        assertTrue(activity.getTabLayout().getTitleView(1).getTextSize() > activity.getTabLayout().getTitleView(0).getTextSize());

        activity.getTabLayout().getTitleView(2).performClick();
        // Round 2 has no goods, so its page shows the empty view and its adapter holds no items.
        TestEnv.waitUntil(() -> page(activity, 2).getEmptyBase().getVisibility() == View.VISIBLE);
        assertTrue(activity.getTabLayout().getTitleView(2).isSelected());
        assertEquals(0, list(activity, 2).getAdapter().getItemCount());
    }

    @Test
    public void pagingFloatButtonsToTopAndPullToRefresh() {
        HalfFareNewActivity activity = start();
        waitForGoods(activity, 0);
        HalfFareNewGoodsListFragment page = page(activity, 0);
        RecyclerView list = page.getRecyclerView();
        // Scrolling 100000 pixels reaches the end of the first 10 rows and loads the next page,
        // for 12 in total.
        TestEnv.scroll(list, 100000);
        TestEnv.waitUntil(() -> adapter(list).getItems().size() == 12);
        // The floating button's total reads "/12", the item count after the second page.
        assertEquals("/12", activity.getTotalNumText().getText().toString());
        // A second scroll past the end brings up the floating and to-top buttons, and the
        // adapter's load status ends at 19.
        TestEnv.scroll(list, 100000);
        assertEquals(View.VISIBLE, activity.getFloatBtnLayout().getVisibility());
        assertEquals(View.VISIBLE, activity.getToTopLayout().getVisibility());
        assertEquals(19, adapter(list).getLoadStatus());

        // The tap scrolls the list back to offset 0 and hides the floating buttons again.
        activity.getToTopLayout().performClick();
        TestEnv.idle();
        assertEquals(View.GONE, activity.getFloatBtnLayout().getVisibility());
        assertEquals(0, list.computeVerticalScrollOffset());

        // A downward drag from near the top of the page's swipe layout starts a pull to refresh.
        drag(page.getSwipeLayout(), 100, 20, 100, 300);
        assertTrue(page.getSwipeLayout().isRefreshing());
        // During a pull to refresh the full-page loading view stays hidden; only the swipe
        // indicator shows.
        assertEquals(View.GONE, page.getLoadingView().getVisibility());
        TestEnv.waitUntil(() -> !page.getSwipeLayout().isRefreshing());
        // When the refresh finishes the list is back to the first page's 10 goods.
        assertEquals(10, adapter(list).getItems().size());
    }

    @Test
    public void errorViewsRetry() throws Exception {
        // With the server down the tabs request fails, so the activity's own error layout shows
        // and its loading view is hidden.
        TestEnv.stopServer();
        HalfFareNewActivity activity = start();
        TestEnv.waitUntil(() -> activity.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.getLoadingView().getVisibility());
        TestEnv.startServer();
        // The retry reloads the tabs and then page 0, which replaces the activity error.
        activity.getErrorReloadButton().performClick();
        waitForGoods(activity, 0);
        assertEquals(View.GONE, activity.getErrorReloadLayout().getVisibility());

        // The tabs are now loaded, so a failure on round 1 shows only that page's error layout,
        // and its button reloads just that page.
        TestEnv.stopServer();
        activity.getTabLayout().getTitleView(1).performClick();
        TestEnv.waitUntil(() -> page(activity, 1).getErrorLayout().getVisibility() == View.VISIBLE);
        TestEnv.startServer();
        page(activity, 1).getErrorRetryButton().performClick();
        waitForGoods(activity, 1);
        assertEquals(View.GONE, page(activity, 1).getErrorLayout().getVisibility());
        assertEquals("Travel pillow", firstName(list(activity, 1)));
    }

    @Test
    public void tappedRowOpensGoodsDetail() {
        HalfFareNewActivity activity = start();
        waitForGoods(activity, 0);
        // Tapping the first row opens goods detail with that row's id in the bean.
        list(activity, 0).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) next.getSerializableExtra(GoodsDetailActivity.INTENT_BEAN);
        assertEquals("6001", bean.getId());
    }
}
