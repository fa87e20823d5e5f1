/*
 * Shows a phone-and-password login screen and, when the server replies with code 0, stores the
 * user id and phone number in shared preferences, opens MainActivity, posts a LoginPreEvent and
 * closes itself. The base-class hooks supply the layout and title, and onCreate binds the
 * annotated views. onViewClicked routes the two buttons: one opens ForgetPwdActivity, the other
 * checks the input in a fixed order before posting it to MyUrl.LOGIN. The login button is disabled
 * while a request is in flight and re-enabled in both callback branches.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.tea.R;
import com.belvoro.tea.bean.LoginBean;
import com.belvoro.tea.bean.LoginPreEvent;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone_et)
    EditText mLoginPhoneEt;
    @BindView(R.id.login_password_et)
    EditText mLoginPasswordEt;
    @BindView(R.id.login_forget_btn)
    TextView mLoginForgetBtn;
    @BindView(R.id.login_login_btn)
    TextView mLoginLoginBtn;

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "登录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked to both buttons; until this runs,
        // those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login_forget_btn, R.id.login_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget_btn:
                startActivity(new Intent(mContext, ForgetPwdActivity.class));
                break;
            case R.id.login_login_btn:
                // Checks stop at the first failure, so only one toast shows: empty phone, then a
                // phone that UtilBox.isMobileNO rejects, then empty password. Input is trimmed, so
                // a phone field holding only spaces counts as empty.
                if (TextUtils.isEmpty(mLoginPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(mLoginPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mLoginPasswordEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling the button before the dialog and request blocks repeat taps. Each
                    // callback below turns it back on, so a failed attempt can be retried.
                    mLoginLoginBtn.setEnabled(false);
                    UtilBox.showDialog(mContext, "登录中");
                    HashMap<String, String> params = new HashMap<>();
                    params.put("telPhone", mLoginPhoneEt.getText().toString().trim());
                    params.put("passWord", mLoginPasswordEt.getText().toString().trim());
                    // Every login from this screen sends type as the fixed value 1.
                    params.put("type", "1");
                    OkHttpUtils.post()
                            .url(MyUrl.LOGIN)
                            .params(params)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    UtilBox.TER(mContext);
                                    UtilBox.dismissDialog();
                                    mLoginLoginBtn.setEnabled(true);
                                }

                                @Override
                                public void onResponse(String response) {
                                    UtilBox.dismissDialog();
                                    mLoginLoginBtn.setEnabled(true);
                                    Log.e("登录", "onResponse: " + response);
                                    // The server message is toasted whatever the code, and only
                                    // code 0 counts as success.
                                    LoginBean bean = JSON.parseObject(response, LoginBean.class);
                                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    if (bean.getCode() == 0) {
                                        // The id is turned into a string by concatenation and
                                        // saved under userId, the key that ModifyPwdActivity,
                                        // MsgActivity and MyTicketActivity read back.
                                        SharedPreferenceUtil.SaveData("userId", bean.getData().getUserId() + "");
                                        SharedPreferenceUtil.SaveData("phone", mLoginPhoneEt.getText().toString().trim());
                                        startActivity(new Intent(mContext, MainActivity.class));
                                        // Subscribers to LoginPreEvent hear of the login before
                                        // this screen finishes.
                                        EventBus.getDefault().post(new LoginPreEvent());
                                        finish();
                                    }
                                }
                            });
                }
                break;
        }
    }
}
