/*
 * Tests DdqActivity, whose rounds are pages of a ViewPager, each a fragment with its own goods
 * list, matched to a strip of round headers in recycler_indicator. The helpers find a round's page
 * by the page_index argument of the fragments the activity holds, and goods returns -1 until that
 * page and its adapter exist, so waits can poll early. Tests cover switching rounds by swipe and
 * by the strip, the float buttons, pull to reload, a second activity, and the error views with
 * their retry. start sets the activity field, and the server is shared by the class.
 */
package com.quadeza.shoppingguide.page.ddq;

import static com.quadeza.shoppingguide.TestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DdqActivityTest {
    /**
     * Set by start; every helper reads the fragments of this activity.
     */
    private DdqActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    private View page(int index) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments with a view count, and null is returned when none matches; every
            // fragment held must have arguments, or this throws.
            if (page.getArguments().getInt("page_index") == index && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
    }

    private RecyclerView list(int index) {
        return page(index).findViewById(R.id.swipe_target);
    }

    private int goods(int index) {
        RecyclerView list = page(index) == null ? null : list(index);
        // -1 means not ready yet; otherwise it is the number of goods the adapter holds, not the
        // number of rows on screen.
        return list == null || list.getAdapter() == null ? -1 : ((GoodsListAdapter) list.getAdapter()).getItems().size();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // makes this throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sends a down, four evenly spaced moves 20 ms apart and an up at 100 ms; for example
     * drag(pager, 300, 200, 20, 200) moves x through 230, 160, 90 and 20 while y stays 200.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private void start() {
        // Each call builds a new activity and replaces the stored one.
        activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
    }

    @Test
    public void roundsSwitchBySwipeAndStrip_emptyRoundShowsEmptyView_rowOpensDetail() {
        start();
        // 10 goods is round 0's first page from the server.
        waitUntil(() -> goods(0) == 10);
        RecyclerView strip = activity.findViewById(R.id.recycler_indicator);
        assertEquals(3, strip.getAdapter().getItemCount());
        // The strip has three rounds, and the first child of row 1 holds that round's time.
        assertEquals("15:00", ((TextView) ((ViewGroup) row(strip, 1)).getChildAt(0)).getText().toString());
        assertEquals("Linen pillow case",
                ((TextView) row(list(0), 0).findViewById(R.id.tv_item_home_goods_name)).getText().toString());

        row(list(0), 0).performClick();
        assertEquals(GoodsDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View pager = activity.findViewById(R.id.viewpager);
        // A right-to-left drag across the pager turns to the next round.
        drag(pager, 300, 200, 20, 200);
        for (int i = 0; i < 30; i++) { // the frames that would draw the pager settling
            // computeScroll advances the pager's scroller as drawing would, and each 20 ms step
            // moves the looper clock so the settling and the work it posts run.
            pager.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Round 1 holds 3 goods, and the strip must mark it as the selected round.
        waitUntil(() -> goods(1) == 3);
        assertTrue(row(strip, 1).isSelected());
        assertFalse(row(strip, 0).isSelected());

        // Round 2's answer has no goods, so its page shows the empty view instead of a list.
        row(strip, 2).performClick();
        waitUntil(() -> page(2).findViewById(R.id.relative_empty_base).getVisibility() == View.VISIBLE);
        assertTrue(row(strip, 2).isSelected());
    }

    @Test
    public void scrollPagesFloatButtonCountsToTopAndPullReloads() {
        start();
        waitUntil(() -> goods(0) == 10);
        RecyclerView list = list(0);
        // A 300 px scroll and one idle are enough to show the count button.
        list.smoothScrollBy(0, 300);
        TestEnv.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_float_btn_num).getVisibility());
        // The total reads 12 while only 10 goods are loaded, so it is not the number of loaded
        // goods.
        assertEquals("/12", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        // Scrolling far down loads the remaining 2 goods and shows the to-top button.
        TestEnv.scroll(list, 10000);
        waitUntil(() -> goods(0) == 12);
        View toTop = activity.findViewById(R.id.linear_float_btn_to_top);
        assertEquals(View.VISIBLE, toTop.getVisibility());
        toTop.performClick();
        TestEnv.idle();
        // canScrollVertically(-1) being false means the list is back at its top.
        assertFalse(list.canScrollVertically(-1));

        // A downward drag from near the top of the swipe layout pulls to refresh, and the reload
        // brings round 0 back to its first 10 goods.
        drag(page(0).findViewById(R.id.swipeToLoadLayout), 100, 20, 100, 300);
        waitUntil(() -> goods(0) == 10);
    }

    @Test
    public void secondActivityLeavesTheFirstOnesFloatButtonsItsOwn() {
        start();
        waitUntil(() -> goods(0) == 10);
        // The second start replaces activity, so the field is set back and the helpers read the
        // first activity's fragments.
        DdqActivity first = activity;
        start();
        activity = first;
        row((RecyclerView) first.findViewById(R.id.recycler_indicator), 1).performClick();
        waitUntil(() -> goods(1) == 3);
        TestEnv.scroll(list(1), 300);
        // The first activity's total shows 3, round 1's count, so its float buttons follow its own
        // list and not the second activity's.
        assertEquals("/3", ((TextView) first.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
    }

    @Test
    public void serverDownShowsErrorViewsAndRetryLoads() throws Exception {
        // The server is down before the start, so the first load fails into the activity-wide
        // error layout.
        TestEnv.stopServer();
        start();
        waitUntil(() -> activity.getErrorLayout().getVisibility() == View.VISIBLE);
        TestEnv.startServer();
        activity.getErrorReloadButton().performClick();
        waitUntil(() -> goods(0) == 10);
        assertEquals(View.GONE, activity.getErrorLayout().getVisibility());

        // With the server down again, the load of round 1 fails inside its page, which shows its
        // own reload view.
        TestEnv.stopServer();
        row((RecyclerView) activity.findViewById(R.id.recycler_indicator), 1).performClick();
        waitUntil(() -> page(1).findViewById(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        TestEnv.startServer();
        // The page's own reload button loads round 1 once the server is back.
        page(1).findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> goods(1) == 3);
    }
}
