/*
 * Assigns the refresh layout and list from the fragment's root view to its fields, throwing if
 * either id is missing or has another type. unbind clears both fields and refuses to run twice, so
 * a fragment bound to a new view needs a new binding.
 */
package com.xj.xyhe.view.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class ItemCollectionFragment_ViewBinding implements Unbinder {
  private ItemCollectionFragment target;

  public ItemCollectionFragment_ViewBinding(ItemCollectionFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvGoods = null;
  }
}
