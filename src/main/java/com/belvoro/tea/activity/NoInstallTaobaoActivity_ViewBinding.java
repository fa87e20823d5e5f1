/*
 * Butter Knife binding that assigns the tip ImageView, looked up by id, to
 * NoInstallTaobaoActivity.mTipIv and clears it again in unbind().
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class NoInstallTaobaoActivity_ViewBinding implements Unbinder {
  private NoInstallTaobaoActivity target;

  @UiThread
  public NoInstallTaobaoActivity_ViewBinding(NoInstallTaobaoActivity target) {
    // The window's decor view serves as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoInstallTaobaoActivity_ViewBinding(NoInstallTaobaoActivity target, View source) {
    this.target = target;

    target.mTipIv = Utils.findRequiredViewAsType(source, R.id.tipIv, "field 'mTipIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoInstallTaobaoActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipIv = null;
  }
}
