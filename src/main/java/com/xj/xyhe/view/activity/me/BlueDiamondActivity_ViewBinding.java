/*
 * Connects FeedbackActivity's… no, connects BlueDiamondActivity's five annotated view fields to
 * views found by id, either in the activity's decor view or in a given root view. unbind clears
 * the fields and the stored target, so a second call throws.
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

public class BlueDiamondActivity_ViewBinding implements Unbinder {
  private BlueDiamondActivity target;

  @UiThread
  public BlueDiamondActivity_ViewBinding(BlueDiamondActivity target) {
    // With no root view given, the whole window's decor view is searched, so the ids must exist in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueDiamondActivity_ViewBinding(BlueDiamondActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has a different class,
    // rather than leaving a field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RvScrollDistanceView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueDiamondActivity target = this.target;
    // target is set to null after the first call, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvRecord = null;
    target.llContent = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
