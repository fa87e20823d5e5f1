/*
 * Lists the user's coupons with the same paging scheme as the message screen: a shared page
 * counter, ten rows per request, replace on page 1 and append after that, and a step back on
 * failure. Besides the pull gestures, a MyTicketEvent posted on the default EventBus reloads page
 * 1, which lets other code refresh this list. The activity registers in onCreate and unregisters
 * in onDestroy. Tapping a coupon opens its ticketUrl in a specific installed app's browser
 * activity when UtilBox.checkPackage finds that app, and otherwise in TakeTicketActivity.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.belvoro.tea.adapter.MyTicketAdapter;
import com.belvoro.tea.bean.MyTicketBean;
import com.belvoro.tea.bean.MyTicketEvent;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.OnItemClickListener;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTicketActivity extends BaseActivity {
    @BindView(R.id.myTicketListRv)
    RecyclerView mMyTicketListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.emptyDataIv)
    ImageView emptyDataIv;
    private List<MyTicketBean.DataBeanX.DataBean> list = new ArrayList<>();
    private MyTicketAdapter adapter;
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_ticket;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "我的优惠券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; a closed activity left registered would stay
        // reachable from the bus and keep receiving events.
        EventBus.getDefault().register(this);
        initView();
        UtilBox.showDialog(mContext, "加载中");
        initData();
    }

    /**
     * Reloads from page 1 the same way a pull-down does, replacing the list when the reply
     * arrives, but without showing the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MyTicketEvent event) {
        page = 1;
        initData();
    }

    private void initView() {
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initData();
            }
        });
        adapter = new MyTicketAdapter(mContext, list);
        mMyTicketListRv.setAdapter(adapter);
        // position indexes into list, the same instance the adapter draws, so it points at the
        // tapped coupon as long as list changes are followed by notifyDataSetChanged.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The check picks between the external app and the in-app TakeTicketActivity, so
                // the coupon link opens in either case.
                if (UtilBox.checkPackage(mContext, "com.taobao.taobao")) {
                    // Naming both the package and the activity class makes this an explicit
                    // intent, so the VIEW link goes straight to that activity instead of to any
                    // app that handles the URL.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(list.get(position).getTicketUrl());
                    intent.setData(content_url);
                    //通过setClassName()方法激活淘宝界面中的浏览器页面
                    intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                    //将要跳转的页面展现在我们面前
                    startActivity(intent);
                } else {
                    // Passes the coupon URL as link and the ticket id, turned into a string, as
                    // goodsId.
                    startActivity(new Intent(mContext, TakeTicketActivity.class)
                            .putExtra("link", list.get(position).getTicketUrl())
                            .putExtra("goodsId", list.get(position).getTicketId() + "")
                    );
                }
            }
        });
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // Requests whatever page the gesture or event left in page, with the page size fixed at
        // 10.
        params.put("page", page + "");
        params.put("rows", "10");
        OkHttpUtils.post()
                .url(MyUrl.MY_TICKET)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                        // Undoes the load-more increment. For example, a failed page 3 returns the
                        // counter to 2, and page 1 is never lowered.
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
                        Log.e("我的优惠券", "onResponse: " + response);
                        MyTicketBean bean = JSON.parseObject(response, MyTicketBean.class);
                        if (bean.getCode() == 0) {
                            // Page 1 replaces the list, which covers both the pull-down and the
                            // MyTicketEvent reload. Later pages append.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getData());
                            adapter.notifyDataSetChanged();
                            // The empty image reflects the whole list, so an empty later page
                            // leaves it hidden.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, no further MyTicketEvent is delivered to this activity.
        EventBus.getDefault().unregister(this);
    }
}
