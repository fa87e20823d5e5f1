/*
 * Lets a logged-in user change their password. Three fields are checked locally, then the stored
 * userId and the old and new passwords are posted to MyUrl.MODIFY_PWD. The screen closes when the
 * server answers with code 0. The server's message is toasted on every parsed reply, so failure
 * reasons come from the server text.
 */
package com.belvoro.tea.activity;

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
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.modify_pwd_old_et)
    EditText mModifyPwdOldEt;
    @BindView(R.id.modify_pwd_new_et)
    EditText mModifyPwdNewEt;
    @BindView(R.id.modify_pwd_again_et)
    EditText mModifyPwdAgainEt;
    @BindView(R.id.modify_pwd_sure_btn)
    TextView mModifyPwdSureBtn;

    @Override
    public int setBaseView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "修改密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.modify_pwd_sure_btn)
    public void onViewClicked() {
        // Checks stop at the first failing rule, in this order: old password empty, new password
        // empty, new password rejected by UtilBox.isPsw, then confirmation mismatch. The old
        // password is only checked for emptiness. All values are trimmed, so "abc123 " and
        // "abc123" count as equal.
        if (TextUtils.isEmpty(mModifyPwdOldEt.getText().toString().trim())) {
            Toast.makeText(mContext, "原密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mModifyPwdNewEt.getText().toString().trim())) {
            Toast.makeText(mContext, "新密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!UtilBox.isPsw(mModifyPwdNewEt.getText().toString().trim())) {
            Toast.makeText(mContext, "密码为6-20位字母、数字和特殊字符组合", Toast.LENGTH_SHORT).show();
        } else if (!mModifyPwdAgainEt.getText().toString().trim().equals(mModifyPwdNewEt.getText().toString().trim())) {
            Toast.makeText(mContext, "两次输入密码不一致，请重新设置", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> params = new HashMap<>();
            // Reads the id that LoginActivity saved under the same key.
            params.put("userId", SharedPreferenceUtil.getStringData("userId"));
            params.put("oldPwd", mModifyPwdOldEt.getText().toString().trim());
            params.put("newPwd", mModifyPwdNewEt.getText().toString().trim());
            OkHttpUtils.post()
                    .url(MyUrl.MODIFY_PWD)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            UtilBox.TER(mContext);
                            UtilBox.dismissDialog();
                        }

                        @Override
                        public void onResponse(String response) {
                            UtilBox.dismissDialog();
                            Log.e("修改登录密码", "onResponse: " + response);
                            // Parsed as BaseBean, which carries only a code and a message, and
                            // code 0 means success.
                            BaseBean bean = JSON.parseObject(response, BaseBean.class);
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            if (bean.getCode() == 0) {
                                // On any other code the screen stays open so the user can correct
                                // the fields and try again.
                                finish();
                            }
                        }
                    });
        }
    }
}
