package com.quadeza.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;

import com.quadeza.shoppingguide.page.goods.GoodsDetailActivity;
import com.quadeza.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentHelperJumpTest {

    /** Jump type, value, and the page it opens; add a row for each type whose page exists. */
    private static final Object[][] JUMPS = {
            {3, "901", GoodsDetailActivity.class},
            {7, "kitchen", NineGatherGoodsListActivity.class},
    };

    @Test
    public void jumpOpensThePageOfItsType() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Object[] jump : JUMPS) {
            IntentHelper.jump(host, (Integer) jump[0], (String) jump[1], "title");
            assertEquals("type " + jump[0], ((Class<?>) jump[2]).getName(),
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        IntentHelper.jump(host, 0, "x", "title");
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
