/*
 * Fills the icon, label and container fields of a TypeAdapter.ViewHolder from its inflated type
 * row and nulls them on unbind. The holder's constructor triggers this through ButterKnife.bind.
 * Each lookup checks both that the id exists and that the view has the expected class.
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

public class TypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeAdapter.ViewHolder target;

  @UiThread
  public TypeAdapter$ViewHolder_ViewBinding(TypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or the view
    // has another class.
    target.mItemTypeIv = Utils.findRequiredViewAsType(source, R.id.item_type_iv, "field 'mItemTypeIv'", ImageView.class);
    target.mItemTypeTv = Utils.findRequiredViewAsType(source, R.id.item_type_tv, "field 'mItemTypeTv'", TextView.class);
    target.mItemTypeLl = Utils.findRequiredViewAsType(source, R.id.item_type_ll, "field 'mItemTypeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; target is null after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTypeIv = null;
    target.mItemTypeTv = null;
    target.mItemTypeLl = null;
  }
}
