/*
 * Shows one product's details and lets the user redeem its discount. onCreate binds the views,
 * sets up the WebView, then posts the goodsId intent extra to the goods-detail endpoint. On code 0
 * the callback fills in the image, title, prices and sales count, makes the bottom bar visible,
 * renders the HTML detail, and stores the formatted buy money and discount in fields. Tapping buy
 * shows a confirmation built from those two fields; confirming posts goodsId and the stored userId
 * to the buy endpoint, and on success opens TakeTicketActivity with the returned cid and the
 * incoming link extra.
 */
package com.belvoro.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.tea.R;
import com.belvoro.tea.bean.BuyBean;
import com.belvoro.tea.bean.GoodsDetailBean;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.popupwindow.Dialog;
import com.belvoro.tea.utils.Glide.GlideUtil;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class GoodsDetailActivity extends BaseActivity {


    @BindView(R.id.goods_detail_focus_iv)
    ImageView mGoodsDetailFocusIv;
    @BindView(R.id.goods_detail_title)
    TextView mGoodsDetailTitle;
    @BindView(R.id.goods_detail_tprice)
    TextView mGoodsDetailTprice;
    @BindView(R.id.goods_detail_sale_num)
    TextView mGoodsDetailSaleNum;
    @BindView(R.id.goods_detail_discount)
    TextView mGoodsDetailDiscount;
    @BindView(R.id.goods_detail_web)
    WebView mGoodsDetailWeb;
    @BindView(R.id.goods_detail_buy_btn)
    TextView mGoodsDetailBuyBtn;
    @BindView(R.id.goods_detail_nv)
    LinearLayout mGoodsDetailNv;
    /**
     * Both are set only in a successful detail response, using the same UtilBox.ddf formatting as
     * the on-screen text, and are read only to build the buy confirmation message; until then they
     * hold Java's default null.
     */
    private String money;
    private String discount;

    @Override
    public int setBaseView() {
        return R.layout.activity_goods_detail;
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
        // Binding must happen before initWebView and initData, because both use the @BindView
        // fields.
        ButterKnife.bind(this);
        // The WebView settings are applied before the request starts, so they are already in place
        // when showInfo loads the detail HTML.
        initWebView();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The id comes from the launching intent; GoodsListActivity passes it as a string built
        // from the row's goodsId.
        params.put("goodsId", getIntent().getStringExtra("goodsId"));
        OkHttpUtils.post().url(MyUrl.GOODS_DETAIL).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error the failure is reported through UtilBox.TER, the dialog is
                // dismissed, and no view is filled.
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("商品详情", "onResponse: " + response);
                GoodsDetailBean bean = JSON.parseObject(response, GoodsDetailBean.class);
                // Code 0 means success; any other code only toasts the server's msg.
                if (bean.getCode() == 0) {
                    // The bottom bar holding the buy button is made visible only here, after the
                    // data that fills money and discount has arrived.
                    mGoodsDetailNv.setVisibility(View.VISIBLE);
                    GoodsDetailBean.DataBean data = bean.getData();
                    // The focus image path from the server is appended to MyUrl.baseImg to form
                    // the full image URL.
                    GlideUtil.ShowImage(mContext, MyUrl.baseImg + data.getFocusImage(), mGoodsDetailFocusIv);
                    mGoodsDetailTitle.setText(data.getTitle());
                    mGoodsDetailTprice.setText("淘宝价：" + UtilBox.ddf.format(data.gettPrice()) + "元");
                    mGoodsDetailDiscount.setText("可抵扣：" + UtilBox.ddf.format(data.getDiscount()) + "元");
                    mGoodsDetailSaleNum.setText("销量：" + data.getSaleNum() + "件");
                    money = UtilBox.ddf.format(data.getBuyMoney());
                    discount = UtilBox.ddf.format(data.getDiscount());
                    // TextUtils.isEmpty is true for both null and "", so a product without detail
                    // HTML never calls showInfo and the WebView stays blank.
                    if (!TextUtils.isEmpty(data.getDetail())) {
                        UtilBox.showInfo(mGoodsDetailWeb, data.getDetail());
                    }
                } else {
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initWebView() {
        //webview设置
        WebSettings webSettings = mGoodsDetailWeb.getSettings();
        // JavaScript is turned on, and overview mode plus wide viewport scale the page to the
        // screen width; text is then set to the largest preset.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);   // 设置使页面自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);

    }

    /**
     * One handler serves both the back image and the buy button, and it switches on the clicked
     * view's id.
     */
    @OnClick({R.id.goods_detail_back_iv, R.id.goods_detail_buy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_back_iv:
                finish();
                break;
            case R.id.goods_detail_buy_btn:
                // The message reuses the money and discount strings stored by initData; the
                // listener buys with the same goodsId extra that loaded this page.
                new Dialog(mContext, true, "确定", "确认使用" + money + "元兑换此商品的" + discount + "元折扣优惠？",
                        new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                //buy;
                                buyTicket(getIntent().getStringExtra("goodsId"));

                            }
                        });
                break;
        }
    }

    /**
     * userId is read from shared preferences at the moment of purchase, not cached by this
     * activity.
     */
    private void buyTicket(String id) {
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
                        // The server's msg is toasted for every parsed response, whether or not
                        // the purchase succeeded.
                        Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 0) {
                            // The goodsId extra for the next screen is the cid returned by the
                            // purchase, not this page's goodsId; link is forwarded unchanged from
                            // this activity's intent.
                            startActivity(new Intent(mContext, TakeTicketActivity.class)
                                    .putExtra("goodsId", "" + bean.getData().getCid())
                                    .putExtra("link", getIntent().getStringExtra("link")));
                        }
                    }
                });
    }
}
