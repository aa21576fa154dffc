/*
 * Binds the logistics list view into the activity's rvLogistics field and clears that field on
 * unbind. When no root is given, the window's decor view is used as the root.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class QueryLogisticsActivity_ViewBinding implements Unbinder {
  private QueryLogisticsActivity target;

  @UiThread
  public QueryLogisticsActivity_ViewBinding(QueryLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryLogisticsActivity_ViewBinding(QueryLogisticsActivity target, View source) {
    this.target = target;

    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rvLogistics, "field 'rvLogistics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryLogisticsActivity target = this.target;
    // Clearing target before the field makes a second unbind fail with this exception instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogistics = null;
  }
}
