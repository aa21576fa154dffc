/*
 * Binds ItemMallFragment's rvGoods and refreshLayout to their views in the source layout and
 * throws if either view is missing or of the wrong type. unbind clears both fields and the stored
 * target. A second unbind throws IllegalStateException.
 */
package com.xj.xyhe.view.fragment.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class ItemMallFragment_ViewBinding implements Unbinder {
  private ItemMallFragment target;

  public ItemMallFragment_ViewBinding(ItemMallFragment target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ItemMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.refreshLayout = null;
  }
}
