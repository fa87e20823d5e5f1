/*
 * Fetches a text document from MyUrl.ABOUTS_US and renders it in a WebView through
 * UtilBox.showInfo. The caller's "type" intent extra drives both the request parameter and the
 * title. The value "1" selects one title, and any other value selects the other, including a
 * missing extra. The response message is shown as a toast when the code is not 0.
 */
package com.belvoro.tea.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.tea.R;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class BannerDetailActivity extends BaseActivity {
    @BindView(R.id.banner_detail_web)
    WebView mBannerDetailWeb;

    @Override
    public int setBaseView() {
        return R.layout.activity_banner_detail;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        // Calling equals on the literal avoids a NullPointerException when the extra is absent.
        return "1".equals(getIntent().getStringExtra("type")) ? "用户协议" : "关于我们";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        UtilBox.showDialog(mContext, "加载中");
        HashMap<String, String> params = new HashMap<>();
        params.put("type", getIntent().getStringExtra("type"));
        OkHttpUtils.post().url(MyUrl.ABOUTS_US).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("协议", "onResponse: " + response);
                // Parsed as a loose JSONObject: "data" holds the content and "msg" the error text.
                // getIntValue yields 0 when "code" is absent, which takes the same branch as
                // success.
                JSONObject bean = JSON.parseObject(response);
                if (bean.getIntValue("code") == 0) {
                    UtilBox.showInfo(mBannerDetailWeb, bean.getString("data"));
                } else {
                    Toast.makeText(mContext, bean.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
