/*
 * Binds the share record screen's refresh layout and record list to the activity's fields in the
 * constructor. If either id is missing, or its view has the wrong type, the constructor throws.
 * unbind nulls both fields and fails if it has already run.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class BoxShareRecordActivity_ViewBinding implements Unbinder {
  private BoxShareRecordActivity target;

  public BoxShareRecordActivity_ViewBinding(BoxShareRecordActivity target) {
    // Searches from the window's decor view, so both ids may be anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BoxShareRecordActivity_ViewBinding(BoxShareRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoxShareRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call throws at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.rvRecord = null;
  }
}
