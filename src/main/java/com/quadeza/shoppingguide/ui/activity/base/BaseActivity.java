/*
 * Every activity's onCreate runs one fixed sequence: it reads the launching intent, sets the tag,
 * inflates the layout id the subclass returns and binds the views. It then calls the subclass
 * hooks for presenter, views, listeners, data and the load-if-empty step, in that order.
 */
package com.quadeza.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the layout, binds the views, then runs the hooks in order.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected Intent intent;
    protected String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        initTag();
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        initPresenter();
        initView(savedInstanceState);
        initListeners();
        initData();
        loadDataIfEmpty();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initTag() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void loadDataIfEmpty() {
    }

    @Override
    public void onClick(View v) {
    }
}
