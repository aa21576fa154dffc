/*
 * Binds the activity's views and clicks: the constructor looks up llTop and rvDetails and attaches
 * debounced listeners to the back, warehouse and bottom views, all of which forward to
 * target.onClick; unbind() detaches the listeners and clears the fields.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class NewUserBlindBoxDetails03Activity_ViewBinding implements Unbinder {
  private NewUserBlindBoxDetails03Activity target;

  /**
   * Holds the bound view so that unbind can remove its listener.
   */
  private View view7f0a017e;

  private View view7f0a0261;

  private View view7f0a022c;

  @UiThread
  public NewUserBlindBoxDetails03Activity_ViewBinding(NewUserBlindBoxDetails03Activity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserBlindBoxDetails03Activity_ViewBinding(final NewUserBlindBoxDetails03Activity target,
      View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rvDetails, "field 'rvDetails'", RecyclerView.class);
    // The lookup requires the view to exist, so a missing id fails at bind time rather than on the
    // first click.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0a017e = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWarehouse, "method 'onClick'");
    view7f0a0261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBottom, "method 'onClick'");
    view7f0a022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserBlindBoxDetails03Activity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.rvDetails = null;

    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a0261.setOnClickListener(null);
    view7f0a0261 = null;
    view7f0a022c.setOnClickListener(null);
    view7f0a022c = null;
  }
}
