package com.quadeza.shoppingguide.page.index.ddq;

import static com.quadeza.shoppingguide.TestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.adapter.GoodsListAdapter;
import com.quadeza.shoppingguide.server.ApiStandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {
    private static ApiStandInServer server;
    private IndexDdqNewFragment tab;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    /**
     * Returns the swipe_target list of the child page whose "page_index" argument equals index,
     * skipping pages whose view is not yet created; null when none matches.
     */
    private RecyclerView list(int index) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("page_index") == index && page.getView() != null) {
                return page.getView().findViewById(R.id.swipe_target);
            }
        }
        return null;
    }

    private int goods(int index) {
        RecyclerView list = list(index);
        // -1 means no list or no adapter yet, so a waitUntil on goods(i) == n keeps polling
        // instead of throwing while the page is still loading.
        return list == null || list.getAdapter() == null ? -1 : ((GoodsListAdapter) list.getAdapter()).getItems().size();
    }

    private void open() {
        // Stores the fragment in tab, which list() and goods() read, so open() must run before
        // either helper.
        tab = (IndexDdqNewFragment) TestEnv.startOnTab(R.id.tv_index_tab_ddq).get().getSupportFragmentManager().findFragmentByTag("tab_ddq");
        waitUntil(() -> goods(0) == 10);
    }

    @Test
    public void tabShowsRoundsAndTheirGoods() {
        open();
        RecyclerView strip = tab.getView().findViewById(R.id.recycler_indicator);
        assertEquals(3, strip.getAdapter().getItemCount());

        TestEnv.scroll(list(0), 300);
        assertEquals("/12", ((TextView) tab.getView().findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // Tapping round 1 in the strip loads page 1, which is expected to fill with 3 goods.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> goods(1) == 3);
    }

    @Test
    public void secondMainActivityLeavesTheFirstTabsFloatButtonsItsOwn() {
        open();
        // Keeps the first tab, because the next open() overwrites tab with the second activity's
        // fragment; tab is then restored so list() and goods() search the first fragment's pages.
        IndexDdqNewFragment first = tab;
        open();
        tab = first;
        ((RecyclerView) first.getView().findViewById(R.id.recycler_indicator)).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> goods(1) == 3);
        TestEnv.scroll(list(1), 300);
        // "/3" matches page 1's three goods, so the first tab's float total follows its own page
        // and not the second activity's.
        assertEquals("/3", ((TextView) first.getView().findViewById(R.id.tv_float_btn_num_total)).getText().toString());
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnTags() {
        open();
        RecyclerView list = list(0);
        // A large scroll pushes rows off screen so the RecyclerView rebinds recycled holders,
        // which is where leftover tag views would show.
        TestEnv.scroll(list, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // Positions at or past the goods count are skipped because get(position) would have no
            // item for them.
            if (position < goods(0)) {
                String tags = ((GoodsListAdapter) list.getAdapter()).getItems().get(position).getFashionTag();
                // The expected count is the number of comma-separated tags, with an empty string
                // counted as 0 because splitting it would give one element; for example "a,b"
                // expects 2 child views in the flow layout.
                assertEquals("row " + position, tags.isEmpty() ? 0 : tags.split(",").length,
                        ((ViewGroup) row.findViewById(R.id.flowlayout_item_home_goods_tag)).getChildCount());
            }
        }
    }

    /** A finger drag over the view from y0 to y1, in moves 20 ms apart. */
    private static void drag(View view, float y0, float y1, int moves) {
        // Every event uses down as its downTime so the views treat them as one gesture; event
        // times advance with the idled clock.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= moves; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Move i lands at y0 + (y1 - y0) * i / moves; for 300 to 20 in 10 moves each step is
            // -28 px, ending exactly at 20.
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / moves, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y1, 0));
        // Idles two seconds so scrolling and refresh work settles before the next drag or
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void pullRefreshesAfterTheAppBarHasCollapsed() {
        open();
        View swipe = (View) list(0).getParent();
        // Two upward drags collapse the app bar, which the negative scrollOffset then confirms.
        drag(swipe, 300, 20, 10);
        drag(swipe, 300, 20, 10);
        assertTrue(tab.scrollOffset < 0);
        tab.getView().findViewById(R.id.linear_float_btn_to_top).performClick();
        // a short pull while the bar is collapsed brings the bar back and ends before refresh is on again
        drag(swipe, 20, 100, 2);
        // Drains any request the short pull started before counting, so the later comparison sees
        // only the long pull's reload.
        TestEnv.waitForNetwork();
        int before = server.getRequestCount();
        // A full downward pull, which must send at least one new request to the server.
        drag(swipe, 20, 300, 10);
        TestEnv.waitForNetwork();
        assertTrue("no reload", server.getRequestCount() > before);
    }
}
