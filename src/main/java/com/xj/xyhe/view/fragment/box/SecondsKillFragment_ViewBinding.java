/*
 * Binds SecondsKillFragment's two header RelativeLayouts and its two RecyclerViews by id,
 * requiring each view to exist with the right type, and clears all four fields on unbind.
 */
package com.xj.xyhe.view.fragment.box;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class SecondsKillFragment_ViewBinding implements Unbinder {
  private SecondsKillFragment target;

  public SecondsKillFragment_ViewBinding(SecondsKillFragment target, View source) {
    this.target = target;

    // initParams casts the params of these views to specific layout types, so the layout must keep
    // reHeadContent inside a FrameLayout and reChildContent inside a RelativeLayout.
    target.reHeadContent = Utils.findRequiredViewAsType(source, R.id.reHeadContent, "field 'reHeadContent'", RelativeLayout.class);
    target.reChildContent = Utils.findRequiredViewAsType(source, R.id.reChildContent, "field 'reChildContent'", RelativeLayout.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rvTime, "field 'rvTime'", RecyclerView.class);
    target.rvBox = Utils.findRequiredViewAsType(source, R.id.rvBox, "field 'rvBox'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SecondsKillFragment target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reHeadContent = null;
    target.reChildContent = null;
    target.rvTime = null;
    target.rvBox = null;
  }
}
