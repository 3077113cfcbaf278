package com.quadeza.shoppingguide.page.index.ddq;

import static com.quadeza.shoppingguide.TestEnv.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.adapter.GoodsListAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {
    private IndexDdqNewFragment tab;

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    private RecyclerView list(int index) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("page_index") == index && page.getView() != null) {
                return (RecyclerView) page.getView().findViewById(R.id.swipe_target);
            }
        }
        return null;
    }

    private int goods(int index) {
        RecyclerView list = list(index);
        return list == null || list.getAdapter() == null ? -1 : ((GoodsListAdapter) list.getAdapter()).getItems().size();
    }

    @Test
    public void tabShowsRoundsAndTheirGoods() {
        tab = (IndexDdqNewFragment) TestEnv.startOnTab(R.id.tv_index_tab_ddq).get().getSupportFragmentManager().findFragmentByTag("tab_ddq");
        waitUntil(() -> goods(0) == 10);
        RecyclerView strip = (RecyclerView) tab.getView().findViewById(R.id.recycler_indicator);
        assertEquals(3, strip.getAdapter().getItemCount());

        TestEnv.scroll(list(0), 300);
        assertEquals("/12", ((TextView) tab.getView().findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> goods(1) == 3);
    }
}
