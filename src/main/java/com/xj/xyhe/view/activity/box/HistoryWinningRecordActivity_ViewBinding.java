/*
 * Connects HistoryWinningRecordActivity's refresh layout and record list to its layout by id,
 * failing if either is missing or of the wrong type. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class HistoryWinningRecordActivity_ViewBinding implements Unbinder {
  private HistoryWinningRecordActivity target;

  @UiThread
  public HistoryWinningRecordActivity_ViewBinding(HistoryWinningRecordActivity target) {
    // This form searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryWinningRecordActivity_ViewBinding(HistoryWinningRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HistoryWinningRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvRecord = null;
  }
}
