/*
 * Binds ImgDisplayActivity's ViewPager for ButterKnife and clears it again on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.xj.xyhe.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class ImgDisplayActivity_ViewBinding implements Unbinder {
  private ImgDisplayActivity target;

  public ImgDisplayActivity_ViewBinding(ImgDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgDisplayActivity_ViewBinding(ImgDisplayActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImgDisplayActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
