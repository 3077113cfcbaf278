package com.quadeza.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.TestEnv;
import com.quadeza.shoppingguide.aapush.bean.IntentDataBean;
import com.quadeza.shoppingguide.ui.fragment.GoodsListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {
    private FragmentActivity host;
    private IndexNineNewFragment tab;

    @BeforeClass
    public static void startServer() throws Exception {
        TestEnv.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestEnv.stopServer();
    }

    /**
     * Neither idles nor waits, so the fragment's lists may still be empty when it returns.
     */
    private void openTab() {
        host = TestEnv.startOnTab(R.id.tv_index_tab_nine).get();
        tab = (IndexNineNewFragment) host.getSupportFragmentManager().findFragmentByTag("tab_nine");
    }

    /** Titles of the goods shown on the selected pager page. */
    private List<String> shownGoods() {
        List<String> titles = new ArrayList<>();
        // Only a goods page whose user-visible hint is set and whose view exists is read, so an
        // off-screen page kept alive by the pager is left out; rows without a name view are
        // skipped.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof GoodsListFragment && page.getUserVisibleHint() && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(R.id.recycler_goods_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView name = list.getChildAt(i).findViewById(R.id.tv_item_home_goods_name);
                    if (name != null) {
                        titles.add(name.getText().toString());
                    }
                }
            }
        }
        return titles;
    }

    @Test
    public void showsNavigationTabsAndFirstTabGoods() {
        openTab();
        TestEnv.waitUntil(() -> shownGoods().contains("Bamboo toothbrush set"));
        RecyclerView navigation = tab.getNavigationRecycler();
        // Two navigation entries, the first titled "Kitchen 9.9", and two tabs with the second
        // titled "Home".
        assertEquals(2, navigation.getChildCount());
        assertEquals("Kitchen 9.9", ((TextView) navigation.getChildAt(0).findViewById(R.id.tv_nine_navigation_title)).getText());
        assertEquals(2, tab.getTabLayout().getTabCount());
        assertEquals("Home", tab.getTabLayout().getTitleView(1).getText());
        // Goods of the second tab must not appear while the first is selected.
        assertFalse(shownGoods().contains("Desk cable clips"));
    }

    @Test
    public void tabSwitchShowsTheOtherGoods() {
        openTab();
        TestEnv.waitUntil(() -> shownGoods().contains("Bamboo toothbrush set"));
        tab.getTabLayout().getTitleView(1).performClick();
        TestEnv.waitUntil(() -> shownGoods().contains("Desk cable clips"));
        // After switching, the first tab's goods are no longer among the visible page's rows.
        assertFalse(shownGoods().contains("Bamboo toothbrush set"));
    }

    @Test
    public void refreshIsOnlyEnabledWhileTheAppBarIsExpanded() {
        openTab();
        TestEnv.waitUntil(() -> tab.getTabLayout().getTabCount() == 2);
        assertTrue(tab.getRefreshLayout().isRefreshEnabled());
        // Collapses the bar without animation; after idling, refresh must be off.
        tab.getAppBarLayout().setExpanded(false, false);
        TestEnv.idle();
        assertFalse(tab.getRefreshLayout().isRefreshEnabled());
    }

    @Test
    public void secondMainActivityLeavesTheFirstTabsRefreshSwitchItsOwn() {
        // Each activity owns its own fragment, and tab now points at the second, so the first
        // fragment's app bar and refresh layout are reached by id; collapsing only the first bar
        // must disable only the first refresh layout.
        openTab();
        IndexNineNewFragment first = tab;
        openTab();
        TestEnv.waitUntil(() -> tab.getTabLayout().getTabCount() == 2);
        ((AppBarLayout) first.getView().findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        TestEnv.idle();
        assertFalse(((SwipeToLoadLayout) first.getView().findViewById(R.id.swipeToLoadLayout)).isRefreshEnabled());
        assertTrue(tab.getRefreshLayout().isRefreshEnabled());
    }

    @Test
    public void navigationEntryOfType7OpensTheGatheredListWithItsTitle() {
        openTab();
        TestEnv.waitUntil(() -> tab.getNavigationRecycler().getChildCount() == 2);
        // Tapping the first entry starts the gathered list with tag "kitchen"; built from that
        // intent, the list shows the entry's title.
        tab.getNavigationRecycler().getChildAt(0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("kitchen", started.getStringExtra("intent_tag"));
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class, started).setup().get();
        assertEquals("Kitchen 9.9", ((TextView) gather.findViewById(R.id.tv_goods_list_title)).getText());
    }

    @Test
    public void pushSelectsTheTabOfItsIdOrName() {
        openTab();
        TestEnv.waitUntil(() -> tab.getTabLayout().getTabCount() == 2);
        IntentDataBean bean = new IntentDataBean();
        // Url "2" selects pager index 1 and url "Picks" selects index 0, so a push can name its
        // tab by id or by title.
        bean.setUrl("2");
        Intent push = new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
        tab.onNewIntent(push);
        assertEquals(1, tab.getViewPager().getCurrentItem());
        bean.setUrl("Picks");
        // new Intent(push) copies the extras, and putExtra then replaces the bean with the one
        // carrying the new url.
        tab.onNewIntent(new Intent(push).putExtra("intentBean", bean));
        assertEquals(0, tab.getViewPager().getCurrentItem());
    }

    @Test
    public void errorViewRetries() throws Exception {
        TestEnv.stopServer();
        // The finally block restarts the server even if the error view never shows, so later tests
        // in the class still have a server.
        try {
            openTab();
            TestEnv.waitUntil(() -> tab.getLinearErrorReload().getVisibility() == View.VISIBLE);
        } finally {
            TestEnv.startServer();
        }
        // Retrying after the restart loads the first tab's goods and hides the error view.
        tab.getBtnErrorReload().performClick();
        TestEnv.waitUntil(() -> shownGoods().contains("Bamboo toothbrush set"));
        assertEquals(View.GONE, tab.getLinearErrorReload().getVisibility());
    }
}
