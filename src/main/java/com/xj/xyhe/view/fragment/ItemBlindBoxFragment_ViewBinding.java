/*
 * Connects the two @BindView fields of ItemBlindBoxFragment to views found by id in the given root
 * view, and fails if either view is missing or has the wrong type. unbind clears both fields and
 * the stored target, and a second call throws IllegalStateException.
 */
package com.xj.xyhe.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class ItemBlindBoxFragment_ViewBinding implements Unbinder {
  private ItemBlindBoxFragment target;

  public ItemBlindBoxFragment_ViewBinding(ItemBlindBoxFragment target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ItemBlindBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.refreshLayout = null;
  }
}
