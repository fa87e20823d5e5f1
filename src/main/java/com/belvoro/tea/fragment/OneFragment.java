/*
 * Shows the home screen: a rotating banner, a category grid and a paged goods list, all filled
 * from one HOME_LIST response. onCreateView binds the views, sets up the adapters and refresh
 * listeners in initView, then loads page 1 through initData. Pull-down reloads page 1 and pull-up
 * asks for the next page, and page steps back when a load fails. Goods taps open details or, after
 * a confirm dialog, call buyTicket, which opens the returned link in the Taobao app when it is
 * installed and in TakeTicketActivity otherwise. When a phone number is saved, its province and
 * city are looked up and posted to the server.
 */
package com.belvoro.tea.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.tea.R;
import com.belvoro.tea.activity.AllTypeActivity;
import com.belvoro.tea.activity.GoodsDetailActivity;
import com.belvoro.tea.activity.GoodsListActivity;
import com.belvoro.tea.activity.TakeTicketActivity;
import com.belvoro.tea.adapter.HomeListdapter;
import com.belvoro.tea.adapter.TypeAdapter;
import com.belvoro.tea.bean.AllTypeBean;
import com.belvoro.tea.bean.BannerBean;
import com.belvoro.tea.bean.BuyBean;
import com.belvoro.tea.bean.HomeBean;
import com.belvoro.tea.bean.PhoneQueryBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.popupwindow.Dialog;
import com.belvoro.tea.utils.BannerHolder;
import com.belvoro.tea.utils.OnItemClickListener;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OneFragment extends Fragment {
    @BindView(R.id.home_banner)
    ConvenientBanner mHomeBanner;
    @BindView(R.id.home_type_rv)
    RecyclerView mHomeTypeRv;
    @BindView(R.id.home_goods_rv)
    RecyclerView mHomeGoodsRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    Unbinder unbinder;


    /**
     * These lists are handed to the adapters and the banner by reference, so initData changes them
     * in place and then notifies. Assigning new lists would leave the adapters showing the old
     * ones.
     */
    private List<HomeBean.DataBean.GoodsListBean> list = new ArrayList<>();
    private List<BannerBean> banners = new ArrayList<>();
    private List<AllTypeBean.DataBeanX.DataBean> type = new ArrayList<>();
    private HomeListdapter mHomeListdapter;
    private TypeAdapter typeAdapter;
    private Context mContext;
    /**
     * Page number sent to HOME_LIST. It is raised before a load-more request and lowered again
     * when that request fails, so the same page is retried.
     */
    private int page = 1;
    /**
     * Set once the expiry dialogs have been shown, so later refreshes in this fragment instance
     * don't show them again.
     */
    private boolean isShow;
    /**
     * Banner turning interval in milliseconds. initData overwrites it from the server before each
     * initBanner call.
     */
    private int changeTime = 3000;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for adapters, dialogs, intents and toasts, including those raised from network
        // callbacks.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // Binding must come first, because initView and the callbacks use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        page = 1;
        initData();
        // The location lookup runs only when a phone number has been saved.
        if(!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("phone"))){
            initPhoneQuery();
        }
        return view;
    }

    private void initPhoneQuery() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("tel", SharedPreferenceUtil.getStringData("phone"));
        OkHttpUtils.get()
                .url("http://mobsec-dianhua.baidu.com/dianhua_api/open/location?tel=" + SharedPreferenceUtil.getStringData("phone"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
                Log.e("查询号码", "onResponse: "+e.toString() );
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("查询号码", "onResponse: "+response );
                try {
                    // The service's JSON uses the phone number itself as a key, and replacing it
                    // with "Data" gives a fixed name that PhoneQueryBean can map. Any missing part
                    // of the getter chain, such as an empty area list, throws and lands in the
                    // catch below.
                    PhoneQueryBean phoneQueryBean = JSON.parseObject(response.replaceAll(SharedPreferenceUtil.getStringData("phone"),"Data"), PhoneQueryBean.class);
                    if (phoneQueryBean.getResponseHeader().getStatus()==200){
                        String province = phoneQueryBean.getResponse().getData().getDetail().getProvince();
                        // Only the first area entry's city is used.
                        String city = phoneQueryBean.getResponse().getData().getDetail().getArea().get(0).getCity();

                        setAddress(province,city);
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "获取手机号码归属地失败！", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Posts the looked-up province and city together with the user id. The reply is only logged.
     */
    private void setAddress(String province, String city) {

        HashMap<String, String> params=new HashMap<>();
        params.put("province",province);
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("city",city);
        OkHttpUtils.post().url(MyUrl.PHONE_ADDRESS).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("设置号码归属地", "onError: "+e.toString() );
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("设置号码归属地", "onResponse: "+response );
            }
        });
    }

    private void initView() {
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));
        // Both paths reuse initData. onRefresh resets to page 1 so the reply replaces the goods
        // list, and onLoadMore moves to the next page so the reply is appended.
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
        mHomeTypeRv.setNestedScrollingEnabled(false);
        mHomeGoodsRv.setNestedScrollingEnabled(false);
        mHomeTypeRv.setFocusable(false);
        mHomeGoodsRv.setFocusable(false);
        // Four columns. Because initData caps the grid at eight entries, this gives at most two
        // rows.
        mHomeTypeRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        typeAdapter = new TypeAdapter(mContext, type);
        mHomeTypeRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // An id of -1 marks the extra "more" entry that initData adds when there are over
                // eight categories, and it opens the full category screen. Other entries open a
                // goods list, passing their typeId as a string and the category name.
                if (type.get(position).getId() == -1) {
                    startActivity(new Intent(mContext, AllTypeActivity.class));
                } else {
                    startActivity(new Intent(mContext, GoodsListActivity.class).
                            putExtra("id", type.get(position).getTypeId() + "").
                            putExtra("name", type.get(position).getType()));
                }
            }
        });

        mHomeListdapter = new HomeListdapter(mContext, list);
        mHomeGoodsRv.setAdapter(mHomeListdapter);
        mHomeListdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // One listener serves both the row and its exchange button, so the clicked view's
                // id picks the action.
                switch (v.getId()) {
                    case R.id.item_home_goods_rl:
                        // A row tap opens the detail screen with the goods id as a string and its
                        // ticket link.
                        startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("goodsId", list.get(position).getGoodsId() + "").putExtra("link", list.get(position).getTicketUrl()));
                        break;
                    case R.id.item_home_goods_change_btn:
                        // The confirm text shows the price and the discount formatted with
                        // UtilBox.ddf. buyTicket runs from the dialog's click callback.
                        new Dialog(mContext, true, "确定", "确认使用" + UtilBox.ddf.format(list.get(position).getBuyMoney()) + "元兑换此商品的" + UtilBox.ddf.format(list.get(position).getDiscount()) + "元折扣优惠？", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyTicket(list.get(position).getGoodsId() + "", list.get(position).getTicketUrl());
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Buys the coupon for one goods item and then opens its link. The server's message is toasted
     * whatever the code, and navigation happens only on code 0.
     */
    private void buyTicket(final String goodsId, final String link) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.BUY_TICKET).params(params).build().execute(new StringCallback() {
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
                // isAdded guards startActivity, which needs the fragment to be attached when a
                // late reply arrives.
                if (bean.getCode() == 0 && isAdded()) {
                    // When the Taobao app is installed, the link goes straight to its browser
                    // activity by explicit class name. Otherwise the in-app TakeTicketActivity
                    // opens it, with the returned cid passed as goodsId.
                    if (UtilBox.checkPackage(mContext, "com.taobao.taobao")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(link);
                        intent.setData(uri);
                        intent.setClassName("com.taobao.taobao",
                                "com.taobao.browser.BrowserActivity");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(mContext, TakeTicketActivity.class).putExtra("link", link).putExtra("goodsId", "" + bean.getData().getCid()));
                    }
                }

            }
        });
    }

    /**
     * Requests one page of ten goods plus the banners, categories and expiry notices. The same
     * call serves first load, refresh and load-more.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("page", "" + page);
        params.put("rows", "10");
        OkHttpUtils.post().url(MyUrl.HOME_LIST).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
                // The views may already be unbound by onDestroyView when the reply arrives, hence
                // the null check. Both finish calls run because the request may have come from
                // either gesture.
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    mRefresh.finishRefreshing();
                }
                // Undoes the load-more increment: if loading page 3 fails, page returns to 2 and
                // the next pull-up asks for page 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                Log.e("首页数据", "onResponse: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                if (mRefresh != null) {
                    mRefresh.finishLoadmore();
                    mRefresh.finishRefreshing();
                }
                Log.e("首页数据", "onResponse: " + response);
                HomeBean bean = JSON.parseObject(response, HomeBean.class);
                // A null banner means the views were unbound, so the reply is dropped.
                if (bean.getCode() == 0 && mHomeBanner != null) {
                    // Banners and categories come with every page and are rebuilt each time, while
                    // goods are cleared only on page 1. Page 2 therefore appends to the goods from
                    // page 1.
                    banners.clear();
                    type.clear();
                    if (page == 1) {
                        list.clear();
                    }
                    HomeBean.DataBean data = bean.getData();

                    // Expiry notices appear only when hasTimeOut is 0, and only once per fragment
                    // instance. One dialog is created per entry, with true passed only for the
                    // first.
                    if (data.getHasTimeOut() == 0 && !isShow) {
                        isShow = true;
                        for (int i = 0; i < data.getYou().size(); i++) {
                            new Dialog(mContext, i == 0, "", UtilBox.ddf.format(data.getYou().get(i).getTimeOutMoney()) + "元代金券余额即将到期，请尽快使用", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        }
                    }

                    // changeTime arrives in seconds, so "5" becomes 5000 ms. It must be set before
                    // initBanner reads it.
                    changeTime = Integer.valueOf(data.getChangeTime()) * 1000;

                    for (HomeBean.DataBean.BannerBean bannerBean1 : data.getBanner()) {
                        BannerBean bannerBean = new BannerBean();

                        bannerBean.setImgUrl(bannerBean1.getImagrUrl());
                        bannerBean.setId(bannerBean1.getId() + "");
                        bannerBean.setType(bannerBean1.getType());
                        bannerBean.setLink(bannerBean1.getLink());
                        banners.add(bannerBean);
                    }
                    initBanner();

                    // With over eight categories, the first seven are kept and an eighth "更多"
                    // entry is appended, with id -1 and a local icon resource id as its image. For
                    // example, 12 categories show as 7 plus "more". Eight or fewer are all copied
                    // as they are.
                    if (data.getTypeList().size() > 8) {
                        for (int i = 0; i < 7; i++) {
                            AllTypeBean.DataBeanX.DataBean typeBean = new AllTypeBean.DataBeanX.DataBean();
                            typeBean.setId(data.getTypeList().get(i).getId());
                            typeBean.setImage(data.getTypeList().get(i).getImage());
                            typeBean.setType(data.getTypeList().get(i).getType());
                            typeBean.setTypeId(data.getTypeList().get(i).getTypeId());
                            type.add(typeBean);
                        }
                        AllTypeBean.DataBeanX.DataBean typeBean = new AllTypeBean.DataBeanX.DataBean();
                        typeBean.setId(-1);
                        typeBean.setImage(R.mipmap.icon_gd + "");
                        typeBean.setType("更多");
                        typeBean.setTypeId(0);
                        type.add(typeBean);
                    } else {
                        for (int i = 0; i < data.getTypeList().size(); i++) {
                            AllTypeBean.DataBeanX.DataBean typeBean = new AllTypeBean.DataBeanX.DataBean();
                            typeBean.setId(data.getTypeList().get(i).getId());
                            typeBean.setImage(data.getTypeList().get(i).getImage());
                            typeBean.setType(data.getTypeList().get(i).getType());
                            typeBean.setTypeId(data.getTypeList().get(i).getTypeId());
                            type.add(typeBean);
                        }
                    }
                    list.addAll(data.getGoodsList());
                    typeAdapter.notifyDataSetChanged();
                    mHomeListdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Rebuilds the banner pages from banners and restarts turning at changeTime. Taps open
     * TakeTicketActivity with type 1, and only for banners with a non-empty link.
     */
    private void initBanner() {
        mHomeBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder();
            }
        }, banners)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.banner_white, R.drawable.banner_theme})
                .startTurning(changeTime)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (!TextUtils.isEmpty(banners.get(position).getLink())) {
                            startActivity(new Intent(mContext, TakeTicketActivity.class).putExtra("type",1).putExtra("link", banners.get(position).getLink()));
                        }
                    }
                });
        // Looping is turned on only with two or more banners.
        mHomeBanner.setCanLoop(banners.size() > 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; late network callbacks check mRefresh and
        // mHomeBanner for this.
        unbinder.unbind();
    }
}
