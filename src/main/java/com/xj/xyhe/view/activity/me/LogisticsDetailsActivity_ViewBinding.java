/*
 * Connects the tracking screen to its layout. Five required views are looked up from the window's
 * decor view and stored in the activity's fields. The copy button gets a click listener that
 * forwards to the activity's onClick. The button is kept in its own field so unbind can remove
 * that listener as well as clear the fields. After one unbind the target is null, and another call
 * throws.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsActivity target;

  /**
   * Held only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View tvCopyView;

  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tvLogisticsNo, "field 'tvLogisticsNo'", TextView.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rvLogistics, "field 'rvLogistics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onClick'");
    tvCopyView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps trigger one copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.tvCompany = null;
    target.tvLogisticsNo = null;
    target.rvLogistics = null;

    // Removing the listener drops the anonymous listener, which captured the activity through the
    // constructor's target parameter.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
