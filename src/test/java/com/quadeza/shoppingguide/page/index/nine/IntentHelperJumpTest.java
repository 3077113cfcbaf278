/*
 * Checks that IntentHelper.jump turns each numeric jump type into the right screen and extras. The
 * first test runs every row of the JUMPS table through one host activity and reads each started
 * intent back in turn. It then confirms that an unknown type starts nothing. The second test feeds
 * the intent for a goods jump straight into GoodsDetailActivity, so it checks what the detail page
 * does with only an id and a name.
 */
package com.quadeza.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;

import com.quadeza.shoppingguide.page.brand.BrandDetailActivity;
import com.quadeza.shoppingguide.page.ddq.DdqActivity;
import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;
import com.quadeza.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.quadeza.shoppingguide.page.rank.SnapUpNewActivity;
import com.quadeza.shoppingguide.page.search1.SearchNewActivity;
import com.quadeza.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentHelperJumpTest {

    /** Jump type, value, the page it opens and the string extras it passes (key, value); the title is "Title". */
    private static final Object[][] JUMPS = {
            {1, "sofa", SearchNewActivity.class, SearchNewActivity.INTENT_KEYWORD, "sofa"},
            {2, "77", BrandDetailActivity.class, "intent_param", "77"},
            {3, "901", GoodsDetailActivity.class},
            {4, "", DdqActivity.class},
            {5, "", HalfFareNewActivity.class, "intent_title", "Title"},
            {6, "", SnapUpNewActivity.class, "intent_title", "Title"},
            {7, "kitchen", NineGatherGoodsListActivity.class, "intent_title", "Title", "intent_tag", "kitchen"},
    };

    @Test
    public void jumpOpensThePageOfItsTypeWithItsExtras() {
        // setup() takes the host through its lifecycle so it can start activities; Robolectric
        // queues each started intent on the host's shadow.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Object[] jump : JUMPS) {
            // The title argument is always "Title", which is why the table expects "Title" in
            // every intent_title extra.
            IntentHelper.jump(host, (Integer) jump[0], (String) jump[1], "Title");
            // getNextStartedActivity removes the intent from the queue, so each pass reads only
            // the intent from its own jump; if a jump started nothing, started is null and the
            // next line throws.
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals("type " + jump[0], ((Class<?>) jump[2]).getName(), started.getComponent().getClassName());
            // Pairs begin at index 3 and step by two; for the type 7 row this checks intent_title
            // against "Title" and then intent_tag against "kitchen", and for three-element rows
            // the loop body never runs.
            for (int i = 3; i < jump.length; i += 2) {
                assertEquals("type " + jump[0] + " " + jump[i], jump[i + 1], started.getStringExtra((String) jump[i]));
            }
        }
        // Type 0 is in no row of the table, and the jump is expected to queue no intent at all.
        IntentHelper.jump(host, 0, "x", "title");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void goodsEntryOpensADetailWithItsNameAndNoMissingFields() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntentHelper.jump(host, 3, "901", "Desk Lamp");
        // The intent the jump produced is used unchanged to build the detail page, so the
        // assertions cover exactly what type 3 passes along.
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Desk Lamp", ((TextView) detail.findViewById(R.id.tv_goods_detail_name)).getText().toString());
        // With only an id and a name supplied, the price, coupon and sales views must all be
        // hidden rather than shown empty.
        for (int id : new int[]{R.id.tv_goods_detail_price, R.id.tv_goods_detail_coupon, R.id.tv_goods_detail_sales}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
    }
}
