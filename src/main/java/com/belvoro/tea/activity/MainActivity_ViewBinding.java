/*
 * Binds MainActivity's three tab text views and routes a click on any of them to onViewClicked,
 * which switches fragments. Each view is found once, cast for the activity field and kept in a
 * binding field. This lets unbind set the activity fields to null and then detach all three
 * listeners.
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mainHomeTvView;

  private View mainMineTvView;

  private View mainPayTvView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The lookup uses the given source, which defaults to the decor view, so the tab bar must
    // already be inflated into the activity.
    view = Utils.findRequiredView(source, R.id.main_home_tv, "field 'mMainHomeTv' and method 'onViewClicked'");
    target.mMainHomeTv = Utils.castView(view, R.id.main_home_tv, "field 'mMainHomeTv'", TextView.class);
    mainHomeTvView = view;
    // Debouncing drops a second tap that arrives before the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_mine_tv, "field 'mMainMineTv' and method 'onViewClicked'");
    target.mMainMineTv = Utils.castView(view, R.id.main_mine_tv, "field 'mMainMineTv'", TextView.class);
    mainMineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_pay_tv, "field 'mMainPayTv' and method 'onViewClicked'");
    target.mMainPayTv = Utils.castView(view, R.id.main_pay_tv, "field 'mMainPayTv'", TextView.class);
    mainPayTvView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainHomeTv = null;
    target.mMainMineTv = null;
    target.mMainPayTv = null;

    // Listeners are cleared after the fields, through the binding's own view references, because
    // the activity's fields are already null.
    mainHomeTvView.setOnClickListener(null);
    mainHomeTvView = null;
    mainMineTvView.setOnClickListener(null);
    mainMineTvView = null;
    mainPayTvView.setOnClickListener(null);
    mainPayTvView = null;
  }
}
