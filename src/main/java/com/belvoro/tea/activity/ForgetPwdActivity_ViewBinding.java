/*
 * Binds ForgetPwdActivity's phone, code and password fields and its code button. Clicks on both
 * the code button and the reset button are routed to onViewClicked through debouncing listeners.
 * The two clickable views are kept in fields of this binding, so unbind can remove their listeners
 * after clearing the activity's fields.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View forgetPwdGetCodeBtnView;

  private View forgetPwdBtnView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mForgetPwdPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone_et, "field 'mForgetPwdPhoneEt'", EditText.class);
    // The code button is both a field and a click target, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn' and method 'onViewClicked'");
    target.mForgetPwdGetCodeBtn = Utils.castView(view, R.id.forget_pwd_get_code_btn, "field 'mForgetPwdGetCodeBtn'", TextView.class);
    forgetPwdGetCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mForgetPwdCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code_et, "field 'mForgetPwdCodeEt'", EditText.class);
    target.mForgetPwdPasswordEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_password_et, "field 'mForgetPwdPasswordEt'", EditText.class);
    // The reset button has no field in the activity, so this binding keeps it only so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "method 'onViewClicked'");
    forgetPwdBtnView = view;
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
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetPwdPhoneEt = null;
    target.mForgetPwdGetCodeBtn = null;
    target.mForgetPwdCodeEt = null;
    target.mForgetPwdPasswordEt = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // classes.
    forgetPwdGetCodeBtnView.setOnClickListener(null);
    forgetPwdGetCodeBtnView = null;
    forgetPwdBtnView.setOnClickListener(null);
    forgetPwdBtnView = null;
  }
}
