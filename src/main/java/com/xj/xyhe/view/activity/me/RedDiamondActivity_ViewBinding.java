/*
 * Binds the five views the red-diamond screen uses for its title bar, refresh layout and record
 * list into the activity's fields, and nulls them all on unbind. The views are looked up in the
 * given root, or in the window's decor view when none is given.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.RvScrollDistanceView;

public class RedDiamondActivity_ViewBinding implements Unbinder {
  private RedDiamondActivity target;

  @UiThread
  public RedDiamondActivity_ViewBinding(RedDiamondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedDiamondActivity_ViewBinding(RedDiamondActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // rvRecord is cast to RvScrollDistanceView, the list type whose scroll listener drives the
    // title fade; a view of any other class fails the lookup with an exception.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RvScrollDistanceView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedDiamondActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvRecord = null;
    target.llContent = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
