/*
 * Binds ZeroGoodsDetailsActivity's rvDetails and btSure fields from the layout and routes btSure
 * clicks to the activity's onClick through a debouncing listener. unbind clears both fields and
 * the listener, and a second call throws.
 */
package com.xj.xyhe.view.activity.mall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class ZeroGoodsDetailsActivity_ViewBinding implements Unbinder {
  private ZeroGoodsDetailsActivity target;

  /**
   * btSure view, held so unbind can detach its listener.
   */
  private View view7f0a0091;

  public ZeroGoodsDetailsActivity_ViewBinding(ZeroGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZeroGoodsDetailsActivity_ViewBinding(final ZeroGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rvDetails, "field 'rvDetails'", RecyclerView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.btSure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.btSure, "field 'btSure'", TextView.class);
    view7f0a0091 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too soon after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZeroGoodsDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetails = null;
    target.btSure = null;

    view7f0a0091.setOnClickListener(null);
    view7f0a0091 = null;
  }
}
