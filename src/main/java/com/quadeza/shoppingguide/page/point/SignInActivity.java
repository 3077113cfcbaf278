/*
 * Shows a titled bar for the check-in page, and every click routed to this activity closes it.
 */
package com.quadeza.shoppingguide.page.point;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The sign-in (daily check-in) page: a title bar and its name.
 */
public class SignInActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("签到");
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no id check because the back arrow is the only view given this listener.
        finish();
    }
}
