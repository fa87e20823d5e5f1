/*
 * Binds RechargeActivity's phone text, code input, password input and commit button by id.
 * Debounced commit taps go to the no-argument onViewClicked(). unbind() nulls the four fields,
 * removes the commit listener and throws IllegalStateException if called a second time.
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

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View rechargeCommitBtnView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not the stated class. A layout
        // change therefore surfaces at bind time rather than as a null field later.
        target.mRechargePhoneTv = Utils.findRequiredViewAsType(source, R.id.recharge_phone_tv, "field 'mRechargePhoneTv'", TextView.class);
        target.mRechargeCodeEt = Utils.findRequiredViewAsType(source, R.id.recharge_code_et, "field 'mRechargeCodeEt'", EditText.class);
        target.mRechargePwdEt = Utils.findRequiredViewAsType(source, R.id.recharge_pwd_et, "field 'mRechargePwdEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.recharge_commit_btn, "field 'mRechargeCommitBtn' and method 'onViewClicked'");
        target.mRechargeCommitBtn = Utils.castView(view, R.id.recharge_commit_btn, "field 'mRechargeCommitBtn'", TextView.class);
        rechargeCommitBtnView = view;
        // Unlike the other bindings here, this handler takes no View, so the tapped view is not
        // passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRechargePhoneTv = null;
        target.mRechargeCodeEt = null;
        target.mRechargePwdEt = null;
        target.mRechargeCommitBtn = null;

        // The commit view is kept separately because its activity field has already been nulled
        // above.
        rechargeCommitBtnView.setOnClickListener(null);
        rechargeCommitBtnView = null;
    }
}
