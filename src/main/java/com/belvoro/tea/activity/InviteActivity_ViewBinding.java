/*
 * Assigns the invite_qr_iv ImageView to InviteActivity's field on bind and sets it back to null on
 * unbind; a second unbind throws.
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    // Must run after the activity's layout is inflated, because the lookup starts at the given
    // source view.
    target.mInviteQrIv = Utils.findRequiredViewAsType(source, R.id.invite_qr_iv, "field 'mInviteQrIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteQrIv = null;
  }
}
