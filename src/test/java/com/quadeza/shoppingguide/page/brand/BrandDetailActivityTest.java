/*
 * Drives BrandDetailActivity for brand 101 against the local server. The first answer fills a list
 * of a header row, ten goods rows and a load footer, and scrolling to the end appends ten more
 * goods at a time until 23 are shown. Tests also cover a load-more that fails while the server is
 * down, a cell opening goods detail, the full-page error view's retry, and the intro toggle
 * keeping its state when the header is rebound. Each test opens a new activity; the server is
 * shared by the class.
 */
package com.quadeza.shoppingguide.page.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring: the intro's line count decides its toggle
public class BrandDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    /**
     * The brand id travels as the string extra intent_param; setup() resumes the activity, which
     * starts its first load.
     */
    private static BrandDetailActivity open(String brandId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class)
                .putExtra("intent_param", brandId);
        return Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
    }

    /**
     * A missing adapter counts as 0 rows, so waits can poll before the first answer arrives.
     */
    private static int count(BrandDetailActivity activity) {
        RecyclerView.Adapter adapter = activity.getRecyclerView().getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, so callers ask only for
     * rows on screen.
     */
    private static View row(BrandDetailActivity activity, int position) {
        return activity.getRecyclerView().getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void showsHeaderAndFirstPage() {
        BrandDetailActivity activity = open("101");
        // Waiting for more than one row instead of exactly 12 makes a wrong count fail on the
        // assertion below rather than time out.
        TestEnv.waitUntil(() -> count(activity) > 1);
        assertEquals(12, count(activity)); // header, 10 goods, footer
        assertEquals("Lumen Home", text(row(activity, 0), R.id.tv_brand_detail_name));
        assertEquals("Lamps and linen for every room", text(row(activity, 0), R.id.tv_brand_detail_main_words));
        assertEquals("Lumen Desk Lamp", text(row(activity, 1), R.id.tv_item_norm_goods_name));
        assertEquals(View.GONE, activity.getLoadingView().getVisibility());
        assertEquals(View.GONE, activity.getErrorView().getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsEachPageOnceThenSaysNoMore() {
        BrandDetailActivity activity = open("101");
        TestEnv.waitUntil(() -> count(activity) == 12);
        activity.onRefresh(); // a second showData must not add a second scroll listener
        TestEnv.waitForNetwork();
        RecyclerView list = activity.getRecyclerView();
        // mScrollListeners is RecyclerView's private list of listeners, read by reflection; one
        // entry after two loads means the second load added no listener.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(list, "mScrollListeners")).size());
        // The title starts fully transparent at the top of the list and must be partly visible
        // after the scroll below.
        assertEquals(0f, activity.getTitleView().getAlpha(), 0f);
        // 100000 px is far past the end, so the list reaches its last row and the next page is
        // requested.
        TestEnv.scroll(list, 100000);
        TestEnv.waitUntil(() -> count(activity) > 12);
        TestEnv.waitForNetwork();
        // 22 rows are the header, 20 goods and the footer.
        assertEquals(22, count(activity));
        assertTrue(activity.getTitleView().getAlpha() > 0f);
        TestEnv.scroll(list, 100000);
        // The third page holds only 3 goods, so the count goes from 22 to 25.
        TestEnv.waitUntil(() -> count(activity) > 22);
        TestEnv.waitForNetwork();
        assertEquals(25, count(activity)); // 23 goods
        TestEnv.scroll(list, 100000);
        // Row 24 is the footer, which switches to its end-of-list text, and no rows are added
        // after it.
        TestEnv.waitUntil(() -> "没有更多了！".equals(text(row(activity, 24), R.id.tv_load_footer)));
        assertEquals(25, count(activity));
    }

    @Test
    public void failedLoadMoreLetsTheNextScrollLoadAgain() throws Exception {
        BrandDetailActivity activity = open("101");
        TestEnv.waitUntil(() -> count(activity) == 12);
        // With the server down, the load-more request fails.
        TestEnv.stopServer();
        try {
            TestEnv.scroll(activity.getRecyclerView(), 100000);
            TestEnv.waitForNetwork();
            // The footer is still row 11, because no goods were added, and it is back to its
            // pull-to-load text.
            assertEquals("上拉加载更多", text(row(activity, 11), R.id.tv_load_footer));
        } finally {
            // Restarting in finally keeps a failed assertion from leaving the server down for the
            // rest of the class.
            TestEnv.startServer();
        }
        // The restarted server is on the same port; 22 rows show the failed page was requested
        // again and not skipped.
        TestEnv.scroll(activity.getRecyclerView(), 100000);
        TestEnv.waitUntil(() -> count(activity) == 22);
    }

    @Test
    public void tappedCellOpensGoodsDetailWithNameAndPrice() {
        BrandDetailActivity activity = open("101");
        TestEnv.waitUntil(() -> count(activity) == 12);
        // Row 2 is the second goods row, because row 0 is the header.
        row(activity, 2).performClick();
        // Robolectric only records the started intent, so the detail activity is built from it by
        // hand below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        assertEquals("Lumen Floor Lamp", text(detail.getWindow().getDecorView(), R.id.tv_goods_detail_name));
        assertEquals("¥25.9", text(detail.getWindow().getDecorView(), R.id.tv_goods_detail_price));
    }

    @Test
    public void errorViewRetriesOnceTheServerRunsAgain() throws Exception {
        // Stopped before opening, so the first load fails and the full-page error view shows.
        TestEnv.stopServer();
        BrandDetailActivity activity = open("101");
        TestEnv.waitUntil(() -> activity.getErrorView().getVisibility() == View.VISIBLE);
        TestEnv.startServer();
        // Retry sends the first request again; the wait needs both the rows and the hidden error
        // view.
        activity.getRetryButton().performClick();
        TestEnv.waitUntil(() -> count(activity) == 12 && activity.getErrorView().getVisibility() == View.GONE);
        assertEquals("Lumen Home", text(row(activity, 0), R.id.tv_brand_detail_name));
    }

    @Test
    public void introExpandAndCollapseSurviveRebinding() {
        BrandDetailActivity activity = open("101");
        TestEnv.waitUntil(() -> count(activity) == 12);
        View toggle = row(activity, 0).findViewById(R.id.linear_brand_detail_open_more);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // Each pass taps the toggle and then rebinds every row, so the label and the intro's
        // visibility must come from state kept outside the row views: the first tap expands and
        // the second collapses.
        for (String label : new String[]{"收起", "查看更多"}) {
            toggle.performClick();
            // Rebinding can put the header into a different view, which is why the header and the
            // toggle are looked up again after each idle.
            activity.getRecyclerView().getAdapter().notifyDataSetChanged();
            TestEnv.idle();
            View header = row(activity, 0);
            assertEquals(label, text(header, R.id.tv_brand_detail_open_more));
            assertEquals("收起".equals(label) ? View.VISIBLE : View.GONE,
                    header.findViewById(R.id.tv_brand_detail_intro_words_open).getVisibility());
            toggle = header.findViewById(R.id.linear_brand_detail_open_more);
        }
    }
}
