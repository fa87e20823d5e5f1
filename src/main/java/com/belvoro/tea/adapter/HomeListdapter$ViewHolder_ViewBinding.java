/*
 * Connects the seven view fields of a HomeListdapter.ViewHolder to the child views of its inflated
 * goods row, and later disconnects them. ButterKnife.bind in the holder's constructor creates this
 * binder, passing the holder and its item view. The constructor fills each field by resource id.
 * unbind drops those references so the row's views are no longer held through the holder.
 */
package com.belvoro.tea.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.tea.R;

public class HomeListdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value marks this binder as already used up.
   */
  private HomeListdapter.ViewHolder target;

  @UiThread
  public HomeListdapter$ViewHolder_ViewBinding(HomeListdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name only feeds that error message, so a layout edit that
    // drops or retypes one of these views fails here when the holder is created.
    target.mItemHomeGoodsIv = Utils.findRequiredViewAsType(source, R.id.item_home_goods_iv, "field 'mItemHomeGoodsIv'", ImageView.class);
    target.mItemHomeGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_home_goods_title, "field 'mItemHomeGoodsTitle'", TextView.class);
    target.mItemHomeGoodsTprice = Utils.findRequiredViewAsType(source, R.id.item_home_goods_tprice, "field 'mItemHomeGoodsTprice'", TextView.class);
    target.mItemHomeGoodsSaleNum = Utils.findRequiredViewAsType(source, R.id.item_home_goods_sale_num, "field 'mItemHomeGoodsSaleNum'", TextView.class);
    target.mItemHomeGoodsDiscount = Utils.findRequiredViewAsType(source, R.id.item_home_goods_discount, "field 'mItemHomeGoodsDiscount'", TextView.class);
    target.mItemHomeGoodsChangeBtn = Utils.findRequiredViewAsType(source, R.id.item_home_goods_change_btn, "field 'mItemHomeGoodsChangeBtn'", TextView.class);
    target.mItemHomeGoodsRl = Utils.findRequiredViewAsType(source, R.id.item_home_goods_rl, "field 'mItemHomeGoodsRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListdapter.ViewHolder target = this.target;
    // A second unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is cleared here, so a view added to one list must be
    // added to the other.
    target.mItemHomeGoodsIv = null;
    target.mItemHomeGoodsTitle = null;
    target.mItemHomeGoodsTprice = null;
    target.mItemHomeGoodsSaleNum = null;
    target.mItemHomeGoodsDiscount = null;
    target.mItemHomeGoodsChangeBtn = null;
    target.mItemHomeGoodsRl = null;
  }
}
