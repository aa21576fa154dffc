/*
 * Wires a WarehouseManagerFragment to its layout: the constructor finds the indicator, pager and
 * top bar by id and stores them in the fragment's fields. It then attaches debouncing click
 * listeners to the two icon views, and both listeners forward to the fragment's onClick. Those two
 * views are kept in fields so that unbind can detach their listeners; after unbind, the fragment's
 * view fields are null.
 */
package com.xj.xyhe.view.fragment.box;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WarehouseManagerFragment_ViewBinding implements Unbinder {
  private WarehouseManagerFragment target;

  /**
   * Holds the ivShop view only so that unbind can remove the listener set on it here.
   */
  private View view10df;

  private View view1376;

  public WarehouseManagerFragment_ViewBinding(final WarehouseManagerFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivShop, "method 'onClick'");
    view10df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMall, "method 'onClick'");
    view1376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseManagerFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.llTop = null;

    view10df.setOnClickListener(null);
    view10df = null;
    view1376.setOnClickListener(null);
    view1376 = null;
  }
}
