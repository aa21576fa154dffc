/*
 * Binds WarehouseBlindBoxFragment's magicIndicator and viewPager from the inflated view by id.
 * findRequiredViewAsType fails on a missing or mistyped view, and unbind nulls both fields and may
 * run only once.
 */
package com.xj.xyhe.view.fragment.me;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WarehouseBlindBoxFragment_ViewBinding implements Unbinder {
  private WarehouseBlindBoxFragment target;

  @UiThread
  public WarehouseBlindBoxFragment_ViewBinding(WarehouseBlindBoxFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WarehouseBlindBoxFragment target = this.target;
    // Clearing target before nulling the views makes a repeated unbind throw rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
