/*
 * Shows a web page from the intent and, in most entries, posts the ticket id to
 * MyUrl.SURE_TAKE_SUCCESS. onCreate builds a WebView in code, loads the "link" extra and copies
 * each page title into the header. The post is sent only when the "type" extra is not 1 and
 * "goodsId" is non-empty. A reply code of 0 posts a MyTicketEvent on EventBus. onDestroy detaches
 * and destroys the WebView.
 */
package com.belvoro.tea.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.tea.R;
import com.belvoro.tea.bean.BaseBean;
import com.belvoro.tea.bean.MyTicketEvent;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TakeTicketActivity extends BaseActivity {
    @BindView(R.id.webViewBox)
    LinearLayout mWebViewBox;
    @BindView(R.id.take_ticket_title)
    TextView mTakeTicketTitle;
    /**
     * Built in onCreate rather than declared in the layout, and owned by this activity, so
     * onDestroy must release it.
     */
    private WebView mWebView;

    @Override
    public int setBaseView() {
        return R.layout.activity_take_ticket;
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Created from the application context and added to mWebViewBox with MATCH_PARENT in both
        // directions to fill it.
        mWebView = new WebView(getApplicationContext());
        mWebViewBox.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The header text follows whatever title each loaded page reports.
                mTakeTicketTitle.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("link"));
        String ticketId = getIntent().getStringExtra("goodsId");
        // A missing "type" extra defaults to 0 and still triggers the post. For example, type 1
        // with goodsId "12" skips the post, while an absent type with "12" sends it.
        if (getIntent().getIntExtra("type", 0) != 1 && !TextUtils.isEmpty(ticketId)) {
            sureTake(ticketId);
        }
    }

    private void sureTake(String ticketId) {
        HashMap<String, String> params = new HashMap<>();
        // userId is read from stored preferences, and cid is the goodsId extra passed in.
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("cid", ticketId);
        OkHttpUtils.post().url(MyUrl.SURE_TAKE_SUCCESS).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("确认领取", "onError: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                Log.e("确认领取", "onResponse: " + response);
                // Only code 0 broadcasts MyTicketEvent. Other codes and network errors are only
                // logged.
                if (JSON.parseObject(response, BaseBean.class).getCode() == 0) {
                    EventBus.getDefault().post(new MyTicketEvent());
                }
            }
        });
    }

    @OnClick(R.id.take_ticket_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy() is called, and super.onDestroy
        // runs last.
        mWebViewBox.removeAllViews();
        mWebView.destroy();
        super.onDestroy();
    }
}
