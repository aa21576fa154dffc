/*
 * ButterKnife binding for MeCouponActivity: it finds magicIndicator and viewPager by id in the
 * given root view, which defaults to the window's decor view, and assigns them to the activity's
 * fields; unbind sets them back to null.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeCouponActivity_ViewBinding implements Unbinder {
  private MeCouponActivity target;

  public MeCouponActivity_ViewBinding(MeCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeCouponActivity_ViewBinding(MeCouponActivity target, View source) {
    this.target = target;

    // If either id is missing or has the wrong view type, the lookup fails during binding rather
    // than later, when initFragment uses the view.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeCouponActivity target = this.target;
    // A second call to unbind throws here, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
