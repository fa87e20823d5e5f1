/*
 * Password-reset screen: the user requests a verification code for a phone number, then submits
 * that code with a new password. Both buttons share onViewClicked, which validates the phone
 * first, so neither request is sent without a well-formed number. A successful code request starts
 * a countdown on mHandler that keeps the code button disabled. onDestroy removes pending messages
 * so the countdown stops with the screen. Both requests send type "2" along with telPhone.
 */
package com.belvoro.tea.activity;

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
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.forget_pwd_phone_et)
    EditText mForgetPwdPhoneEt;
    @BindView(R.id.forget_pwd_get_code_btn)
    TextView mForgetPwdGetCodeBtn;
    @BindView(R.id.forget_pwd_code_et)
    EditText mForgetPwdCodeEt;
    @BindView(R.id.forget_pwd_password_et)
    EditText mForgetPwdPasswordEt;

    @Override
    public int setBaseView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "忘记密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.forget_pwd_get_code_btn, R.id.forget_pwd_btn})
    public void onViewClicked(View view) {
        String phone = mForgetPwdPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!UtilBox.isMobileNO(phone)) {
            Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.forget_pwd_get_code_btn:
                // Disabled before the request so repeated taps cannot send several code requests.
                // Every path that does not start the countdown re-enables it: the error handler
                // and a non-zero response code.
                mForgetPwdGetCodeBtn.setEnabled(false);
                UtilBox.showDialog(mContext, "加载中");
                getCode(phone);
                break;
            case R.id.forget_pwd_btn:
                // The code is only checked for being non-empty; whether it is correct is decided
                // by the server's response.
                if (TextUtils.isEmpty(mForgetPwdCodeEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isPsw is applied to the trimmed text, and the same trimmed text is sent, so
                // leading or trailing spaces never reach the server.
                if (!UtilBox.isPsw(mForgetPwdPasswordEt.getText().toString().trim())) {
                    Toast.makeText(mContext, "密码为6~20位字母、数字和特殊字符组合", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("telPhone", phone);
                map.put("passWord", mForgetPwdPasswordEt.getText().toString().trim());
                map.put("code", mForgetPwdCodeEt.getText().toString().trim());
                map.put("type", "2");
                OkHttpUtils.post().url(MyUrl.FORGET_PWD).params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("忘记密码", "onResponse: " + response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        // The server message is shown in both cases; the screen closes only on
                        // code 0.
                        if (bean.getCode() == 0) {
                            finish();
                        }
                    }
                });
                break;
        }
    }

    private void getCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", phone);
        map.put("type", "2");
        OkHttpUtils.post().url(MyUrl.GET_CODE).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                mForgetPwdGetCodeBtn.setEnabled(true);
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("获取验证码", "onResponse: " + response);
                GetCodeBean getCodeBean = JSON.parseObject(response, GetCodeBean.class);
                Toast.makeText(mContext, getCodeBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (getCodeBean.getCode() == 0) {
                    // One immediate message starts the countdown, and handleMessage then posts the
                    // next message one second later each time.
                    mHandler.sendEmptyMessage(0);
                } else {
                    mForgetPwdGetCodeBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Seconds left on the countdown. It is reset to 60 when it reaches zero, so a later request
     * again starts from the full count.
     */
    private int count = 60;
    /**
     * Created during construction on the main thread, so it uses the main looper and can update
     * views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked example: the first message takes 60 to 59 and shows "59秒". The 60th message
            // arrives about 59 seconds after the first and brings count to 0, so the label is
            // restored, the button is re-enabled and no further message is posted.
            count--;
            if (count == 0) {
                mForgetPwdGetCodeBtn.setText("获取验证码");
                mForgetPwdGetCodeBtn.setEnabled(true);
                count = 60;
            } else {
                mForgetPwdGetCodeBtn.setText(count + "秒");
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending countdown message, so the handler does not touch
        // views after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
