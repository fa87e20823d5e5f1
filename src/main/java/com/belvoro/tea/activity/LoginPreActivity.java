/*
 * Entry screen before login: if SharedPreferenceUtil already holds a non-empty userId, it goes
 * straight to MainActivity and closes. Otherwise it offers login and registration buttons. It
 * subscribes to LoginPreEvent on the main thread, so another screen can close it by posting that
 * event, and it unregisters in onDestroy.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.tea.R;
import com.belvoro.tea.bean.LoginPreEvent;
import com.belvoro.tea.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPreActivity extends BaseActivity {

    @Override
    public int setBaseView() {
        return R.layout.activity_login_pre;
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public String setTitleText() {
        // Null goes to setText here, but the title bar is hidden anyway because showTitle returns
        // false.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered before the early finish, so the unregister in onDestroy has a matching
        // registration on the skip-to-main path as well.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(LoginPreEvent event) {
        finish();
    }

    @OnClick({R.id.login_pre_login_btn, R.id.login_pre_register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_pre_login_btn:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.login_pre_register_btn:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
