/*
 * Binds LoginActivity's phone and password inputs and its forget and login buttons, and sends
 * clicks on both buttons to onViewClicked through debouncing listeners. The button views are also
 * kept in this binding's own fields. unbind needs them to detach the listeners after the
 * activity's fields have been set to null.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginForgetBtnView;
    private View loginLoginBtnView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mLoginPhoneEt'", EditText.class);
        target.mLoginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mLoginPasswordEt'", EditText.class);
        // The description names both the field and the method, so an error for a missing view
        // reports every binding that depends on it.
        view = Utils.findRequiredView(source, R.id.login_forget_btn, "field 'mLoginForgetBtn' and method 'onViewClicked'");
        target.mLoginForgetBtn = Utils.castView(view, R.id.login_forget_btn, "field 'mLoginForgetBtn'", TextView.class);
        loginForgetBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, which guards onViewClicked against rapid double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'mLoginLoginBtn' and method 'onViewClicked'");
        target.mLoginLoginBtn = Utils.castView(view, R.id.login_login_btn, "field 'mLoginLoginBtn'", TextView.class);
        loginLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching the views makes a second unbind fail at the null check.
        this.target = null;

        target.mLoginPhoneEt = null;
        target.mLoginPasswordEt = null;
        target.mLoginForgetBtn = null;
        target.mLoginLoginBtn = null;

        loginForgetBtnView.setOnClickListener(null);
        loginForgetBtnView = null;
        loginLoginBtnView.setOnClickListener(null);
        loginLoginBtnView = null;
    }
}
