/*
 * Drives the registration screen, where the user first asks for an SMS verification code and then
 * submits the form. Tapping the get-code button validates the phone, disables the button and calls
 * getCode, which POSTs the phone with type "1". On success it starts a countdown on mHandler that
 * relabels the button every second. The shared field count and the button's enabled state together
 * keep a second code request from starting mid-countdown. Tapping register validates all fields,
 * POSTs them, and closes the screen when the server returns code 0.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.belvoro.tea.bean.BaseBean;
import com.belvoro.tea.bean.GetCodeBean;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.register_phone_et)
    EditText mRegisterPhoneEt;
    @BindView(R.id.register_get_code_btn)
    TextView mRegisterGetCodeBtn;
    @BindView(R.id.register_code_et)
    EditText mRegisterCodeEt;
    @BindView(R.id.login_password_et)
    EditText mLoginPasswordEt;
    @BindView(R.id.register_tip_btn)
    TextView mRegisterTipBtn;
    @BindView(R.id.register_btn)
    TextView mRegisterBtn;

    @Override
    public int setBaseView() {
        return R.layout.activity_register;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "注册";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler, so those fields are null
        // until this runs.
        ButterKnife.bind(this);


    }

    /**
     * One handler serves all three buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.register_get_code_btn, R.id.register_tip_btn, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_get_code_btn:
                if (TextUtils.isEmpty(mRegisterPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!UtilBox.isMobileNO(mRegisterPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabling before the request blocks repeated taps from sending duplicate code
                // requests. The button comes back on a network error, on a non-zero server code,
                // or when the countdown reaches zero.
                mRegisterGetCodeBtn.setEnabled(false);
                UtilBox.showDialog(mContext, "加载中");
                getCode();
                break;
            case R.id.register_tip_btn:
                // Extra type "1" selects what BannerDetailActivity shows here; the settings screen
                // passes "2" for its about-us row.
                startActivity(new Intent(mContext, BannerDetailActivity.class).putExtra("type", "1"));
                break;
            // The checks run in a fixed order: phone empty, phone format, code empty, password
            // empty, password format. The first failure shows its toast and returns before any
            // request is built.
            case R.id.register_btn:
                if (TextUtils.isEmpty(mRegisterPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!UtilBox.isMobileNO(mRegisterPhoneEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mRegisterCodeEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mLoginPasswordEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!UtilBox.isPsw(mLoginPasswordEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "密码为6~20位字母、数字和特殊字符组合", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("telPhone", mRegisterPhoneEt.getText().toString().trim());
                map.put("passWord", mLoginPasswordEt.getText().toString().trim());
                map.put("code", mRegisterCodeEt.getText().toString().trim());
                // Same type value "1" that getCode sends with the phone.
                map.put("type", "1");
                String url = "http://203.0.113.1/tea/login/register";
                OkHttpUtils.post().url(url).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("注册", "onResponse: " + response);
                        // The server message is toasted whatever the outcome, and only code 0
                        // finishes this activity.
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 0) {
                            finish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * The request is tagged with this activity so OkHttpUtils can look it up by tag. On success
     * the button stays disabled and message 0 starts the countdown; on either failure path the
     * button is re-enabled.
     */
    public void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mRegisterPhoneEt.getText().toString().trim());
        map.put("type", "1");
        String url = "http://203.0.113.1/tea/login/getCode";
        OkHttpUtils.post().url(url).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                mRegisterGetCodeBtn.setEnabled(true);
                UtilBox.TER(mContext);
                Log.e("获取验证码", "onResponse: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("获取验证码", "onResponse: " + response);
                GetCodeBean getCodeBean = JSON.parseObject(response, GetCodeBean.class);
                Toast.makeText(mContext, getCodeBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (getCodeBean.getCode() == 0) {
                    //获取验证码成功
                    mHandler.sendEmptyMessage(0);
                } else {
                    //获取验证码失败
                    mRegisterGetCodeBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Seconds left in the countdown. It is put back to 60 once it reaches zero, so every later
     * countdown also starts from 60.
     */
    private int count = 60;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message decrements first, so the first tick turns 60 into 59 and shows "59秒",
            // then reposts itself after 1000 ms. After 59 ticks count hits 0, the label returns to
            // "获取验证码" and the button is enabled again.
            if (msg.what == 0) {
                count--;
                if (count == 0) {
                    mRegisterGetCodeBtn.setText("获取验证码");
                    mRegisterGetCodeBtn.setEnabled(true);
                    count = 60;
                } else {
                    mRegisterGetCodeBtn.setText(count + "秒");
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed tick, so the countdown does not keep reposting and touching
        // views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
