/*
 * Fills the seven view fields of a MyTicketAdapter.ViewHolder from its inflated ticket row and
 * clears them again on unbind. The holder's ButterKnife.bind call constructs this object, and the
 * constructor runs each lookup right away. Any view that is missing or of the wrong type therefore
 * fails as soon as the holder is built, not later at bind time.
 */
package com.belvoro.tea.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class MyTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTicketAdapter.ViewHolder target;

  @UiThread
  public MyTicketAdapter$ViewHolder_ViewBinding(MyTicketAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string argument appears only in the exception thrown when item_my_ticket_image is absent
    // or not an ImageView.
    target.mItemMyTicketImage = Utils.findRequiredViewAsType(source, R.id.item_my_ticket_image, "field 'mItemMyTicketImage'", ImageView.class);
    target.mItemMyTicketTitle = Utils.findRequiredViewAsType(source, R.id.item_my_ticket_title, "field 'mItemMyTicketTitle'", TextView.class);
    target.mItemMyTicketMoney = Utils.findRequiredViewAsType(source, R.id.item_my_ticket_money, "field 'mItemMyTicketMoney'", TextView.class);
    target.mItemMyTicketOldMoney = Utils.findRequiredViewAsType(source, R.id.item_my_ticket_old_money, "field 'mItemMyTicketOldMoney'", TextView.class);
    // The row container is bound as a LinearLayout, so changing its tag in item_my_ticket means
    // changing this class as well.
    target.mItemMyTicketLl = Utils.findRequiredViewAsType(source, R.id.item_my_ticket_ll, "field 'mItemMyTicketLl'", LinearLayout.class);
    target.mItemMyTicketTime = Utils.findRequiredViewAsType(source, R.id.item_my_ticket_time, "field 'mItemMyTicketTime'", TextView.class);
    target.mItemMyTicketCurMoney = Utils.findRequiredViewAsType(source, R.id.item_my_ticket_cur_money, "field 'mItemMyTicketCurMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketAdapter.ViewHolder target = this.target;
    // unbind works only once per binder; a repeated call throws instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls mirror the seven assignments in the constructor one for one.
    target.mItemMyTicketImage = null;
    target.mItemMyTicketTitle = null;
    target.mItemMyTicketMoney = null;
    target.mItemMyTicketOldMoney = null;
    target.mItemMyTicketLl = null;
    target.mItemMyTicketTime = null;
    target.mItemMyTicketCurMoney = null;
  }
}
