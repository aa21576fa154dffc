/*
 * Binds AfterSaleDetailsActivity to its layout. The constructor looks up ten display views by id
 * and stores them in the activity's fields. It then attaches a DebouncingOnClickListener to each
 * of the four action views, each forwarding to the activity's single onClick. Every clickable view
 * is also kept in a field of its own so unbind can detach its listener. unbind nulls every field
 * it set, clears all four listeners, and throws if called a second time.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class AfterSaleDetailsActivity_ViewBinding implements Unbinder {
  private AfterSaleDetailsActivity target;

  private View tvSendOrderNoView;

  private View tvUpdateApplyView;

  private View tvRepealApplyView;

  private View tvSureApplyView;

  @UiThread
  public AfterSaleDetailsActivity_ViewBinding(AfterSaleDetailsActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailsActivity_ViewBinding(final AfterSaleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the layout or has another view
    // type, so layout changes must keep these ids and types.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tvAttr, "field 'tvAttr'", TextView.class);
    target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvShWay = Utils.findRequiredViewAsType(source, R.id.tvShWay, "field 'tvShWay'", TextView.class);
    target.tvHhReason = Utils.findRequiredViewAsType(source, R.id.tvHhReason, "field 'tvHhReason'", TextView.class);
    target.tvShNo = Utils.findRequiredViewAsType(source, R.id.tvShNo, "field 'tvShNo'", TextView.class);
    target.tvShTime = Utils.findRequiredViewAsType(source, R.id.tvShTime, "field 'tvShTime'", TextView.class);
    target.tvShNum = Utils.findRequiredViewAsType(source, R.id.tvShNum, "field 'tvShNum'", TextView.class);
    // All four click targets share one listener body; the activity's onClick switches on the view
    // id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tvSendOrderNo, "method 'onClick'");
    tvSendOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdateApply, "method 'onClick'");
    tvUpdateApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRepealApply, "method 'onClick'");
    tvRepealApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSureApply, "method 'onClick'");
    tvSureApplyView = view;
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
    AfterSaleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated call fails the check above.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvAttr = null;
    target.btAmount = null;
    target.tvNum = null;
    target.tvShWay = null;
    target.tvHhReason = null;
    target.tvShNo = null;
    target.tvShTime = null;
    target.tvShNum = null;

    // Listeners are removed so the views no longer refer to the activity after unbinding.
    tvSendOrderNoView.setOnClickListener(null);
    tvSendOrderNoView = null;
    tvUpdateApplyView.setOnClickListener(null);
    tvUpdateApplyView = null;
    tvRepealApplyView.setOnClickListener(null);
    tvRepealApplyView = null;
    tvSureApplyView.setOnClickListener(null);
    tvSureApplyView = null;
  }
}
