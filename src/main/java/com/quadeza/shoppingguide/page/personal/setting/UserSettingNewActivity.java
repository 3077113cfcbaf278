/*
 * Shows the settings title bar and offers log-out only to a logged-in user. Any tap, whether back
 * or log-out, then closes the page.
 */
package com.quadeza.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.util.common.LoginUtil;

/**
 * The settings page: a title bar, its name and, when logged in, the log-out button.
 */
public class UserSettingNewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        View logout = findViewById(R.id.btn_logout);
        // The login state is read only once, here, so logging in or out elsewhere while this page
        // is open does not change the button.
        logout.setVisibility(LoginUtil.isLogin(this) ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_logout) {
            LoginUtil.logout(this);
        }
        finish();
    }
}
