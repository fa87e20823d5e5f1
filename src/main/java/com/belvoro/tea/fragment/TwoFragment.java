/*
 * Shows the signed-in user's personal center and keeps it current from the server. Each refresh
 * posts the saved userId to the MY_CENTER endpoint and parses the JSON reply into MyCenterBean.
 * When the code is 0 and the views are still bound, it fills in the avatar, name, phone, ticket
 * count and balance, and caches four strings for later clicks. Refreshes run when the view is
 * created, when the hidden state changes, and on each MyCenterEvent posted to the default
 * EventBus. Clicks open other screens, passing the shown phone or the cached strings as extras, or
 * dial the cached service number.
 */
package com.belvoro.tea.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.belvoro.tea.R;
import com.belvoro.tea.activity.InviteActivity;
import com.belvoro.tea.activity.MsgActivity;
import com.belvoro.tea.activity.MyTicketActivity;
import com.belvoro.tea.activity.NoInstallTaobaoActivity;
import com.belvoro.tea.activity.PersonInfoActivity;
import com.belvoro.tea.activity.RechargeActivity;
import com.belvoro.tea.activity.SettingActivity;
import com.belvoro.tea.bean.MyCenterBean;
import com.belvoro.tea.bean.MyCenterEvent;
import com.belvoro.tea.http.MyUrl;
import com.belvoro.tea.utils.Glide.GlideUtil;
import com.belvoro.tea.utils.SharedPreferenceUtil;
import com.belvoro.tea.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoFragment extends Fragment {


    @BindView(R.id.mine_msg_btn)
    ImageView mMineMsgBtn;
    @BindView(R.id.mine_shop_car_btn)
    TextView mMineShopCarBtn;
    @BindView(R.id.mine_order_btn)
    TextView mMineOrderBtn;
    @BindView(R.id.mine_info_ll)
    LinearLayout mMineInfoLl;
    @BindView(R.id.my_center_head_iv)
    ImageView mMyCenterHeadIv;
    @BindView(R.id.my_center_nickname)
    TextView mMyCenterNickname;
    @BindView(R.id.my_center_phone_tv)
    TextView mMyCenterPhoneTv;
    @BindView(R.id.mine_recharge_btn)
    TextView mMineRechargeBtn;
    @BindView(R.id.mine_my_ticket_ll)
    LinearLayout mMineMyTicketLl;
    @BindView(R.id.mine_invite_ll)
    LinearLayout mMineInviteLl;
    @BindView(R.id.mine_server_ll)
    LinearLayout mMineServerLl;
    @BindView(R.id.mine_setting_ll)
    LinearLayout mMineSettingLl;
    @BindView(R.id.my_center_ticket_num_tv)
    TextView mMyCenterTicketNumTv;
    @BindView(R.id.mine_money_tv)
    TextView mMineMoneyTv;
    Unbinder unbinder;
    private Context mContext;
    /**
     * These are filled from the last successful refresh and stay empty until then, so a click
     * before the first reply passes empty strings to the invite, service and settings actions.
     */
    private String serverPhone = "";
    private String qrCode = "";
    private String version = "";
    private String versionUrl = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the network callbacks and click handlers, which need a Context outside the
        // lifecycle methods.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        // Binding has to come before initData because the response callback writes into these
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so each created view
        // has one subscription; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This refreshes whatever the new hidden value is, so each hide and each show sends a
        // request.
        initData();
    }

    /**
     * Delivered on the main thread, so the refresh starts from the UI thread; any code that posts
     * a MyCenterEvent forces a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MyCenterEvent event) {
        initData();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.MY_CENTER).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the code only shows a notice and closes the loading dialog; the views
                // and cached strings keep their previous values.
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                // The dialog is closed before parsing, so it also goes away when the code is not
                // 0.
                UtilBox.dismissDialog();
                Log.e("个人中心", "onResponse: " + response);
                MyCenterBean myCenterBean = JSON.parseObject(response, MyCenterBean.class);
                // Checking a bound view for null skips replies that arrive after onDestroyView,
                // because unbinding clears the bound fields.
                if (myCenterBean.getCode() == 0 && mMyCenterHeadIv != null) {
                    MyCenterBean.DataBean data = myCenterBean.getData();
                    // headUrl is appended to baseImg, so the server's value is treated as a path
                    // under that base.
                    GlideUtil.ShowCircleImg(mContext, MyUrl.baseImg + data.getHeadUrl(), mMyCenterHeadIv);
                    mMyCenterNickname.setText(data.getNickname());
                    mMyCenterPhoneTv.setText(data.getPhone());
                    // The message button is selected exactly when hasMsg equals 0.
                    mMineMsgBtn.setSelected(data.getHasMsg() == 0);
                    // Adds a count suffix, e.g. a ticketNum of 3 is shown as "3张".
                    mMyCenterTicketNumTv.setText(data.getTicketNum() + "张");
                    mMineMoneyTv.setText(UtilBox.ddf.format(data.getMoney()));
                    serverPhone = data.getServerPhone();
                    qrCode = data.getQrCodeImage();
                    version = data.getVersionCode();
                    versionUrl = data.getUpdateUrl();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, which the null check in onResponse relies on;
        // unregistering stops MyCenterEvent refreshes for the destroyed view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * One handler for all nine clickable views, chosen by view id.
     */
    @OnClick({R.id.mine_msg_btn, R.id.mine_info_ll, R.id.mine_recharge_btn, R.id.mine_order_btn, R.id.mine_shop_car_btn, R.id.mine_my_ticket_ll, R.id.mine_invite_ll, R.id.mine_server_ll, R.id.mine_setting_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_msg_btn: {
                startActivity(new Intent(mContext, MsgActivity.class));
                break;
            }
            case R.id.mine_info_ll: {
                startActivity(new Intent(mContext, PersonInfoActivity.class));
                break;
            }
            case R.id.mine_recharge_btn: {
                // The phone is read from the displayed text, so it is the value from the last
                // successful refresh, or the layout's initial text if none has arrived.
                startActivity(new Intent(mContext, RechargeActivity.class)
                        .putExtra("phone", mMyCenterPhoneTv.getText().toString().trim())
                );
                break;
            }
            case R.id.mine_order_btn: {
                // The external app's order list is opened by explicit component name only when its
                // package is installed; otherwise a fallback screen opens with type 1, while the
                // cart branch below uses type 2.
                if (UtilBox.checkPackage(mContext, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setClassName("com.taobao.taobao", "com.taobao.order.list.OrderListActivity");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, NoInstallTaobaoActivity.class).putExtra("type", 1));
                }
                break;
            }
            case R.id.mine_shop_car_btn: {
                if (UtilBox.checkPackage(mContext, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setClassName("com.taobao.taobao", "com.taobao.android.trade.cart.CartActivity");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, NoInstallTaobaoActivity.class).putExtra("type", 2));
                }
                break;
            }
            case R.id.mine_my_ticket_ll: {
                startActivity(new Intent(mContext, MyTicketActivity.class));
                break;
            }
            case R.id.mine_invite_ll: {
                startActivity(new Intent(mContext, InviteActivity.class).putExtra("qrCode", qrCode));
                break;
            }
            case R.id.mine_server_ll: {
                // Dials the number from the last refresh; before any refresh this is an empty
                // string.
                UtilBox.callPhone(mContext, serverPhone);
                break;
            }
            case R.id.mine_setting_ll: {
                startActivity(new Intent(mContext, SettingActivity.class).putExtra("version", version).putExtra("versionUrl", versionUrl));
                break;
            }
        }
    }
}
