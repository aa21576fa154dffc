/*
 * Looks up the refresh layout and the record list by view id and stores them in the fields of a
 * VipRecordActivity. It clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view. Both lookups are required, so a missing or wrongly typed view
 * fails at bind time.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class VipRecordActivity_ViewBinding implements Unbinder {
  private VipRecordActivity target;

  public VipRecordActivity_ViewBinding(VipRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipRecordActivity_ViewBinding(VipRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipRecordActivity target = this.target;
    // Unbind works only once, because target is nulled first and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvRecord = null;
  }
}
