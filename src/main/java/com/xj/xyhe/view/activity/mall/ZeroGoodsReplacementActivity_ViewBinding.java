/*
 * Connects AddressActivity's two @BindView fields for the replacement grid to views found by id
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root, so the layout must already be set when it runs.
 */
package com.xj.xyhe.view.activity.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class ZeroGoodsReplacementActivity_ViewBinding implements Unbinder {
  private ZeroGoodsReplacementActivity target;

  public ZeroGoodsReplacementActivity_ViewBinding(ZeroGoodsReplacementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZeroGoodsReplacementActivity_ViewBinding(ZeroGoodsReplacementActivity target,
      View source) {
    this.target = target;

    // ButterKnife throws if the id is missing from the layout or the view is not of the requested
    // type, so a layout change that drops either view fails at bind time.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZeroGoodsReplacementActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing
    // nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.refreshLayout = null;
  }
}
