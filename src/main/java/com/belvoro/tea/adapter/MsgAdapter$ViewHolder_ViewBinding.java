/*
 * Fills a MsgAdapter.ViewHolder's title, content and time TextViews from an item view by id.
 * unbind() nulls them again and throws if called twice. No click listeners are bound, so the
 * holder is the only object this binding references.
 */
package com.belvoro.tea.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgAdapter.ViewHolder target;

  @UiThread
  public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemMsgTitle = Utils.findRequiredViewAsType(source, R.id.item_msg_title, "field 'mItemMsgTitle'", TextView.class);
    target.mItemMsgContent = Utils.findRequiredViewAsType(source, R.id.item_msg_content, "field 'mItemMsgContent'", TextView.class);
    target.mItemMsgTime = Utils.findRequiredViewAsType(source, R.id.item_msg_time, "field 'mItemMsgTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemMsgTitle = null;
    target.mItemMsgContent = null;
    target.mItemMsgTime = null;
  }
}
