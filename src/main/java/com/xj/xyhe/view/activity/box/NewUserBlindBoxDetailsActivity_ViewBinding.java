/*
 * Binds the new-user blind box details screen's views into the activity's fields and sends clicks
 * from six of its views to the activity's single onClick method. The constructor looks up every
 * view by id under the source view, so the layout must already be inflated there. Views that only
 * receive clicks are kept in this binding's own fields rather than in the activity. unbind
 * reverses all of it: it clears the activity's view fields, detaches the six listeners and drops
 * the target, so it can succeed only once.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.BoxDetailsView;
import com.xj.xyhe.view.widget.RvAutoScrollView;

public class NewUserBlindBoxDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private NewUserBlindBoxDetailsActivity target;

  /**
   * Each of the six View fields below holds a view that got a click listener, kept so unbind can
   * remove that listener again.
   */
  private View view7f0a017e;

  private View view7f0a0478;

  private View view7f0a0493;

  private View view7f0a022c;

  private View view7f0a0261;

  private View view7f0a042f;

  public NewUserBlindBoxDetailsActivity_ViewBinding(NewUserBlindBoxDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window; the content view has to be set before this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserBlindBoxDetailsActivity_ViewBinding(final NewUserBlindBoxDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class; the quoted text only names the field in that error message.
    target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TextView.class);
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rvLevel, "field 'rvLevel'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rvLike, "field 'rvLike'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.boxView = Utils.findRequiredViewAsType(source, R.id.boxView, "field 'boxView'", BoxDetailsView.class);
    target.ivCCK = Utils.findRequiredViewAsType(source, R.id.ivCCK, "field 'ivCCK'", ImageView.class);
    target.ivSJK = Utils.findRequiredViewAsType(source, R.id.ivSJK, "field 'ivSJK'", ImageView.class);
    target.reNewBoxDes = Utils.findRequiredViewAsType(source, R.id.reNewBoxDes, "field 'reNewBoxDes'", RelativeLayout.class);
    target.llNewBoxInfo = Utils.findRequiredViewAsType(source, R.id.llNewBoxInfo, "field 'llNewBoxInfo'", LinearLayout.class);
    target.tvOrgAmount = Utils.findRequiredViewAsType(source, R.id.tvOrgAmount, "field 'tvOrgAmount'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tvSeconds, "field 'tvSeconds'", TextView.class);
    // The field name and the layout id differ here, so renaming either side needs care.
    target.reBoxGoods = Utils.findRequiredViewAsType(source, R.id.reBoxGoodsInfo, "field 'reBoxGoods'", ConstraintLayout.class);
    target.reWinningRecord = Utils.findRequiredViewAsType(source, R.id.reWinningRecord, "field 'reWinningRecord'", RelativeLayout.class);
    // tvHistory is both a field and a click source, so it is found once, cast for the field, then
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    view7f0a042f = view;
    // Debouncing listeners ignore a further click that arrives before an earlier accepted click
    // has been released, which keeps double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same target.onClick, so that method has to tell the views
        // apart by id.
        target.onClick(p0);
      }
    });
    target.rvWinning = Utils.findRequiredViewAsType(source, R.id.rvWinning, "field 'rvWinning'", RvAutoScrollView.class);
    target.tvPhoneSyNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneSyNum, "field 'tvPhoneSyNum'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // Method-only binding: this view gets a listener but is never stored in the activity.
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
    view = Utils.findRequiredView(source, R.id.tvUse, "method 'onClick'");
    view7f0a0493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBottom, "method 'onClick'");
    view7f0a022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first and nulling the field makes a repeated unbind throw instead of
    // touching views twice.
    NewUserBlindBoxDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them from the activity
    // will fail.
    target.btAmount = null;
    target.rvLevel = null;
    target.rvGoods = null;
    target.rvLike = null;
    target.llTop = null;
    target.appBar = null;
    target.ivBg = null;
    target.boxView = null;
    target.ivCCK = null;
    target.ivSJK = null;
    target.reNewBoxDes = null;
    target.llNewBoxInfo = null;
    target.tvOrgAmount = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.reBoxGoods = null;
    target.reWinningRecord = null;
    target.tvHistory = null;
    target.rvWinning = null;
    target.tvPhoneSyNum = null;
    target.tvAmount = null;

    // Removing the anonymous listeners breaks their reference from the views back to the activity.
    view7f0a042f.setOnClickListener(null);
    view7f0a042f = null;
    view7f0a0478.setOnClickListener(null);
    view7f0a0478 = null;
    view7f0a017e.setOnClickListener(null);
    view7f0a017e = null;
    view7f0a0261.setOnClickListener(null);
    view7f0a0261 = null;
    view7f0a0493.setOnClickListener(null);
    view7f0a0493 = null;
    view7f0a022c.setOnClickListener(null);
    view7f0a022c = null;
  }
}
