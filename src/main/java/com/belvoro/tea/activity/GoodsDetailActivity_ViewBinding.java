/*
 * Connects GoodsDetailActivity's bound fields and its click handler to the views in its layout.
 * The constructor looks up each id in source, which by default is the window's decor view. Utils
 * fails if a required view is missing or has the wrong type. It also installs debouncing click
 * listeners on the buy button and the back image, and both listeners call onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it can run only once.
 */
package com.belvoro.tea.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Kept so that unbind can detach the buy button's click listener.
   */
  private View view2131558541;

  /**
   * Kept so that unbind can detach the back image's click listener.
   */
  private View view2131558535;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searching from the decor view finds every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mGoodsDetailFocusIv = Utils.findRequiredViewAsType(source, R.id.goods_detail_focus_iv, "field 'mGoodsDetailFocusIv'", ImageView.class);
    target.mGoodsDetailTitle = Utils.findRequiredViewAsType(source, R.id.goods_detail_title, "field 'mGoodsDetailTitle'", TextView.class);
    target.mGoodsDetailTprice = Utils.findRequiredViewAsType(source, R.id.goods_detail_tprice, "field 'mGoodsDetailTprice'", TextView.class);
    target.mGoodsDetailSaleNum = Utils.findRequiredViewAsType(source, R.id.goods_detail_sale_num, "field 'mGoodsDetailSaleNum'", TextView.class);
    target.mGoodsDetailDiscount = Utils.findRequiredViewAsType(source, R.id.goods_detail_discount, "field 'mGoodsDetailDiscount'", TextView.class);
    target.mGoodsDetailWeb = Utils.findRequiredViewAsType(source, R.id.goods_detail_web, "field 'mGoodsDetailWeb'", WebView.class);
    // The buy button is both a field and a click target, so it is looked up once, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.goods_detail_buy_btn, "field 'mGoodsDetailBuyBtn' and method 'onViewClicked'");
    target.mGoodsDetailBuyBtn = Utils.castView(view, R.id.goods_detail_buy_btn, "field 'mGoodsDetailBuyBtn'", TextView.class);
    view2131558541 = view;
    // The debouncing listener filters out rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsDetailNv = Utils.findRequiredViewAsType(source, R.id.goods_detail_nv, "field 'mGoodsDetailNv'", LinearLayout.class);
    // The back image has no field, only the click binding, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.goods_detail_back_iv, "method 'onViewClicked'");
    view2131558535 = view;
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
    GoodsDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsDetailFocusIv = null;
    target.mGoodsDetailTitle = null;
    target.mGoodsDetailTprice = null;
    target.mGoodsDetailSaleNum = null;
    target.mGoodsDetailDiscount = null;
    target.mGoodsDetailWeb = null;
    target.mGoodsDetailBuyBtn = null;
    target.mGoodsDetailNv = null;

    view2131558541.setOnClickListener(null);
    view2131558541 = null;
    view2131558535.setOnClickListener(null);
    view2131558535 = null;
  }
}
