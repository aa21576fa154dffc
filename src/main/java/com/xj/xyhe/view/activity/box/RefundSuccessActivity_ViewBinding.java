/*
 * Wires the refund-success button (btBlack) to the activity's onClick through a debouncing
 * listener. unbind detaches that listener and clears the target, and a second call throws.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class RefundSuccessActivity_ViewBinding implements Unbinder {
  private RefundSuccessActivity target;

  private View view7f0a005e;

  public RefundSuccessActivity_ViewBinding(RefundSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundSuccessActivity_ViewBinding(final RefundSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if btBlack is not in the layout.
    view = Utils.findRequiredView(source, R.id.btBlack, "method 'onClick'");
    view7f0a005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes any later unbind call throw.
    this.target = null;

    view7f0a005e.setOnClickListener(null);
    view7f0a005e = null;
  }
}
