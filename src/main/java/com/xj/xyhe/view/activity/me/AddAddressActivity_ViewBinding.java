/*
 * Binds AddAddressActivity's five form views by id and routes clicks on reCity and btSure to its
 * onClick through debouncing listeners. unbind nulls the fields and removes both listeners. The
 * two click views are kept in fields only so unbind can detach their listeners. The one-argument
 * constructor searches under the window's decor view, so the content layout must already be set.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View reCityView;

  private View btSureView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view is not the requested type, so each field
    // is non-null once binding succeeds.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.etDetailsAddress = Utils.findRequiredViewAsType(source, R.id.etDetailsAddress, "field 'etDetailsAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reCity, "method 'onClick'");
    reCityView = view;
    // A debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, which keeps btSure from sending the same save twice from a double tap.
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
    AddAddressActivity target = this.target;
    // The target is cleared on the first call, so unbinding twice throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.etDetailsAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.swipe = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // capture through target.
    reCityView.setOnClickListener(null);
    reCityView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
