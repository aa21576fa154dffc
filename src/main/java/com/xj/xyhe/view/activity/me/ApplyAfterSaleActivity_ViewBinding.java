/*
 * Connects ApplyAfterSaleActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up ten views by id and assigns them to the activity. It also routes clicks on
 * five views to the activity's onClick through debouncing listeners. unbind reverses both steps,
 * and calling it a second time throws.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

/**
 * Keeps the activity and the five clickable views so unbind can later detach their listeners.
 */
public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private ApplyAfterSaleActivity target;

  private View reShReasonView;

  private View reHhReasonView;

  private View ivJianView;

  private View ivJiaView;

  private View btSureView;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or the view has another type.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.tvShReason = Utils.findRequiredViewAsType(source, R.id.tvShReason, "field 'tvShReason'", TextView.class);
    target.tvHhReason = Utils.findRequiredViewAsType(source, R.id.tvHhReason, "field 'tvHhReason'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etHHDes = Utils.findRequiredViewAsType(source, R.id.etHHDes, "field 'etHHDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reShReason, "method 'onClick'");
    reShReasonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity's
    // single onClick, which guards actions such as submit against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reHhReason, "method 'onClick'");
    reHhReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivJian, "method 'onClick'");
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivJia, "method 'onClick'");
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSure, "method 'onClick'");
    btSureView = view;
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
    ApplyAfterSaleActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.rvPhoto = null;
    target.tvShReason = null;
    target.tvHhReason = null;
    target.tvGoodsNum = null;
    target.ivImg = null;
    target.tvName = null;
    target.btAmount = null;
    target.tvNum = null;
    target.etPhone = null;
    target.etHHDes = null;

    // Removing each listener drops the views' references back to the activity before the stored
    // views are cleared.
    reShReasonView.setOnClickListener(null);
    reShReasonView = null;
    reHhReasonView.setOnClickListener(null);
    reHhReasonView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
