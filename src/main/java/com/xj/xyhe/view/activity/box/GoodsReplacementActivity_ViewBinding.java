/*
 * Connects GoodsReplacementActivity's view fields to its layout and forwards taps on tvZh, tvPrice
 * and ivArrowPrice to its onClick. The constructor finds each view by id, fails if the view is
 * missing or of the wrong type, and casts it to its field's type. unbind later clears those fields
 * and listeners, and can run only once per binding.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class GoodsReplacementActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by the first unbind.
   */
  private GoodsReplacementActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View tvZhClickView;

  private View tvPriceClickView;

  private View ivArrowPriceClickView;

  @UiThread
  public GoodsReplacementActivity_ViewBinding(GoodsReplacementActivity target) {
    // This form searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsReplacementActivity_ViewBinding(final GoodsReplacementActivity target, View source) {
    this.target = target;

    View view;
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvZh, "field 'tvZh' and method 'onClick'");
    target.tvZh = Utils.castView(view, R.id.tvZh, "field 'tvZh'", TextView.class);
    tvZhClickView = view;
    // Passes the tapped view itself to onClick, which chooses its branch from that view's id; the
    // debouncing listener filters rapid repeat taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    tvPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrowPrice, "field 'ivArrowPrice' and method 'onClick'");
    target.ivArrowPrice = Utils.castView(view, R.id.ivArrowPrice, "field 'ivArrowPrice'", ImageView.class);
    ivArrowPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodsReplacementActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.tvZh = null;
    target.tvPrice = null;
    target.ivArrowPrice = null;

    // Detaching the listeners stops these views from holding the activity through their click
    // callbacks.
    tvZhClickView.setOnClickListener(null);
    tvZhClickView = null;
    tvPriceClickView.setOnClickListener(null);
    tvPriceClickView = null;
    ivArrowPriceClickView.setOnClickListener(null);
    ivArrowPriceClickView = null;
  }
}
