/*
 * Connects ItemBlindBoxRecommendedFragment to its view tree: the constructor looks up each
 * annotated view by id and assigns it to the fragment, and unbind clears those references again.
 */
package com.xj.xyhe.view.fragment.box;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class ItemBlindBoxRecommendedFragment_ViewBinding implements Unbinder {
  private ItemBlindBoxRecommendedFragment target;

  public ItemBlindBoxRecommendedFragment_ViewBinding(ItemBlindBoxRecommendedFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type, so a layout change surfaces here.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rvItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ItemBlindBoxRecommendedFragment target = this.target;
    // unbind may run only once per binding, and a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.refreshLayout = null;
  }
}
