/*
 * ButterKnife binding for MeCardActivity: it finds refreshLayout and rvCard by id in the given
 * root view, which defaults to the window's decor view, and assigns them to the activity's fields;
 * unbind sets them back to null.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class MeCardActivity_ViewBinding implements Unbinder {
  private MeCardActivity target;

  public MeCardActivity_ViewBinding(MeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeCardActivity_ViewBinding(MeCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rvCard, "field 'rvCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeCardActivity target = this.target;
    // target is set to null just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.refreshLayout = null;
    target.rvCard = null;
  }
}
