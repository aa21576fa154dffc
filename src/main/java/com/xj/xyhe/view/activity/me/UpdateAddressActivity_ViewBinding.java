/*
 * Binds UpdateAddressActivity's name, phone, address and list views and sends clicks on tvEdit and
 * btSure to its onClick. unbind may be called only once: it clears the target and the fields, then
 * removes both listeners.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  private UpdateAddressActivity target;

  /**
   * Kept so unbind can remove the listener; tvEdit has no activity field of its own.
   */
  private View tvEditView;

  private View btSureView;

  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
    this.target = target;

    View view;
    target.btName = Utils.findRequiredViewAsType(source, R.id.btName, "field 'btName'", TextView.class);
    target.btPhone = Utils.findRequiredViewAsType(source, R.id.btPhone, "field 'btPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    // Both buttons call the same onClick, which tells them apart by id; the debouncing listener
    // drops a rapid second tap.
    view = Utils.findRequiredView(source, R.id.tvEdit, "method 'onClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSure, "method 'onClick'");
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAddressActivity target = this.target;
    // A second unbind throws, because the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btName = null;
    target.btPhone = null;
    target.tvAddress = null;
    target.rvAddress = null;

    // Detaching the listeners releases the captured activity from these views.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
