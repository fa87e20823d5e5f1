/*
 * Connects TwoFragment's fields to views in its layout and routes taps on nine of them to
 * onViewClicked. The constructor finds each view by id under source, casts it to the field's type
 * and stores it in the target. Clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind clears every target field and listener and then nulls target, so
 * a second call throws. The fragment must call unbind when its view goes away so that it stops
 * holding those views.
 */
package com.belvoro.tea.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class TwoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets this to null, and that is how a repeated
     * unbind is detected.
     */
    private TwoFragment target;

    /**
     * Clickable views are kept apart from the target's fields because unbind clears the target
     * fields first but still needs these references to remove the listeners.
     */
    private View mineMsgBtnView;
    private View mineInfoLlView;
    private View mineRechargeBtnView;
    private View mineOrderBtnView;
    private View mineShopCarBtnView;
    private View mineMyTicketLlView;
    private View mineInviteLlView;
    private View mineServerLlView;
    private View mineSettingLlView;

    @UiThread
    public TwoFragment_ViewBinding(final TwoFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable lookup so the same view goes to the field, to the
        // private holder and to the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.mine_msg_btn, "field 'mMineMsgBtn' and method 'onViewClicked'");
        // castView checks the found view against the field's type, here ImageView, and fails with
        // the described field if the layout uses another class.
        target.mMineMsgBtn = Utils.castView(view, R.id.mine_msg_btn, "field 'mMineMsgBtn'", ImageView.class);
        mineMsgBtnView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before its reset runs on the
        // main thread, so a quick double tap calls onViewClicked once. doClick passes the tapped
        // view, which lets the single handler tell the nine views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_shop_car_btn, "field 'mMineShopCarBtn' and method 'onViewClicked'");
        target.mMineShopCarBtn = Utils.castView(view, R.id.mine_shop_car_btn, "field 'mMineShopCarBtn'", TextView.class);
        mineShopCarBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_btn, "field 'mMineOrderBtn' and method 'onViewClicked'");
        target.mMineOrderBtn = Utils.castView(view, R.id.mine_order_btn, "field 'mMineOrderBtn'", TextView.class);
        mineOrderBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_info_ll, "field 'mMineInfoLl' and method 'onViewClicked'");
        target.mMineInfoLl = Utils.castView(view, R.id.mine_info_ll, "field 'mMineInfoLl'", LinearLayout.class);
        mineInfoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one call; they
        // get no listener and so need no private holder.
        target.mMyCenterHeadIv = Utils.findRequiredViewAsType(source, R.id.my_center_head_iv, "field 'mMyCenterHeadIv'", ImageView.class);
        target.mMyCenterNickname = Utils.findRequiredViewAsType(source, R.id.my_center_nickname, "field 'mMyCenterNickname'", TextView.class);
        target.mMyCenterPhoneTv = Utils.findRequiredViewAsType(source, R.id.my_center_phone_tv, "field 'mMyCenterPhoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_recharge_btn, "field 'mMineRechargeBtn' and method 'onViewClicked'");
        target.mMineRechargeBtn = Utils.castView(view, R.id.mine_recharge_btn, "field 'mMineRechargeBtn'", TextView.class);
        mineRechargeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_my_ticket_ll, "field 'mMineMyTicketLl' and method 'onViewClicked'");
        target.mMineMyTicketLl = Utils.castView(view, R.id.mine_my_ticket_ll, "field 'mMineMyTicketLl'", LinearLayout.class);
        mineMyTicketLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_invite_ll, "field 'mMineInviteLl' and method 'onViewClicked'");
        target.mMineInviteLl = Utils.castView(view, R.id.mine_invite_ll, "field 'mMineInviteLl'", LinearLayout.class);
        mineInviteLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_server_ll, "field 'mMineServerLl' and method 'onViewClicked'");
        target.mMineServerLl = Utils.castView(view, R.id.mine_server_ll, "field 'mMineServerLl'", LinearLayout.class);
        mineServerLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_ll, "field 'mMineSettingLl' and method 'onViewClicked'");
        target.mMineSettingLl = Utils.castView(view, R.id.mine_setting_ll, "field 'mMineSettingLl'", LinearLayout.class);
        mineSettingLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mMyCenterTicketNumTv = Utils.findRequiredViewAsType(source, R.id.my_center_ticket_num_tv, "field 'mMyCenterTicketNumTv'", TextView.class);
        target.mMineMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_money_tv, "field 'mMineMoneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before the field is nulled, so the rest of the method still
        // reaches the fragment while any later call sees null.
        TwoFragment target = this.target;
        // A second unbind fails here instead of calling methods on views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all fourteen fields lets the views be collected even while the fragment object
        // itself stays alive.
        target.mMineMsgBtn = null;
        target.mMineShopCarBtn = null;
        target.mMineOrderBtn = null;
        target.mMineInfoLl = null;
        target.mMyCenterHeadIv = null;
        target.mMyCenterNickname = null;
        target.mMyCenterPhoneTv = null;
        target.mMineRechargeBtn = null;
        target.mMineMyTicketLl = null;
        target.mMineInviteLl = null;
        target.mMineServerLl = null;
        target.mMineSettingLl = null;
        target.mMyCenterTicketNumTv = null;
        target.mMineMoneyTv = null;

        // Each of the nine clickable views gets a null listener so it no longer holds a listener
        // that points back at the fragment, and then its holder is cleared.
        mineMsgBtnView.setOnClickListener(null);
        mineMsgBtnView = null;
        mineInfoLlView.setOnClickListener(null);
        mineInfoLlView = null;
        mineRechargeBtnView.setOnClickListener(null);
        mineRechargeBtnView = null;
        mineOrderBtnView.setOnClickListener(null);
        mineOrderBtnView = null;
        mineShopCarBtnView.setOnClickListener(null);
        mineShopCarBtnView = null;
        mineMyTicketLlView.setOnClickListener(null);
        mineMyTicketLlView = null;
        mineInviteLlView.setOnClickListener(null);
        mineInviteLlView = null;
        mineServerLlView.setOnClickListener(null);
        mineServerLlView = null;
        mineSettingLlView.setOnClickListener(null);
        mineSettingLlView = null;
    }
}
