/*
 * Wires the login and register buttons of LoginPreActivity to its onViewClicked handler, with each
 * click passing through a DebouncingOnClickListener. No views are stored on the activity, so this
 * binding keeps both button views itself for unbind to detach.
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class LoginPreActivity_ViewBinding implements Unbinder {
  private LoginPreActivity target;

  private View loginPreLoginBtnView;

  private View loginPreRegisterBtnView;

  @UiThread
  public LoginPreActivity_ViewBinding(LoginPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPreActivity_ViewBinding(final LoginPreActivity target, View source) {
    this.target = target;

    View view;
    // Only the method is bound for these ids, so the error description mentions no field.
    view = Utils.findRequiredView(source, R.id.login_pre_login_btn, "method 'onViewClicked'");
    loginPreLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pre_register_btn, "method 'onViewClicked'");
    loginPreRegisterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is checked and cleared directly here, because there are no activity fields
    // to set to null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginPreLoginBtnView.setOnClickListener(null);
    loginPreLoginBtnView = null;
    loginPreRegisterBtnView.setOnClickListener(null);
    loginPreRegisterBtnView = null;
  }
}
