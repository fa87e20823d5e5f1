/*
 * Connects PersonInfoActivity's layout to its fields and click handler through Butter Knife. The
 * constructor looks up five views by id and stores them in the activity. Taps on the head image,
 * the change-password row and the save button all go to one onViewClicked(View). unbind() reverses
 * each assignment, detaches the three listeners and may run only once per binding.
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null here is what makes a second unbind()
     * throw.
     */
    private PersonInfoActivity target;

    /**
     * These three references are kept apart from the activity's fields, so unbind() can still
     * remove their listeners after those fields are nulled.
     */
    private View personInfoHeadIvView;
    private View personInfoChangePwdLlView;
    private View personInfoSaveBtnView;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // This activity shortcut searches the whole window from its decor view. It must run after
        // the content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and the method in that error.
        view = Utils.findRequiredView(source, R.id.person_info_head_iv, "field 'mPersonInfoHeadIv' and method 'onViewClicked'");
        target.mPersonInfoHeadIv = Utils.castView(view, R.id.person_info_head_iv, "field 'mPersonInfoHeadIv'", ImageView.class);
        personInfoHeadIvView = view;
        // The debounced listener lets rapid repeat taps reach onViewClicked only once. It passes
        // the tapped View because all three clickable views share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without a click binding are found and cast in a single call.
        target.mPersonInfoNicknameEt = Utils.findRequiredViewAsType(source, R.id.person_info_nickname_et, "field 'mPersonInfoNicknameEt'", EditText.class);
        target.mPersonInfoPhoneTv = Utils.findRequiredViewAsType(source, R.id.person_info_phone_tv, "field 'mPersonInfoPhoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.person_info_change_pwd_ll, "field 'mPersonInfoChangePwdLl' and method 'onViewClicked'");
        target.mPersonInfoChangePwdLl = Utils.castView(view, R.id.person_info_change_pwd_ll, "field 'mPersonInfoChangePwdLl'", LinearLayout.class);
        personInfoChangePwdLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_info_save_btn, "field 'mPersonInfoSaveBtn' and method 'onViewClicked'");
        target.mPersonInfoSaveBtn = Utils.castView(view, R.id.person_info_save_btn, "field 'mPersonInfoSaveBtn'", TextView.class);
        personInfoSaveBtnView = view;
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
        PersonInfoActivity target = this.target;
        // target is copied to a local and the field is nulled first, so a repeat call sees null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPersonInfoHeadIv = null;
        target.mPersonInfoNicknameEt = null;
        target.mPersonInfoPhoneTv = null;
        target.mPersonInfoChangePwdLl = null;
        target.mPersonInfoSaveBtn = null;

        // Clearing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        personInfoHeadIvView.setOnClickListener(null);
        personInfoHeadIvView = null;
        personInfoChangePwdLlView.setOnClickListener(null);
        personInfoChangePwdLlView = null;
        personInfoSaveBtnView.setOnClickListener(null);
        personInfoSaveBtnView = null;
    }
}
