/*
 * Finds the tab indicator and the view pager by view id, stores them in a
 * WarehouseManagerActivity, and clears them on unbind. The one-argument constructor searches the
 * activity window's decor view. Both views are required, so a layout without them fails when
 * binding.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WarehouseManagerActivity_ViewBinding implements Unbinder {
  private WarehouseManagerActivity target;

  public WarehouseManagerActivity_ViewBinding(WarehouseManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseManagerActivity_ViewBinding(WarehouseManagerActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WarehouseManagerActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
