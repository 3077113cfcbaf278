/*
 * Tests the search result screen, opened the way a type 1 jump opens it. Header rows come first in
 * one RecyclerView, followed by the goods: a brand row when the keyword matches a brand, a row of
 * related words, and an activity filter row. Row counts and positions below follow that layout.
 * The tests cover word layout and word taps, toggling the filter, keeping the filter choice when
 * its row is bound again, taps that open the brand and goods pages, a blank keyword, and retry
 * after a failed search.
 */
package com.quadeza.shoppingguide.page.search1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.model.IntentGoodsDetailBean;
import com.quadeza.shoppingguide.page.brand.BrandDetailActivity;
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;
import com.quadeza.shoppingguide.util.intent.IntentHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SearchNewActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    /** Opens the page as a jump of type 1 (search keyword) does, and waits for the first answer. */
    private static SearchNewActivity open(String keyword, boolean waitForResult) {
        // The keyword is passed both as the jump value and as its title.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.jump(host, 1, keyword, keyword);
        Intent next = shadowOf(host).getNextStartedActivity();
        SearchNewActivity activity = Robolectric.buildActivity(SearchNewActivity.class, next).setup().get();
        // Callers that expect the search to fail pass false, since the count never rises above
        // zero without the server.
        if (waitForResult) {
            TestEnv.waitUntil(() -> count(activity) > 0);
        }
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_search_result);
    }

    private static int count(Activity activity) {
        // The count includes the header rows as well as the goods.
        return list(activity).getAdapter().getItemCount();
    }

    private static View row(Activity activity, int position) {
        // findViewByPosition returns null for a position that is not laid out.
        return list(activity).getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All words are laid out inside the grid's base, in that many rows. */
    private static void assertWordRows(View row, int words, int rows) {
        ViewGroup grid = row.findViewById(R.id.gird_search_modules_word_filter);
        View base = row.findViewById(R.id.linear_search_modules_word_filter_gird_base);
        assertEquals(words, grid.getChildCount());
        // Words whose tops are equal share a row, so the number of distinct tops is the number of
        // rows: seven words over three tops means three rows.
        Set<Integer> tops = new HashSet<>();
        for (int i = 0; i < words; i++) {
            tops.add(grid.getChildAt(i).getTop());
            // Adding the grid's top to a child's bottom gives that bottom relative to the grid's
            // parent, which must not pass the base's height.
            assertTrue("word " + i + " cut off", grid.getTop() + grid.getChildAt(i).getBottom() <= base.getHeight());
        }
        assertEquals(rows, tops.size());
    }

    @Test
    public void brandNameShowsBrandRowWordsFilterRowAndGoods() {
        SearchNewActivity activity = open("Lumen", true);
        assertEquals(13, count(activity)); // brand, words, filter, 10 goods
        assertEquals("Lumen Home", text(row(activity, 0), R.id.tv_search_new_brand_name));
        assertWordRows(row(activity, 1), 7, 3);
        assertEquals("点击筛选", text(row(activity, 2), R.id.tv_search_new_act_filter_remind));
        assertEquals("限时活动", text(row(activity, 2), R.id.tv_search_new_act_filter_str));
        assertEquals("Lumen Desk Lamp", text(row(activity, 3), R.id.tv_item_norm_goods_name));
    }

    @Test
    public void tappedWordShowsItsResultsWithTwoWordsInOneRow() {
        SearchNewActivity activity = open("Lumen", true);
        ((ViewGroup) row(activity, 1).findViewById(R.id.gird_search_modules_word_filter)).getChildAt(0).performClick();
        TestEnv.waitUntil(() -> count(activity) == 7); // words, filter, 5 lamps
        assertEquals("Lamp", ((EditText) activity.findViewById(R.id.edit_search_keyword)).getText().toString());
        assertWordRows(row(activity, 0), 2, 1);
        assertEquals("Lumen Desk Lamp", text(row(activity, 2), R.id.tv_item_norm_goods_name));
    }

    @Test
    public void filterToggleNarrowsToActivityGoodsAndBack() {
        SearchNewActivity activity = open("Lumen", true);
        // Position 2 is the filter row, and tapping it switches to activity goods only.
        row(activity, 2).performClick();
        TestEnv.waitUntil(() -> count(activity) == 9); // brand, words, filter, 6 activity goods
        assertEquals("已为您筛选出", text(row(activity, 2), R.id.tv_search_new_act_filter_remind));
        assertTrue(((CheckBox) row(activity, 2).findViewById(R.id.cbx_search_new_act_filter)).isChecked());
        // With the filter on, goods start at position 3 and the second of them is expected at
        // position 4.
        assertEquals("Lumen Wool Blanket", text(row(activity, 4), R.id.tv_item_norm_goods_name));
        row(activity, 2).performClick();
        TestEnv.waitUntil(() -> count(activity) == 13);
        assertEquals("点击筛选", text(row(activity, 2), R.id.tv_search_new_act_filter_remind));
        // Filter off again, the unfiltered order returns, so position 4 is the second unfiltered
        // good.
        assertEquals("Lumen Floor Lamp", text(row(activity, 4), R.id.tv_item_norm_goods_name));
    }

    @Test
    public void rebindingTheFilterRowBeforeItsAnswerKeepsTheUsersChoice() {
        SearchNewActivity activity = open("Lumen", true);
        // The tap starts the filtered request, and the row is bound again before that answer
        // arrives.
        row(activity, 2).performClick();
        RecyclerView list = list(activity);
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(2), 2);
        TestEnv.waitForNetwork();
        // After the answer, the filtered count and the checked box both survive the early rebind.
        assertEquals(9, count(activity));
        assertTrue(((CheckBox) row(activity, 2).findViewById(R.id.cbx_search_new_act_filter)).isChecked());
    }

    @Test
    public void tapsOpenTheBrandAndTheGoodsDetail() {
        SearchNewActivity activity = open("Lumen", true);
        row(activity, 0).performClick();
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("101", brand.getStringExtra("intent_param"));
        // Position 4 is the second good, and its bean carries that good's name and price.
        row(activity, 4).performClick();
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra(GoodsDetailActivity.INTENT_BEAN);
        assertEquals("Lumen Floor Lamp", goods.getGoodsName());
        assertEquals("25.9", goods.getPrice());
    }

    @Test
    public void emptyKeywordLeavesTheListAsItIs() {
        SearchNewActivity activity = open("Lumen", true);
        ((EditText) activity.findViewById(R.id.edit_search_keyword)).setText("  ");
        activity.findViewById(R.id.btn_search).performClick();
        TestEnv.waitForNetwork();
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());
        assertEquals(13, count(activity));
        assertEquals("Lumen Home", text(row(activity, 0), R.id.tv_search_new_brand_name));
    }

    @Test
    public void failedSearchShowsTheErrorViewWhoseButtonRetries() throws Exception {
        TestEnv.stopServer();
        // No wait for results, because with the server stopped the list would stay empty.
        SearchNewActivity activity = open("Lumen", false);
        View error = activity.findViewById(R.id.linear_net_error_reload);
        TestEnv.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        TestEnv.startServer();
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        // The retry must bring back all 13 rows and hide the error view together.
        TestEnv.waitUntil(() -> count(activity) == 13 && error.getVisibility() == View.GONE);
    }
}
