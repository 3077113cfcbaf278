/*
 * Lifecycle base for tab fragments: views are made in onCreateView and set up in
 * onActivityCreated. Resume, pause, hidden changes and the user-visible hint all funnel into
 * updateVisibility. That method folds the three conditions into one flag and fires the hooks only
 * when the flag flips.
 */
package com.quadeza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the main tabs. A tab is visible while it is resumed, not hidden and its user-visible
 * hint is set; each change calls onFirstVisible/onVisible and lazyLoad, or onInvisible.
 */
public abstract class BaseChildFragment extends Fragment {
    protected View rootView;
    /**
     * Static, so every instance shares one reference, which holds whichever activity the last
     * onActivityCreated stored.
     */
    protected static Activity hostActivity;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    protected boolean isLoaded;
    protected boolean isFirstVisible = true;
    private boolean resumed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        // inflateLayout must set rootView, since both this bind and the returned view read it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostActivity = getActivity();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        boolean visible = resumed && !isHidden() && getUserVisibleHint();
        // Only a change is acted on. A hint set before onResume leaves the flag false; the later
        // onResume flips it and fires onFirstVisible once, then onVisible and lazyLoad.
        if (visible == isVisibleToUser) {
            return;
        }
        isVisibleToUser = visible;
        if (visible) {
            if (isFirstVisible) {
                onFirstVisible();
                isFirstVisible = false;
            }
            onVisible();
            // lazyLoad runs on every switch to visible, so a subclass has to guard against repeat
            // loads itself.
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    public Context getHostContext() {
        return getContext();
    }

    public void initPresenter() {
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onFirstVisible() {
    }

    public void onNewIntent(Intent intent) {
    }
}
