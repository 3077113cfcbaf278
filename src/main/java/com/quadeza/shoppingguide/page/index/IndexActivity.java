/*
 * Hosts six tab fragments in one container and keeps every tab already opened alive, only hiding
 * the inactive ones. Each tab is created on first selection and found again by its tag, so
 * fragments the fragment manager restores are reused. current records the shown tab and is saved
 * in the instance state; selectTab, onKeyDown and onNewIntent all rely on it to index TAGS.
 * Back-key handling goes to the current tab's static check, and new intents go to the current tab.
 */
package com.quadeza.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.quadeza.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.quadeza.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.quadeza.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.quadeza.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.quadeza.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The main activity: the six main tabs in one container, switched from the bottom bar by showing
 * one and hiding the others.
 */
public class IndexActivity extends BaseActivity {
    /**
     * The order matches both newTab's cases and the bar's child order, since onClick uses the
     * child index as the tab index.
     */
    private static final String[] TAGS = {"tab_home", "tab_category", "tab_nine", "tab_ddq", "tab_collect", "tab_personal"};
    private ViewGroup tabBar;
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabBar = findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(this);
        }
        // a recreated activity shows the tab that was chosen; the fragment manager has restored the tabs
        selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt("current"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current", current);
    }

    @Override
    public void onClick(View v) {
        // A child's index in the bar is its tab index; for example, tapping the fourth child
        // selects 3, tag tab_ddq.
        selectTab(tabBar.indexOfChild(v));
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return IndexHomeNewFragment.newInstance(TAGS[0]);
            case 1:
                return new IndexCategoryPro1Fg();
            case 2:
                return IndexNineNewFragment.newInstance(TAGS[2]);
            case 3:
                return IndexDdqNewFragment.newInstance(TAGS[3]);
            case 4:
                return IndexCollectFragment.newInstance(TAGS[4]);
            default:
                return IndexPersonalCenterFragment.newInstance(TAGS[5]);
        }
    }

    private void selectTab(int index) {
        // Tapping the current tab does nothing, and no transaction is made.
        if (index == current) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (current >= 0) {
            transaction.hide(manager.findFragmentByTag(TAGS[current]));
        }
        Fragment tab = manager.findFragmentByTag(TAGS[index]);
        // A first visit creates and adds the fragment; later visits, and restored fragments, are
        // only shown.
        if (tab == null) {
            transaction.add(R.id.frame_index_container, newTab(index), TAGS[index]);
        } else {
            transaction.show(tab);
        }
        // commitNow applies the change at once, so findFragmentByTag on the next selection already
        // sees the added tab.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean notBack;
        switch (current) {
            case 0:
                notBack = IndexHomeNewFragment.handleBackPress(keyCode, event);
                break;
            case 2:
                notBack = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                notBack = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 5:
                notBack = IndexPersonalCenterFragment.isNotBackKey(keyCode, event);
                break;
            default:
                // Tabs 1 and 4 do no back handling: back finishes the activity, and other keys
                // pass on.
                notBack = keyCode != KeyEvent.KEYCODE_BACK;
                break;
        }
        if (notBack) {
            // a back key the tab has handled, or another key
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
        }
        // Only a back key the tab did not consume reaches here, and it closes the activity in
        // place of the default back behaviour.
        finish();
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one the
        // activity started with.
        setIntent(intent);
        // Only the shown tab receives the intent, and the cast requires every tab fragment to
        // extend BaseChildFragment.
        Fragment tab = getSupportFragmentManager().findFragmentByTag(TAGS[current]);
        if (tab != null) {
            ((BaseChildFragment) tab).onNewIntent(intent);
        }
    }
}
