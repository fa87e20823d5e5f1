/*
 * Binds RegisterActivity's phone, code and password inputs plus three tappable TextViews
 * (get-code, tip and register), and sends each tap to onViewClicked(View). The constructor fills
 * the activity's six fields and also keeps the three clickable views in its own fields. unbind()
 * clears both groups in that same split, and a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Private copies of the three clickable views, which unbind() needs in order to detach their
     * listeners.
     */
    private View registerGetCodeBtnView;
    private View registerTipBtnView;
    private View registerBtnView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view is the search root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mRegisterPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'mRegisterPhoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_get_code_btn, "field 'mRegisterGetCodeBtn' and method 'onViewClicked'");
        target.mRegisterGetCodeBtn = Utils.castView(view, R.id.register_get_code_btn, "field 'mRegisterGetCodeBtn'", TextView.class);
        registerGetCodeBtnView = view;
        // All three taps share one handler, so it receives the tapped View.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRegisterCodeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'mRegisterCodeEt'", EditText.class);
        // The password input binds to the id login_password_et and the field mLoginPasswordEt. The
        // register layout must carry that id, not a register-prefixed one.
        target.mLoginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mLoginPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_tip_btn, "field 'mRegisterTipBtn' and method 'onViewClicked'");
        target.mRegisterTipBtn = Utils.castView(view, R.id.register_tip_btn, "field 'mRegisterTipBtn'", TextView.class);
        registerTipBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onViewClicked'");
        target.mRegisterBtn = Utils.castView(view, R.id.register_btn, "field 'mRegisterBtn'", TextView.class);
        registerBtnView = view;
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
        RegisterActivity target = this.target;
        // Nulling target before the clean-up makes unbind() one-shot: a repeat call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRegisterPhoneEt = null;
        target.mRegisterGetCodeBtn = null;
        target.mRegisterCodeEt = null;
        target.mLoginPasswordEt = null;
        target.mRegisterTipBtn = null;
        target.mRegisterBtn = null;

        // Listeners are removed after the fields are nulled. The view references still work here
        // because this object holds them, not the activity.
        registerGetCodeBtnView.setOnClickListener(null);
        registerGetCodeBtnView = null;
        registerTipBtnView.setOnClickListener(null);
        registerTipBtnView = null;
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
    }
}
