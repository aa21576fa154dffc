/*
 * Connects LcThreeBoxDetailsActivity's annotated fields and its onClick method to the views under
 * a root view. The constructor looks up each view by id, checks its type, stores it on the
 * activity, and gives six clickable views listeners that forward to onClick. It keeps references
 * to those six views so unbind() can remove their listeners and null every field. After unbind(),
 * the binding cannot be used again.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.BoxDetailsView;
import com.xj.xyhe.view.widget.TiltedTextView;

public class LcThreeBoxDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); unbind() uses this to detect a second call.
   */
  private LcThreeBoxDetailsActivity target;

  /**
   * Held only so unbind() can detach this view's click listener.
   */
  private View view7f0a0093;

  private View view7f0a0478;

  private View view7f0a017e;

  private View view7f0a0261;

  private View view7f0a01d0;

  private View view7f0a0493;

  @UiThread
  public LcThreeBoxDetailsActivity_ViewBinding(LcThreeBoxDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LcThreeBoxDetailsActivity_ViewBinding(final LcThreeBoxDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the view is missing or has a
    // different type, so the layout must contain every bound id.
    target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TiltedTextView.class);
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rvLevel, "field 'rvLevel'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.boxView = Utils.findRequiredViewAsType(source, R.id.boxView, "field 'boxView'", BoxDetailsView.class);
    target.btOrgAmount = Utils.findRequiredViewAsType(source, R.id.btOrgAmount, "field 'btOrgAmount'", TextView.class);
    target.tvXsZc = Utils.findRequiredViewAsType(source, R.id.tvXsZc, "field 'tvXsZc'", TextView.class);
    target.ivMemberXs = Utils.findRequiredViewAsType(source, R.id.ivMemberXs, "field 'ivMemberXs'", ImageView.class);
    target.ivGoodsLc = Utils.findRequiredViewAsType(source, R.id.ivGoodsLc, "field 'ivGoodsLc'", ImageView.class);
    // btSureThree is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btSureThree, "field 'btSureThree' and method 'onClick'");
    target.btSureThree = Utils.castView(view, R.id.btSureThree, "field 'btSureThree'", TextView.class);
    view7f0a0093 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before passing
    // the view on to the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXsZcThree = Utils.findRequiredViewAsType(source, R.id.tvXsZcThree, "field 'tvXsZcThree'", TextView.class);
    // These views are only click sources, so they are looked up without being stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvSelectAllGoods, "method 'onClick'");
    view7f0a0478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0a017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWarehouse, "method 'onClick'");
    view7f0a0261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNewHandle, "method 'onClick'");
    view7f0a01d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUse, "method 'onClick'");
    view7f0a0493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LcThreeBoxDetailsActivity target = this.target;
    // A second unbind() throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAmount = null;
    target.rvLevel = null;
    target.rvGoods = null;
    target.rvLike = null;
    target.llTop = null;
    target.appBar = null;
    target.ivBg = null;
    target.boxView = null;
    target.btOrgAmount = null;
    target.tvXsZc = null;
    target.ivMemberXs = null;
    target.ivGoodsLc = null;
    target.btSureThree = null;
    target.tvXsZcThree = null;

    // Clearing each listener drops its reference to the activity, so the views no longer keep it
    // reachable.
    view7f0a0093.setOnClickListener(null);
    view7f0a0093 = null;
    view7f0a0478.setOnClickListener(null);
    view7f0a0478 = null;
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a0261.setOnClickListener(null);
    view7f0a0261 = null;
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
    view7f0a0493.setOnClickListener(null);
    view7f0a0493 = null;
  }
}
