/*
 * Shows the current user's messages in a paged, pull-to-refresh list. The page field is shared
 * state: onCreate loads page 1, a pull-down resets it to 1, a pull-up increments it, and initData
 * requests whatever page currently holds, ten rows at a time. The response callback clears list on
 * page 1 and appends otherwise, then notifies MsgAdapter, which was given this same list instance.
 * When a request or a page fails, the counter is stepped back so the next load-more asks for the
 * same page again.
 */
package com.belvoro.tea.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.tea.R;
import com.belvoro.tea.adapter.MsgAdapter;
import com.belvoro.tea.bean.MsgListBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgActivity extends BaseActivity {
    @BindView(R.id.msg_list_rv)
    RecyclerView mMsgListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyDataIv)
    ImageView emptyDataIv;
    private List<MsgListBean.DataBeanX.DataBean> list = new ArrayList<>();
    private MsgAdapter adapter;
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_msg;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        // The blocking dialog is shown only for the first load; later loads rely on the refresh
        // layout's own header and footer animations.
        UtilBox.showDialog(mContext, "加载中");
        initData();
    }

    private void initView() {
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the response handler replace the list instead of appending
                // to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page advances before the request is sent, and both callbacks undo the step
                // if that page fails.
                page++;
                initData();
            }
        });
        // The adapter holds this exact list object, so clear and addAll on list followed by
        // notifyDataSetChanged are what update the screen. Assigning a new list to the field would
        // leave the adapter showing the old one.
        adapter = new MsgAdapter(mContext, list);
        mMsgListRv.setAdapter(adapter);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("page", page + "");
        // Page size is fixed at 10 rows per request.
        params.put("rows", "10");
        OkHttpUtils.post()
                .url(MyUrl.MSG_LIST)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                        // The null check covers a reply that arrives after the bound view fields
                        // have been cleared.
                        if (mRefresh!=null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                        // Undoes the increment from onLoadMore. For example, a pull-up from page 2
                        // sets page to 3, and a failure brings it back to 2. Page 1 is never
                        // lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        if (mRefresh!=null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                        Log.e("消息列表", "onResponse: " + response);
                        MsgListBean bean = JSON.parseObject(response, MsgListBean.class);
                        if (bean.getCode() == 0) {
                            // Page 1 replaces the contents and any later page appends. After two
                            // full pages the list holds twenty items.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getData());
                            adapter.notifyDataSetChanged();
                            // The empty image depends on the whole list, not on the last page, so
                            // a later page that brings no items leaves it hidden.
                            if (list.size() == 0) {
                                emptyDataIv.setVisibility(View.VISIBLE);
                            } else {
                                emptyDataIv.setVisibility(View.GONE);
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
