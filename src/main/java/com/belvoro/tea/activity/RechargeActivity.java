/*
 * Recharge screen. It shows the phone number passed in the "phone" extra and submits the trimmed
 * card number and password, with the stored userId, to the recharge endpoint. The commit button
 * stays disabled while a request is in flight. A success code broadcasts MyCenterEvent and closes
 * the screen; an error or failure code re-enables the button. The title bar's extra text opens the
 * recharge history.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.tea.R;
import com.belvoro.tea.bean.BaseBean;
import com.belvoro.tea.bean.MyCenterEvent;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.recharge_phone_tv)
    TextView mRechargePhoneTv;
    @BindView(R.id.recharge_code_et)
    EditText mRechargeCodeEt;
    @BindView(R.id.recharge_pwd_et)
    EditText mRechargePwdEt;
    @BindView(R.id.recharge_commit_btn)
    TextView mRechargeCommitBtn;

    @Override
    public int setBaseView() {
        return R.layout.activity_recharge;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "充值";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Adds a text action to the title bar, whose taps reach moretextListener below.
        setMoreText("充值记录");

        mRechargePhoneTv.setText(getIntent().getStringExtra("phone"));
    }

    @OnClick(R.id.recharge_commit_btn)
    public void onViewClicked() {
        // Validates in order, card number before password, so only the first empty field is
        // reported.
        if (TextUtils.isEmpty(mRechargeCodeEt.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入充值卡卡号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mRechargePwdEt.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入充值卡密码", Toast.LENGTH_SHORT).show();
        } else {
            // Disabling before the request blocks a double submission. It is re-enabled in onError
            // and on a non-zero code, but not on success, because the activity finishes.
            mRechargeCommitBtn.setEnabled(false);
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPreferenceUtil.getStringData("userId"));
            map.put("code", mRechargeCodeEt.getText().toString().trim());
            map.put("password", mRechargePwdEt.getText().toString().trim());
            OkHttpUtils.post()
                    .url(MyUrl.RECHARGE)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            UtilBox.TER(mContext);
                            UtilBox.dismissDialog();
                            mRechargeCommitBtn.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response) {
                            UtilBox.dismissDialog();
                            Log.e("充值", "onResponse: " + response);
                            BaseBean bean = JSON.parseObject(response, BaseBean.class);
                            // The server message is shown whether or not the recharge succeeded.
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            if (bean.getCode() == 0) {
                                // Notifies subscribers, such as a balance display, that account
                                // data changed.
                                EventBus.getDefault().post(new MyCenterEvent());
                                finish();
                            } else {
                                mRechargeCommitBtn.setEnabled(true);
                            }
                        }
                    });
        }
    }

    @Override
    public void moretextListener() {
        // Keeps the base class handling before opening the history list.
        super.moretextListener();
        startActivity(new Intent(mContext, RechargeHistoryActivity.class));
    }
}
