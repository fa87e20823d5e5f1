/*
 * Sends clicks on the tv_alipay view to FiveFragment.OnClick and removes that link in unbind. The
 * constructor keeps the view in a field so unbind can clear its listener. unbind may run only
 * once, and a second call throws.
 */
package com.belvoro.tea.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class FiveFragment_ViewBinding implements Unbinder {
  private FiveFragment target;

  private View view2131558608;

  @UiThread
  public FiveFragment_ViewBinding(final FiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'OnClick'");
    view2131558608 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131558608.setOnClickListener(null);
    view2131558608 = null;
  }
}
