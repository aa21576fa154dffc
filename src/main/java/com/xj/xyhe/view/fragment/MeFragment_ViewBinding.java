package com.xj.xyhe.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.MsActivity02Layout;

/**
 * Binds MeFragment's views for ButterKnife. It fills 17 fields on the fragment from the layout and
 * sends clicks on 19 views to the fragment's single onClick. btUseName and msActivity are both
 * fields and click targets. The other 17 click views have no field and are kept here only so
 * unbind can clear their listeners. unbind nulls every bound field and removes every listener, and
 * it can run only once.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which makes a second unbind call fail.
   */
  private MeFragment target;

  /**
   * Each of these fields holds one click view found in the constructor, paired with a
   * setOnClickListener(null) in unbind. A new clickable view needs both.
   */
  private View btUseNameView;

  private View ivSettingsView;

  private View msActivityView;

  private View tvCouponView;

  private View tvInviteView;

  private View tvAddressView;

  private View tvCardView;

  private View tvFeedbackView;

  private View tvAboutView;

  private View tvCollectView;

  private View tvAllOrderView;

  private View reWaitPayView;

  private View reWaitFhView;

  private View reWaitShView;

  private View reYWCView;

  private View reWarehouseView;

  private View reHzView;

  private View reLzNumView;

  private View reVipView;

  /**
   * Every lookup searches source, the root view the caller passes, so it must already hold the
   * inflated layout.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view; each lookup overwrites it once the previous view is stored
    // in its own field.
    View view;
    // Plain fields are found and type-checked in one call, so a missing id or wrong type fails
    // here at bind time.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    // Found as a plain View first, so the same object can be cast to BoldTextView for the field
    // and also kept as btUseNameView.
    view = Utils.findRequiredView(source, R.id.btUseName, "field 'btUseName' and method 'onClick'");
    target.btUseName = Utils.castView(view, R.id.btUseName, "field 'btUseName'", BoldTextView.class);
    btUseNameView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, and then reach
    // onClick with the clicked view. The anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btCkNum, btHzNum and btLzNum all bind as BoldTextView, so changing their type in the layout
    // fails here.
    target.btCkNum = Utils.findRequiredViewAsType(source, R.id.btCkNum, "field 'btCkNum'", BoldTextView.class);
    target.btHzNum = Utils.findRequiredViewAsType(source, R.id.btHzNum, "field 'btHzNum'", BoldTextView.class);
    target.btLzNum = Utils.findRequiredViewAsType(source, R.id.btLzNum, "field 'btLzNum'", BoldTextView.class);
    target.tvWaitFhNum = Utils.findRequiredViewAsType(source, R.id.tvWaitFhNum, "field 'tvWaitFhNum'", TextView.class);
    target.tvWaitShNum = Utils.findRequiredViewAsType(source, R.id.tvWaitShNum, "field 'tvWaitShNum'", TextView.class);
    target.tvWaitPayNum = Utils.findRequiredViewAsType(source, R.id.tvWaitPayNum, "field 'tvWaitPayNum'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    // The scroll view is bound as the androidx NestedScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivVipStatus = Utils.findRequiredViewAsType(source, R.id.ivVipStatus, "field 'ivVipStatus'", ImageView.class);
    target.tvVipDes = Utils.findRequiredViewAsType(source, R.id.tvVipDes, "field 'tvVipDes'", TextView.class);
    // msActivity follows the btUseName pattern: a field cast to MsActivity02Layout, plus a click
    // target kept as msActivityView.
    view = Utils.findRequiredView(source, R.id.msActivity, "field 'msActivity' and method 'onClick'");
    target.msActivity = Utils.castView(view, R.id.msActivity, "field 'msActivity'", MsActivity02Layout.class);
    msActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivOpenVip is a field only; no click on it is bound here.
    target.ivOpenVip = Utils.findRequiredViewAsType(source, R.id.ivOpenVip, "field 'ivOpenVip'", ImageView.class);
    // From here on every view is click-only. The description names just the method, and only the
    // View kept in this class refers to it.
    view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onClick'");
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCoupon, tvInvite, tvAddress, tvCard, tvFeedback, tvAbout and tvCollect follow the same
    // click-only pattern in turn.
    view = Utils.findRequiredView(source, R.id.tvCoupon, "method 'onClick'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvite, "method 'onClick'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "method 'onClick'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCard, "method 'onClick'");
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'onClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollect, "method 'onClick'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAllOrder and reWaitPay, reWaitFh, reWaitSh and reYWC below it each get their own listener,
    // all calling the same onClick.
    view = Utils.findRequiredView(source, R.id.tvAllOrder, "method 'onClick'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reWaitPay, "method 'onClick'");
    reWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reWaitFh, "method 'onClick'");
    reWaitFhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reWaitSh, "method 'onClick'");
    reWaitShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reYWC, "method 'onClick'");
    reYWCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // reWarehouse, reHz, reLzNum and reVip complete the 19 click targets and match the last four
    // clears in unbind.
    view = Utils.findRequiredView(source, R.id.reWarehouse, "method 'onClick'");
    reWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reHz, "method 'onClick'");
    reHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLzNum, "method 'onClick'");
    reLzNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reVip, "method 'onClick'");
    reVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: fields on the fragment first, then listeners, leaving this object
   * holding no views.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Guards against a second call, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 bound fields are nulled, so the fragment no longer refers to views from this layout.
    target.llContent = null;
    target.tvTitle = null;
    target.tvSign = null;
    target.btUseName = null;
    target.btCkNum = null;
    target.btHzNum = null;
    target.btLzNum = null;
    target.tvWaitFhNum = null;
    target.tvWaitShNum = null;
    target.tvWaitPayNum = null;
    target.ivBg = null;
    target.ivUserHead = null;
    target.scrollView = null;
    target.ivVipStatus = null;
    target.tvVipDes = null;
    target.msActivity = null;
    target.ivOpenVip = null;

    // Each listener holds the fragment through its captured target, so removing the listener
    // breaks that link; then the kept reference is dropped.
    btUseNameView.setOnClickListener(null);
    btUseNameView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    msActivityView.setOnClickListener(null);
    msActivityView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    reWaitPayView.setOnClickListener(null);
    reWaitPayView = null;
    reWaitFhView.setOnClickListener(null);
    reWaitFhView = null;
    reWaitShView.setOnClickListener(null);
    reWaitShView = null;
    reYWCView.setOnClickListener(null);
    reYWCView = null;
    reWarehouseView.setOnClickListener(null);
    reWarehouseView = null;
    reHzView.setOnClickListener(null);
    reHzView = null;
    reLzNumView.setOnClickListener(null);
    reLzNumView = null;
    // reVip is the last of the 19; a click view added to the constructor needs its own pair of
    // lines here too.
    reVipView.setOnClickListener(null);
    reVipView = null;
  }
}
