/*
 * Connects AllTypeActivity's RecyclerView field to the all_type_rv view in the activity's layout
 * and clears that field on unbind.
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class AllTypeActivity_ViewBinding implements Unbinder {
  private AllTypeActivity target;

  @UiThread
  public AllTypeActivity_ViewBinding(AllTypeActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the whole inflated
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTypeActivity_ViewBinding(AllTypeActivity target, View source) {
    this.target = target;

    target.mAllTypeRv = Utils.findRequiredViewAsType(source, R.id.all_type_rv, "field 'mAllTypeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTypeActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllTypeRv = null;
  }
}
