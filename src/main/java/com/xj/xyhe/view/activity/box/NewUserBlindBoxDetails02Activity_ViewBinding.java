/*
 * Connects an activity's view fields to views in its layout and sends clicks on five views to the
 * activity's single onClick, then undoes both in unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one looks up each required view by id, writes fourteen
 * fields on the activity, and keeps the five clickable views here so their listeners can be
 * removed later. unbind works once per instance; a second call throws.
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

public class NewUserBlindBoxDetails02Activity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind's null check on it is what detects a second call.
   */
  private NewUserBlindBoxDetails02Activity target;

  /**
   * This and the four view fields below are kept only so unbind can detach their click listeners.
   */
  private View ivBack;

  private View tvSelectMoreShare;

  private View selectAllGoods;

  private View llBottom;

  private View llWarehouse;

  public NewUserBlindBoxDetails02Activity_ViewBinding(NewUserBlindBoxDetails02Activity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserBlindBoxDetails02Activity_ViewBinding(final NewUserBlindBoxDetails02Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.boxView = Utils.findRequiredViewAsType(source, R.id.boxView, "field 'boxView'", BoxDetailsView.class);
    target.reMoney = Utils.findRequiredViewAsType(source, R.id.reMoney, "field 'reMoney'", RelativeLayout.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    target.tvNewUserDes = Utils.findRequiredViewAsType(source, R.id.tvNewUserDes, "field 'tvNewUserDes'", TextView.class);
    target.reXsBuyDes = Utils.findRequiredViewAsType(source, R.id.reXsBuyDes, "field 'reXsBuyDes'", RelativeLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.rvSzUser = Utils.findRequiredViewAsType(source, R.id.rvSzUser, "field 'rvSzUser'", RecyclerView.class);
    target.tvSzUserNum = Utils.findRequiredViewAsType(source, R.id.tvSzUserNum, "field 'tvSzUserNum'", TextView.class);
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rvShare, "field 'rvShare'", RecyclerView.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.ivFlBg = Utils.findRequiredViewAsType(source, R.id.ivFlBg, "field 'ivFlBg'", ImageView.class);
    // view is reused as a scratch variable for each clickable view; the quoted text names the
    // method in a missing-view error.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBack = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share this call, so the activity must tell them apart by the view passed
        // in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectMoreShare, "method 'onClick'");
    tvSelectMoreShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAllGoods, "method 'onClick'");
    selectAllGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBottom, "method 'onClick'");
    llBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWarehouse, "method 'onClick'");
    llWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewUserBlindBoxDetails02Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even a call that fails partway cannot run twice.
    this.target = null;

    // Dropping these references lets the views be collected while the activity instance lives on.
    target.llTop = null;
    target.ivBg = null;
    target.boxView = null;
    target.reMoney = null;
    target.tvCountdown = null;
    target.tvNewUserDes = null;
    target.reXsBuyDes = null;
    target.rvGoods = null;
    target.rvSzUser = null;
    target.tvSzUserNum = null;
    target.rvShare = null;
    target.rvLike = null;
    target.tvAmount = null;
    target.ivFlBg = null;

    // Removing the listener also drops the anonymous class that holds target, so the view no
    // longer keeps the activity reachable.
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvSelectMoreShare.setOnClickListener(null);
    tvSelectMoreShare = null;
    selectAllGoods.setOnClickListener(null);
    selectAllGoods = null;
    llBottom.setOnClickListener(null);
    llBottom = null;
    llWarehouse.setOnClickListener(null);
    llWarehouse = null;
  }
}
