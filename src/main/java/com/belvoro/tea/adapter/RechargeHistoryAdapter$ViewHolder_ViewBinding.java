/*
 * Binds the three text fields of a RechargeHistoryAdapter.ViewHolder to views in its inflated
 * recharge row and releases them on unbind. The holder's ButterKnife.bind call creates this
 * binder, and the constructor resolves all three ids at once. A layout lacking any of them throws
 * while the holder is being built.
 */
package com.belvoro.tea.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class RechargeHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeHistoryAdapter.ViewHolder target;

  @UiThread
  public RechargeHistoryAdapter$ViewHolder_ViewBinding(RechargeHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All three fields are TextViews, so each lookup also checks that the found view is one.
    target.mItemRechargeHistoryCode = Utils.findRequiredViewAsType(source, R.id.item_recharge_history_code, "field 'mItemRechargeHistoryCode'", TextView.class);
    target.mItemRechargeHistoryTime = Utils.findRequiredViewAsType(source, R.id.item_recharge_history_time, "field 'mItemRechargeHistoryTime'", TextView.class);
    target.mItemRechargeHistoryMoney = Utils.findRequiredViewAsType(source, R.id.item_recharge_history_money, "field 'mItemRechargeHistoryMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeHistoryAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fields lets the row views go even if the holder object itself stays
    // referenced.
    target.mItemRechargeHistoryCode = null;
    target.mItemRechargeHistoryTime = null;
    target.mItemRechargeHistoryMoney = null;
  }
}
