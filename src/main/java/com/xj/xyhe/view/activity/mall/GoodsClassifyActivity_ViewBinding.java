/*
 * Binds the category screen's top bar, back icon and two RecyclerViews into the activity, and
 * sends tvSearch clicks to its onClick through a debouncing listener. unbind nulls those four
 * fields, detaches the listener and clears the target, so a second call throws.
 */
package com.xj.xyhe.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class GoodsClassifyActivity_ViewBinding implements Unbinder {
  private GoodsClassifyActivity target;

  private View view7f0a0476;

  public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsClassifyActivity_ViewBinding(final GoodsClassifyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvClassifyName = Utils.findRequiredViewAsType(source, R.id.rvClassifyName, "field 'rvClassifyName'", RecyclerView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rvClassify, "field 'rvClassify'", RecyclerView.class);
    // tvSearch is bound only for clicks and is kept in this binding so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    view7f0a0476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this any further unbind throws, and the activity's four view fields below become null.
    this.target = null;

    target.llTop = null;
    target.ivBack = null;
    target.rvClassifyName = null;
    target.rvClassify = null;

    view7f0a0476.setOnClickListener(null);
    view7f0a0476 = null;
  }
}
