/*
 * Assigns the refresh layout and coupon list from the fragment's root view to its fields, throwing
 * if an id is missing or has another type. unbind clears both fields and throws on a second call,
 * so each binding serves one view lifetime.
 */
package com.xj.xyhe.view.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class ItemBoxCouponFragment_ViewBinding implements Unbinder {
  private ItemBoxCouponFragment target;

  public ItemBoxCouponFragment_ViewBinding(ItemBoxCouponFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemBoxCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvCoupon = null;
  }
}
