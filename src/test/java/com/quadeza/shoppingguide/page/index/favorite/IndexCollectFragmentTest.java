package com.quadeza.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.adapter.GoodsListAdapter;
import com.quadeza.shoppingguide.page.index.IndexActivity;
import com.quadeza.shoppingguide.page.index.home1.bean.MGoodsData;
import com.quadeza.shoppingguide.page.personal.login.UserLoginActivity;
import com.quadeza.shoppingguide.util.common.LoginUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private IndexCollectFragment fragment;

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    /**
     * A null token saves nothing, so the logged-out test depends on no token being stored yet.
     */
    private void showTab(String token) {
        if (token != null) {
            LoginUtil.saveToken(RuntimeEnvironment.getApplication(), token);
        }
        controller = TestEnv.startOnTab(R.id.tv_index_tab_collect);
        activity = controller.get();
        fragment = (IndexCollectFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_collect");
        // Idles the main looper so the fragment's start-up work has run before the caller inspects
        // views.
        TestEnv.idle();
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Collects item ids in adapter order, so comparisons check order as well as membership.
     */
    private List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        for (MGoodsData goods : ((GoodsListAdapter) ((RecyclerView) view(R.id.swipe_target)).getAdapter()).getItems()) {
            ids.add(goods.getId());
        }
        return ids;
    }

    /**
     * List.equals compares size and order, so waitForIds() with no arguments waits for an empty
     * adapter.
     */
    private void waitForIds(Long... expected) {
        TestEnv.waitUntil(() -> ids().equals(Arrays.asList(expected)));
    }

    private void startedLogin() {
        // getNextStartedActivity removes the intent it returns, so each call checks one new launch
        // and a second call after no launch finds null.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutOpensLoginOnceAndShowsNotLoggedInBlock() {
        showTab(null);
        startedLogin();
        assertEquals(View.VISIBLE, view(R.id.linear_not_login).getVisibility());
        // A pause and resume must not open login again; the assertNull proves nothing further was
        // started.
        controller.pause().resume();
        TestEnv.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        view(R.id.btn_to_login).performClick();
        startedLogin();

        // Saving a token and resuming makes the already open tab load the favourites and hide the
        // not-logged-in block.
        LoginUtil.saveToken(activity, "tk_back");
        controller.pause().resume();
        waitForIds(1101L, 1102L, 1103L, 1104L, 1105L, 1106L);
        assertEquals(View.GONE, view(R.id.linear_not_login).getVisibility());
    }

    @Test
    public void loggedInListsFavouritesWithCounts() {
        showTab("tk_list");
        waitForIds(1101L, 1102L, 1103L, 1104L, 1105L, 1106L);
        assertNull(shadowOf(activity).getNextStartedActivity());
        RecyclerView list = (RecyclerView) view(R.id.swipe_target);
        assertEquals("Linen bed sheet set", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_home_goods_name)).getText().toString());
        // 6 goods in all and 2 invalid, matching the two ids (1103 and 1105) removed later by the
        // invalid-only delete.
        assertEquals("6", text(R.id.tv_collect_all_num));
        assertEquals("2", text(R.id.tv_collect_invalid_num));
        // The select-all bar stays hidden outside manage mode.
        assertEquals(View.GONE, view(R.id.linear_all_base).getVisibility());
    }

    @Test
    public void manageThenDeletingInvalidRemovesExactlyTheInvalidGoods() {
        showTab("tk_invalid");
        waitForIds(1101L, 1102L, 1103L, 1104L, 1105L, 1106L);
        view(R.id.linear_collect_manage).performClick();
        // While in manage mode the manage label shows its done text and the select-all, invalid
        // and delete bars become visible.
        assertEquals("完成", text(R.id.tv_collect_manage));
        for (int id : new int[]{R.id.linear_all_base, R.id.linear_invalid_base, R.id.linear_collect_delete}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
        // Tapping the row toggles the invalid checkbox, which is then checked.
        view(R.id.linear_invalid_cbx).performClick();
        assertTrue(((CheckBox) view(R.id.checkbox_collect_invalid)).isChecked());
        view(R.id.linear_collect_delete).performClick();
        // Exactly 1103 and 1105 go, so the invalid count falls from 2 to 0 and the total from 6 to
        // 4.
        waitForIds(1101L, 1102L, 1104L, 1106L);
        assertEquals("4", text(R.id.tv_collect_all_num));
        assertEquals("0", text(R.id.tv_collect_invalid_num));

        // A fresh load returns the same four ids, showing the deletion reached the server and not
        // only the local list.
        fragment.onRefresh();
        TestEnv.waitForNetwork();
        assertEquals(Arrays.asList(1101L, 1102L, 1104L, 1106L), ids());
        // Tapping manage again leaves manage mode, restoring the label and hiding the delete bar.
        view(R.id.linear_collect_manage).performClick();
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertEquals(View.GONE, view(R.id.linear_collect_delete).getVisibility());
    }

    @Test
    public void tickingAllAndDeletingEmptiesTheList() {
        showTab("tk_all");
        waitForIds(1101L, 1102L, 1103L, 1104L, 1105L, 1106L);
        view(R.id.linear_collect_manage).performClick();
        view(R.id.linear_all_cbx).performClick();
        view(R.id.linear_collect_delete).performClick();
        // With everything ticked the delete empties the adapter and the empty view shows.
        waitForIds();
        assertEquals(View.VISIBLE, view(R.id.relative_empty_base).getVisibility());
        assertEquals("0", text(R.id.tv_collect_all_num));
    }

    @Test
    public void serverStoppedShowsErrorAndRetryLoads() throws Exception {
        // Stopping the server before the tab opens makes the first load fail; it is restarted
        // before the reload tap so the retry can succeed.
        TestEnv.stopServer();
        showTab("tk_error");
        TestEnv.waitUntil(() -> view(R.id.linear_net_error_reload).getVisibility() == View.VISIBLE);
        TestEnv.startServer();
        view(R.id.btn_net_error_reload).performClick();
        waitForIds(1101L, 1102L, 1103L, 1104L, 1105L, 1106L);
        assertEquals(View.GONE, view(R.id.linear_net_error_reload).getVisibility());
    }
}
