/*
 * Signs a user in with a phone number alone. A tap on the login button trims the typed number and,
 * when it is not blank, saves a token made from it before the page closes. The back arrow closes
 * the page without saving anything.
 */
package com.quadeza.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1306002.R;
import com.quadeza.shoppingguide.ui.activity.base.BaseActivity;
import com.quadeza.shoppingguide.util.common.LoginUtil;

/**
 * Stand-in for the sign-in service: a phone number logs in locally, keeping a token through
 * LoginUtil; no server is asked.
 */
public class UserLoginActivity extends BaseActivity {
    private EditText phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        phone = findViewById(R.id.edit_login_phone);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other click, which here can only be the back arrow, falls through to finish.
        if (v.getId() == R.id.btn_login) {
            String number = phone.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                // Returning keeps the page open so a number can be typed, and nothing is saved.
                return;
            }
            // The token is the trimmed number with the prefix tk_; for example, " 13800 " is saved
            // as tk_13800.
            LoginUtil.saveToken(this, "tk_" + number);
        }
        finish();
    }
}
