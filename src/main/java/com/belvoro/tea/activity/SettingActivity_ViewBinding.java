/*
 * Binds SettingActivity's three LinearLayout rows (person info, about us, version) and a version
 * TextView into the activity's fields. The three rows plus a logout view forward debounced taps to
 * onViewClicked(View). unbind() nulls the four activity fields, detaches all four listeners and
 * may be called only once.
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View settingPersonInfoLlView;
    private View settingAboutUsLlView;
    private View settingVersionLlView;
    /**
     * The logout view is the only one with no field in the activity. This reference is unbind()'s
     * only link to it.
     */
    private View settingLogoutBtnView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.setting_person_info_ll, "field 'mSettingPersonInfoLl' and method 'onViewClicked'");
        target.mSettingPersonInfoLl = Utils.castView(view, R.id.setting_person_info_ll, "field 'mSettingPersonInfoLl'", LinearLayout.class);
        settingPersonInfoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_about_us_ll, "field 'mSettingAboutUsLl' and method 'onViewClicked'");
        target.mSettingAboutUsLl = Utils.castView(view, R.id.setting_about_us_ll, "field 'mSettingAboutUsLl'", LinearLayout.class);
        settingAboutUsLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The version text is display-only: it is looked up and cast, with no listener.
        target.mSettingVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'mSettingVersionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting_version_ll, "field 'mSettingVersionLl' and method 'onViewClicked'");
        target.mSettingVersionLl = Utils.castView(view, R.id.setting_version_ll, "field 'mSettingVersionLl'", LinearLayout.class);
        settingVersionLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // No castView call is made because nothing in the activity receives this view. Only the
        // click binding is set up, which is why the description names just the method.
        view = Utils.findRequiredView(source, R.id.setting_logout_btn, "method 'onViewClicked'");
        settingLogoutBtnView = view;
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
        SettingActivity target = this.target;
        // Taking target into a local and nulling the field first makes a repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Four fields are nulled, not five, because logout was never stored on the activity.
        target.mSettingPersonInfoLl = null;
        target.mSettingAboutUsLl = null;
        target.mSettingVersionTv = null;
        target.mSettingVersionLl = null;

        settingPersonInfoLlView.setOnClickListener(null);
        settingPersonInfoLlView = null;
        settingAboutUsLlView.setOnClickListener(null);
        settingAboutUsLlView = null;
        settingVersionLlView.setOnClickListener(null);
        settingVersionLlView = null;
        // Logout's listener still has to be removed even though it had no activity field.
        settingLogoutBtnView.setOnClickListener(null);
        settingLogoutBtnView = null;
    }
}
