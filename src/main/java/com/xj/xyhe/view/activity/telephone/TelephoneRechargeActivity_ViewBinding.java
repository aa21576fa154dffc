/*
 * Binds the top-up screen's views to the fields of a TelephoneRechargeActivity and routes clicks
 * on the notes link, the recharge button and the record button to its onClick. The one-argument
 * constructor searches the activity window's decor view. It keeps the clickable views so that
 * unbind can detach their listeners after clearing the fields. All of these views are required, so
 * the layout must contain each id.
 */
package com.xj.xyhe.view.activity.telephone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class TelephoneRechargeActivity_ViewBinding implements Unbinder {
  private TelephoneRechargeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvXzView;

  private View ivRechargeView;

  private View ivRecordView;

  public TelephoneRechargeActivity_ViewBinding(TelephoneRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TelephoneRechargeActivity_ViewBinding(final TelephoneRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvXz, "field 'tvXz' and method 'onClick'");
    target.tvXz = Utils.castView(view, R.id.tvXz, "field 'tvXz'", TextView.class);
    tvXzView = view;
    // Clicks go through DebouncingOnClickListener, which drops a repeat click arriving before the
    // previous one has been handled, and then on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rvAmount, "field 'rvAmount'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRecharge, "field 'ivRecharge' and method 'onClick'");
    target.ivRecharge = Utils.castView(view, R.id.ivRecharge, "field 'ivRecharge'", ImageView.class);
    ivRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The record button is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ivRecord, "method 'onClick'");
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TelephoneRechargeActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvXz = null;
    target.rvAmount = null;
    target.etPhone = null;
    target.ivRecharge = null;

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    tvXzView.setOnClickListener(null);
    tvXzView = null;
    ivRechargeView.setOnClickListener(null);
    ivRechargeView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
  }
}
