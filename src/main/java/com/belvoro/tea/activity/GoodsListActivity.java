/*
 * Lists the products of one category with pull-to-refresh and load-more paging, and lets the user
 * redeem a product's discount straight from the list. initData posts typeId, the current page and
 * a row count of 10 to the goods-list endpoint. Each result row is copied into the HomeBean goods
 * type so HomeListdapter can show it; page 1 replaces the list and later pages append to it. The
 * page counter is shared by the refresh listener and both callbacks, which roll it back when a
 * later page fails. Tapping a row opens GoodsDetailActivity, and the redeem button confirms and
 * then buys, as GoodsDetailActivity does.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.tea.R;
import com.belvoro.tea.adapter.HomeListdapter;
import com.belvoro.tea.bean.BuyBean;
import com.belvoro.tea.bean.GoodsListBean;
import com.belvoro.tea.bean.HomeBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.popupwindow.Dialog;
import com.belvoro.tea.utils.OnItemClickListener;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.goodsListRv)
    RecyclerView mGoodsListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    private HomeListdapter mAdapter;
    /**
     * This is the same instance handed to HomeListdapter in initView; initData changes it in place
     * and then calls notifyDataSetChanged, and the click handlers index into it by adapter
     * position.
     */
    private List<HomeBean.DataBean.GoodsListBean> list = new ArrayList<>();
    @BindView(R.id.emptyDataIv)
    ImageView emptyDataIv;

    @Override
    public int setBaseView() {
        return R.layout.activity_goods_list;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "列表";
    }

    /**
     * A page index starting at 1 and sent to the server; refresh resets it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The bar title comes from the "name" extra of the launching intent.
        setTitle(getIntent().getStringExtra("name"));
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Returning to page 1 makes the response clear the list before adding rows, so a
                // refresh replaces the content instead of appending to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is incremented before the request and the callbacks undo it on failure;
                // for example, a failed load from page 2 to 3 leaves page at 2, so the next
                // load-more asks for 3 again.
                page++;
                initData();
            }
        });
        mAdapter = new HomeListdapter(mContext, list);
        mGoodsListRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    // Tapping the row opens details, passing goodsId as a string and ticketUrl as
                    // the link that the detail screen later forwards after a purchase.
                    case R.id.item_home_goods_rl:
                        startActivity(new Intent(mContext, GoodsDetailActivity.class)
                                .putExtra("goodsId", "" + list.get(position).getGoodsId())
                                .putExtra("link", list.get(position).getTicketUrl()));
                        break;
                    // The redeem button skips the detail screen; the amounts in the confirmation
                    // are formatted with ddf directly from the row.
                    case R.id.item_home_goods_change_btn:
                        //buy
                        new Dialog(mContext, true, "确定", "确认使用"
                                + UtilBox.ddf.format(list.get(position).getBuyMoney())
                                + "元兑换此商品的" +
                                UtilBox.ddf.format(list.get(position).getDiscount()) + "元折扣优惠？",
                                new Dialog.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // position is final and the list is read again when the
                                        // user confirms, so the row found at that index at that
                                        // moment is the one bought.
                                        buyTicket("" + list.get(position).getGoodsId(),
                                                list.get(position).getTicketUrl());
                                    }
                                });
                        break;
                }
            }
        });
    }

    /**
     * link is final so that the async callback can forward it to TakeTicketActivity.
     */
    private void buyTicket(String id, final String link) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", id);
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post()
                .url(MyUrl.BUY_TICKET)
                .params(map)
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
                        Log.e("购买", "onResponse: " + response);
                        BuyBean bean = JSON.parseObject(response, BuyBean.class);
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 0) {
                            // The cid returned by the purchase becomes the goodsId extra, and link
                            // is the row's ticketUrl.
                            startActivity(new Intent(mContext, TakeTicketActivity.class)
                                    .putExtra("goodsId", "" + bean.getData().getCid())
                                    .putExtra("link", link));
                        }
                    }
                });
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The category id comes from the "id" extra of the launching intent.
        params.put("typeId", getIntent().getStringExtra("id"));
        params.put("page", "" + page);
        // The page size is fixed at 10 rows per request.
        params.put("rows", "10");
        OkHttpUtils.post().url(MyUrl.GOODS_LIST).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
                // Both indicators are stopped because the request may have come from a refresh, a
                // load-more, or the first load.
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    mRefresh.finishRefreshing();
                }
                // A failed load-more is rolled back so the same page is asked for next time; page
                // 1 is never decremented.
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
                Log.e("商品列表", "onResponse: " + response);
                GoodsListBean bean = JSON.parseObject(response, GoodsListBean.class);
                if (bean.getCode() == 0) {
                    // Page 1 replaces the current rows; for example, a refresh with 25 rows
                    // showing clears them and then adds up to 10 new ones.
                    if (page == 1) {
                        list.clear();
                    }
                    for (GoodsListBean.DataBeanX.DataBean b : bean.getData().getData()) {
                        // Each server row is copied into the HomeBean goods type that the adapter
                        // takes; only these eight fields carry over.
                        HomeBean.DataBean.GoodsListBean goodsListBean = new HomeBean.DataBean.GoodsListBean();
                        goodsListBean.setTitle(b.getTitle());
                        goodsListBean.setImageUrl(b.getImageUrl());
                        goodsListBean.setSaleNum(b.getSaleNum());
                        goodsListBean.setTPrice(b.gettPrice());
                        goodsListBean.setBuyMoney(b.getBuyMoney());
                        goodsListBean.setDiscount(b.getDiscount());
                        goodsListBean.setGoodsId(b.getGoodsId());
                        goodsListBean.setTicketUrl(b.getTicketUrl());
                        list.add(goodsListBean);
                    }
                    // The empty image depends on the whole list, not the latest page, so an empty
                    // later page keeps the earlier rows and the image stays hidden.
                    if (list.size() == 0) {
                        emptyDataIv.setVisibility(View.VISIBLE);
                    } else {
                        emptyDataIv.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }
}
