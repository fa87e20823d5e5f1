/*
 * Looks up the four views OneFragment needs by id, casts each to its expected type and stores it
 * in the fragment's fields; unbind sets those fields back to null. Each lookup is required, so a
 * layout lacking any of these ids fails in the constructor.
 */
package com.belvoro.tea.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.tea.R;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  @UiThread
  public OneFragment_ViewBinding(OneFragment target, View source) {
    this.target = target;

    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", ConvenientBanner.class);
    target.mHomeTypeRv = Utils.findRequiredViewAsType(source, R.id.home_type_rv, "field 'mHomeTypeRv'", RecyclerView.class);
    target.mHomeGoodsRv = Utils.findRequiredViewAsType(source, R.id.home_goods_rv, "field 'mHomeGoodsRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so that this.target can be cleared before the fragment's fields are
    // reset. A second unbind finds null and throws.
    OneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeBanner = null;
    target.mHomeTypeRv = null;
    target.mHomeGoodsRv = null;
    target.mRefresh = null;
  }
}
