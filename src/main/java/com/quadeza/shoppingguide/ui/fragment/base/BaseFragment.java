/*
 * Lifecycle base for pager pages: views are made in onCreateView and set up in onActivityCreated,
 * while setUserVisibleHint alone drives the visibility hooks and the lazy load.
 */
package com.quadeza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the list pages inside a pager: the page loads lazily when its user-visible hint is set.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity hostActivity;
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    protected boolean isFirstVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        // inflateLayout has to assign rootView, because the bind and the return that follow both
        // read it.
        inflateLayout(inflater, container, savedInstanceState);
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every call fires the hooks, even one that repeats the previous value. The pager may call
        // this before onCreateView, so lazyLoad overrides must check isPrepared before touching
        // views.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // onFirstVisible runs only on the first true hint; the flag is cleared right after, so
            // it never runs again.
            if (isFirstVisible) {
                onFirstVisible();
                isFirstVisible = false;
            }
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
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
