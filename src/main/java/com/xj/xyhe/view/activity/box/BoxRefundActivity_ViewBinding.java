/*
 * Binds the refund screen's views to the activity's fields and sends taps on the refund button and
 * the reason row to the activity's onClick through debouncing listeners. unbind() undoes every
 * binding and may be called only once per instance.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class BoxRefundActivity_ViewBinding implements Unbinder {
  private BoxRefundActivity target;

  private View btRefundView;

  private View llRefundReasonView;

  public BoxRefundActivity_ViewBinding(BoxRefundActivity target) {
    // Without an explicit root, the window's decor view is searched, so any view in the whole
    // window with a matching id can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public BoxRefundActivity_ViewBinding(final BoxRefundActivity target, View source) {
    this.target = target;

    View view;
    target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.etDes, "field 'etDes'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btRefund, "field 'btRefund' and method 'onClick'");
    target.btRefund = Utils.castView(view, R.id.btRefund, "field 'btRefund'", TextView.class);
    // The raw view is kept so unbind() can detach its listener after the activity field has been
    // nulled.
    btRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tvRefundType, "field 'tvRefundType'", TextView.class);
    // The reason row gets a click handler only and no field, so only this binding object holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.llRefundReason, "method 'onClick'");
    llRefundReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoxRefundActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAmount = null;
    target.etDes = null;
    target.etPhone = null;
    target.btRefund = null;
    target.tvRefundType = null;

    btRefundView.setOnClickListener(null);
    btRefundView = null;
    llRefundReasonView.setOnClickListener(null);
    llRefundReasonView = null;
  }
}
