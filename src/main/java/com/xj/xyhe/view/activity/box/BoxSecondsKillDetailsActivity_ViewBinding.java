/*
 * Connects the seconds-kill box detail screen's layout to its activity. The constructor looks up
 * sixteen views by id and stores them in the activity's fields. It attaches one debounced click
 * listener, all routed to the activity's onClick, to each of five views. It keeps those five views
 * in its own fields so that unbind can detach the listeners. unbind clears the activity's view
 * fields and may run only once.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.BoxDetailsView;

public class BoxSecondsKillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private BoxSecondsKillDetailsActivity target;

  /**
   * Views that have a click listener are kept here, since unbind needs them to remove those
   * listeners.
   */
  private View llBottomView;

  private View ivBackView;

  private View llWarehouseView;

  private View tvSelectAllGoodsView;

  private View tvUseView;

  public BoxSecondsKillDetailsActivity_ViewBinding(BoxSecondsKillDetailsActivity target) {
    // For an activity, the decor view is the root of its window, so every lookup below searches
    // the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public BoxSecondsKillDetailsActivity_ViewBinding(BoxSecondsKillDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.boxView = Utils.findRequiredViewAsType(source, R.id.boxView, "field 'boxView'", BoxDetailsView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rvLevel, "field 'rvLevel'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
    target.reContent = Utils.findRequiredViewAsType(source, R.id.reContent, "field 'reContent'", RelativeLayout.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.llCountdown, "field 'llCountdown'", LinearLayout.class);
    target.tvMsDes = Utils.findRequiredViewAsType(source, R.id.tvMsDes, "field 'tvMsDes'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    target.llOrgDes = Utils.findRequiredViewAsType(source, R.id.llOrgDes, "field 'llOrgDes'", LinearLayout.class);
    target.tvOrgDes = Utils.findRequiredViewAsType(source, R.id.tvOrgDes, "field 'tvOrgDes'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TextView.class);
    // llBottom is both stored in a field and clickable, so it is found once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = Utils.castView(view, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    // Each anonymous listener captures the constructor's target, so it keeps a reference to the
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    // ivBack, llWarehouse, tvSelectAllGoods and tvUse only receive clicks and have no field on the
    // activity, so only this class holds them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWarehouse, "method 'onClick'");
    llWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectAllGoods, "method 'onClick'");
    tvSelectAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUse, "method 'onClick'");
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoxSecondsKillDetailsActivity target = this.target;
    // Calling unbind twice fails loudly here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above even if
    // this one stops partway.
    this.target = null;

    target.llTop = null;
    target.boxView = null;
    target.ivBg = null;
    target.rvLevel = null;
    target.rvGoods = null;
    target.rvLike = null;
    target.reContent = null;
    target.llCountdown = null;
    target.tvMsDes = null;
    target.tvCountdown = null;
    target.llOrgDes = null;
    target.tvOrgDes = null;
    target.llAmount = null;
    target.btAmount = null;
    target.llBottom = null;
    target.tvSure = null;

    // Removing the listeners drops their captured references to the activity before the views are
    // forgotten.
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llWarehouseView.setOnClickListener(null);
    llWarehouseView = null;
    tvSelectAllGoodsView.setOnClickListener(null);
    tvSelectAllGoodsView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
  }
}
