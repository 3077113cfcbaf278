/*
 * Tests the ranking screen, which first loads its tab list and then shows one SnapUpListFragment
 * per tab. A page is found by its page id, which for these tabs is one more than the tab index. A
 * list counts as loaded once its loading layout is gone. The tests cover per-tab goods and the
 * empty state, paging with the floating to-top buttons, floating buttons staying with their own
 * activity while a second one exists, and retries after a failed tabs request or a failed page
 * request.
 */
package com.quadeza.shoppingguide.page.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.adapter.GoodsListAdapter;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;
import com.quadeza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    private static SnapUpNewActivity start() {
        // Only the title extra is passed; the tabs and goods come from the server.
        return Robolectric.buildActivity(SnapUpNewActivity.class,
                new Intent().putExtra("intent_title", "排行")).setup().get();
    }

    private static SnapUpListFragment page(SnapUpNewActivity activity, int pageId) {
        // Fragments are matched by page id, not by pager position, and the search returns null
        // until the page exists.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SnapUpListFragment && ((SnapUpListFragment) fragment).getPageId() == pageId) {
                return (SnapUpListFragment) fragment;
            }
        }
        return null;
    }

    /** The goods rows of the tab once they have arrived. */
    private static RecyclerView loaded(SnapUpNewActivity activity, int pageId) {
        // The loading layout turns GONE when the page's request ends, whether goods or an empty
        // answer came back, so this also waits for empty pages.
        TestEnv.waitUntil(() -> page(activity, pageId) != null
                && page(activity, pageId).getLoadingLayout().getVisibility() == View.GONE);
        return page(activity, pageId).getRecyclerView();
    }

    private static String rowTitle(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows that are on screen can be read.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_item_home_goods_name)).getText().toString();
    }

    private static int goodsCount(RecyclerView list) {
        return ((GoodsListAdapter) list.getAdapter()).getItems().size();
    }

    @Test
    public void tabsShowTheirOwnGoods() {
        SnapUpNewActivity activity = start();
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        // Tab titles come from the server, so the test waits until all three exist before checking
        // them.
        TestEnv.waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("综合榜", tabs.getTitleView(0).getText().toString());
        assertEquals("母婴榜", tabs.getTitleView(2).getText().toString());
        RecyclerView first = loaded(activity, 1);
        assertEquals(10, goodsCount(first));
        assertEquals("Linen pillowcase set", rowTitle(first, 0));

        // Tab index 1 is page id 2, whose two goods keep the empty view hidden.
        tabs.getTitleView(1).performClick();
        RecyclerView second = loaded(activity, 2);
        assertEquals(2, goodsCount(second));
        assertEquals("Dark chocolate bar", rowTitle(second, 0));
        assertEquals(View.GONE, page(activity, 2).getEmptyBaseLayout().getVisibility());

        // Page id 3 comes back with no goods, so its empty view shows once loading ends.
        tabs.getTitleView(2).performClick();
        loaded(activity, 3);
        assertEquals(View.VISIBLE, page(activity, 3).getEmptyBaseLayout().getVisibility());
    }

    @Test
    public void scrollingLoadsTheNextPageAndFloatButtonScrollsToTop() {
        SnapUpNewActivity activity = start();
        RecyclerView list = loaded(activity, 1);
        // 20000 pixels passes the end of 10 rows and loads the next page, bringing the total to
        // 12.
        TestEnv.scroll(list, 20000);
        TestEnv.waitUntil(() -> goodsCount(list) == 12);
        // The second scroll past the end makes the floating button show the total and the to-top
        // button.
        TestEnv.scroll(list, 20000);
        assertEquals("/12", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.VISIBLE, floatButton.getVisibility());
        View toTop = activity.findViewById(R.id.linear_float_btn_to_top);
        assertEquals(View.VISIBLE, toTop.getVisibility());

        toTop.performClick();
        // Idling lets the scroll to the top finish before the offset and visibility are checked.
        TestEnv.idle();
        assertEquals(0, list.computeVerticalScrollOffset());
        assertEquals(View.GONE, floatButton.getVisibility());
    }

    @Test
    public void secondActivityLeavesTheFirstOnesFloatButtonsItsOwn() {
        SnapUpNewActivity first = start();
        loaded(first, 1);
        // A second instance is started and left alive, then the first one is used again; its
        // floating total must come from its own page id 2, with two goods, giving "/2".
        start();
        ((CustomTabLayout) first.findViewById(R.id.custom_smart_text_tab)).getTitleView(1).performClick();
        TestEnv.scroll(loaded(first, 2), 300);
        assertEquals("/2", ((TextView) first.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
    }

    @Test
    public void failedTabsAndFailedListsRetry() throws Exception {
        // With the server down the tabs request fails, so the activity-level error layout shows
        // before any page exists.
        TestEnv.stopServer();
        SnapUpNewActivity activity = start();
        View tabsError = activity.findViewById(R.id.linear_net_error_reload);
        TestEnv.waitUntil(() -> tabsError.getVisibility() == View.VISIBLE);
        TestEnv.startServer();
        activity.getReloadButton().performClick();
        RecyclerView first = loaded(activity, 1);
        // After the retry the pager holds one page per tab: three.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, tabsError.getVisibility());
        assertEquals(10, goodsCount(first));

        TestEnv.stopServer();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        SnapUpListFragment second = page(activity, 2);
        TestEnv.waitUntil(() -> second.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        TestEnv.startServer();
        second.getReloadButton().performClick();
        TestEnv.waitUntil(() -> goodsCount(second.getRecyclerView()) == 2);
        assertEquals(View.GONE, second.getErrorReloadLayout().getVisibility());
    }

    @Test
    public void tappedRowOpensGoodsDetail() {
        SnapUpNewActivity activity = start();
        // Position 1, the second row, opens detail with id 7002.
        loaded(activity, 1).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7002", ((IntentGoodsDetailBean) detail.getSerializableExtra(GoodsDetailActivity.INTENT_BEAN)).getId());
    }
}
