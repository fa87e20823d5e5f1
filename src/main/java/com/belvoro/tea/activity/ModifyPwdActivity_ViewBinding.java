/*
 * Connects a ModifyPwdActivity's four view fields and its confirm-button click handler to views
 * found under a root view, and undoes that in unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any given root. The button is
 * kept in view7f080191 so that unbind can detach the listener attached here.
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View view7f080191;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mModifyPwdOldEt = Utils.findRequiredViewAsType(source, R.id.modify_pwd_old_et, "field 'mModifyPwdOldEt'", EditText.class);
    target.mModifyPwdNewEt = Utils.findRequiredViewAsType(source, R.id.modify_pwd_new_et, "field 'mModifyPwdNewEt'", EditText.class);
    target.mModifyPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.modify_pwd_again_et, "field 'mModifyPwdAgainEt'", EditText.class);
    // The button is fetched once as a plain View, so the same reference can be cast into the field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.modify_pwd_sure_btn, "field 'mModifyPwdSureBtn' and method 'onViewClicked'");
    target.mModifyPwdSureBtn = Utils.castView(view, R.id.modify_pwd_sure_btn, "field 'mModifyPwdSureBtn'", TextView.class);
    view7f080191 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModifyPwdOldEt = null;
    target.mModifyPwdNewEt = null;
    target.mModifyPwdAgainEt = null;
    target.mModifyPwdSureBtn = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
  }
}
