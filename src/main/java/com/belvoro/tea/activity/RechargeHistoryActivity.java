/*
 * Paged list of the user's recharge records, ten rows per request, in a TwinklingRefreshLayout.
 * Pull-to-refresh resets page to 1; load-more increments it. Both call initData, which replaces
 * the shared list on page 1 and appends on later pages. The adapter holds that same list and is
 * notified after each change. On failure the page counter is rolled back, so the next load-more
 * asks for the same page again.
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
import com.belvoro.tea.adapter.RechargeHistoryAdapter;
import com.belvoro.tea.bean.RechargeHistoryBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeHistoryActivity extends BaseActivity {

    @BindView(R.id.recharge_history_list_rv)
    RecyclerView mRechargeHistoryListRv;
    private RechargeHistoryAdapter adapter;
    /**
     * The same list instance is handed to the adapter. It is only cleared and appended, never
     * reassigned, so the adapter keeps seeing the updates.
     */
    private List<RechargeHistoryBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * One-based page number, shared between the refresh callbacks and initData.
     */
    private int page = 1;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyDataIv)
    ImageView emptyDataIv;

    @Override
    public int setBaseView() {
        return R.layout.activity_recharge_history;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "充值记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always restarts from the first page, and the response handler then
                // clears the old rows.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request, so a failed load has to undo it.
                page++;
                initData();
            }
        });
        adapter = new RechargeHistoryAdapter(mContext, list);
        mRechargeHistoryListRv.setAdapter(adapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        // Page size is fixed at 10 rows per request.
        map.put("rows", "10");
        OkHttpUtils.post()
                .url(MyUrl.RECHARGE_HISTORY)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                        // Both indicators are stopped, since this callback cannot tell whether a
                        // refresh or a load-more started the request.
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                        // Example: a load-more moves page from 2 to 3 and fails, so page returns
                        // to 2 and the next load-more requests 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                        Log.e("充值记录", "onResponse: " + response);
                        RechargeHistoryBean bean = JSON.parseObject(response, RechargeHistoryBean.class);
                        if (bean.getCode() == 0) {
                            // Page 1 replaces the contents, while later pages are appended after
                            // the existing rows.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getData());
                            adapter.notifyDataSetChanged();

                            // The empty image depends on the whole list, so it shows only when
                            // page 1 returned no rows.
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
