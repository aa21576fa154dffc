/*
 * Binds VipInfoActivity's nine annotated view fields and its two clickable views. The constructor
 * finds each required view under the source root and assigns it to the matching activity field.
 * Clicks on the confirm button and the agreement text go through debounced listeners to the
 * activity's shared onClick, which switches on the view id. unbind nulls all nine fields and
 * removes both listeners; a second call throws because target is already cleared.
 */
package com.xj.xyhe.view.activity.me;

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

public class VipInfoActivity_ViewBinding implements Unbinder {
  private VipInfoActivity target;

  /**
   * Kept only so unbind can detach the listeners attached in the constructor.
   */
  private View btSureView;
  private View tvVipXyView;

  @UiThread
  public VipInfoActivity_ViewBinding(VipInfoActivity target) {
    // Searching from the decor view covers the whole layout that setContentView inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInfoActivity_ViewBinding(final VipInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, so a layout change
    // that drops one of these ids fails at bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.btUserName = Utils.findRequiredViewAsType(source, R.id.btUserName, "field 'btUserName'", TextView.class);
    target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.ivVipStatus, "field 'ivVipStatus'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rvVip, "field 'rvVip'", RecyclerView.class);
    target.btOrgPrice = Utils.findRequiredViewAsType(source, R.id.btOrgPrice, "field 'btOrgPrice'", TextView.class);
    target.btCoupon = Utils.findRequiredViewAsType(source, R.id.btCoupon, "field 'btCoupon'", TextView.class);
    target.btRealPrice = Utils.findRequiredViewAsType(source, R.id.btRealPrice, "field 'btRealPrice'", TextView.class);
    target.btPayAmount = Utils.findRequiredViewAsType(source, R.id.btPayAmount, "field 'btPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btSure, "method 'onClick'");
    btSureView = view;
    // The debounce drops a rapid second tap, so a double tap does not send two payment requests
    // from btSure.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVipXy, "method 'onClick'");
    tvVipXyView = view;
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
    VipInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check before any view is
    // touched.
    this.target = null;

    target.ivHead = null;
    target.btUserName = null;
    target.ivVipStatus = null;
    target.tvTime = null;
    target.rvVip = null;
    target.btOrgPrice = null;
    target.btCoupon = null;
    target.btRealPrice = null;
    target.btPayAmount = null;

    btSureView.setOnClickListener(null);
    btSureView = null;
    tvVipXyView.setOnClickListener(null);
    tvVipXyView = null;
  }
}
