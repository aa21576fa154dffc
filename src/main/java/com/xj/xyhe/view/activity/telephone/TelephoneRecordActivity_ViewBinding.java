/*
 * Binds TelephoneRecordActivity's two view fields by id and clears them again on unbind. The
 * one-argument constructor searches under the window's decor view. findRequiredViewAsType fails
 * when an id is absent or the view has another type.
 */
package com.xj.xyhe.view.activity.telephone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class TelephoneRecordActivity_ViewBinding implements Unbinder {
  private TelephoneRecordActivity target;

  public TelephoneRecordActivity_ViewBinding(TelephoneRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TelephoneRecordActivity_ViewBinding(TelephoneRecordActivity target, View source) {
    this.target = target;

    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TelephoneRecordActivity target = this.target;
    // unbind may run only once. A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;
    target.refreshLayout = null;
  }
}
