/*
 * Drives the tag goods list screen against the local server that TestEnv starts once for the
 * class. Opening the screen with title and tag extras loads a first page of 10 goods. Scrolling to
 * the end fetches another page, bringing the total to 12, and a refresh goes back to the first
 * page and clears the refresh indicator. With the server stopped, the screen shows its error view,
 * and the reload button recovers once the server is back.
 */
package com.quadeza.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.adapter.GoodsListAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test in the class; tests that stop it must start it again before
        // they end.
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    private static NineGatherGoodsListActivity open() {
        // These are the same extra keys that a type 7 jump writes, so the screen is opened as a
        // jump would open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_title", "Kitchen 9.9").putExtra("intent_tag", "kitchen");
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    private static GoodsListAdapter adapter(NineGatherGoodsListActivity activity) {
        // The adapter is read again on every poll, so the waits below see whichever list the
        // activity currently holds.
        return (GoodsListAdapter) activity.getRecyclerGoodsList().getAdapter();
    }

    @Test
    public void listsTheTagGoodsPagesAndRefreshes() {
        NineGatherGoodsListActivity activity = open();
        // waitUntil keeps polling until the condition holds, so the first page must end up with
        // exactly 10 goods.
        TestEnv.waitUntil(() -> adapter(activity).getItems().size() == 10);
        assertEquals("Silicone spatula", adapter(activity).getItems().get(0).getDtitle());
        // Scrolling 20000 pixels goes past the end of 10 rows and triggers the next page; 10 + 2 =
        // 12 means that page holds two goods.
        TestEnv.scroll(activity.getRecyclerGoodsList(), 20000);
        TestEnv.waitUntil(() -> adapter(activity).getItems().size() == 12);
        // The indicator is set before onRefresh so that the final assertion proves the activity
        // turns it off once the reloaded page arrives.
        activity.getRefreshLayout().setRefreshing(true);
        activity.onRefresh();
        TestEnv.waitUntil(() -> adapter(activity).getItems().size() == 10);
        assertFalse(activity.getRefreshLayout().isRefreshing());
    }

    @Test
    public void errorViewRetries() throws Exception {
        // The server is stopped before the screen opens, so its very first request fails.
        TestEnv.stopServer();
        NineGatherGoodsListActivity activity;
        try {
            activity = open();
            TestEnv.waitUntil(() -> activity.getLinearErrorReload().getVisibility() == View.VISIBLE);
        } finally {
            // Restarting in finally keeps the server up for the rest of the class even if the wait
            // for the error view times out.
            TestEnv.startServer();
        }
        // The click happens only after the server is back, so the retried request can succeed and
        // replace the error view with the list.
        activity.getBtnErrorReload().performClick();
        TestEnv.waitUntil(() -> adapter(activity).getItems().size() == 10);
        assertEquals(View.GONE, activity.getLinearErrorReload().getVisibility());
    }
}
