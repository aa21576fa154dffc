/*
 * Binds the views of SubmitOrderActivity's layout onto the activity's fields and sends clicks on
 * five of them to the activity's single onClick method. The constructor looks up each id under a
 * source view and casts it to the expected widget type; if a view is missing or has the wrong
 * type, ButterKnife throws, and the message names the field. The clickable views are also kept in
 * private fields, so unbind can detach their listeners later. Call unbind once: it drops the
 * target, nulls every bound field and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, and that null is what makes
   * a second unbind throw.
   */
  private SubmitOrderActivity target;

  /**
   * This and the view fields below hold only the clickable views, so unbind can clear their
   * listeners without looking them up again.
   */
  private View btPayView;

  private View reVipView;

  private View reAliPayView;

  private View reWeChatPayView;

  private View reAddressView;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // With no explicit source, the whole window's decor view is searched, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.btName = Utils.findRequiredViewAsType(source, R.id.btName, "field 'btName'", BoldTextView.class);
    target.btPhone = Utils.findRequiredViewAsType(source, R.id.btPhone, "field 'btPhone'", BoldTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rbWeChat, "field 'rbWeChat'", ImageView.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rbAli, "field 'rbAli'", ImageView.class);
    target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", BoldTextView.class);
    target.tvNotAddressDes = Utils.findRequiredViewAsType(source, R.id.tvNotAddressDes, "field 'tvNotAddressDes'", TextView.class);
    target.tvYFStatus = Utils.findRequiredViewAsType(source, R.id.tvYFStatus, "field 'tvYFStatus'", TextView.class);
    // btPay is looked up once and then cast, so the same view instance gets both the field and the
    // click listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", BoldTextView.class);
    btPayView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // handled the previous debounced click, which keeps a fast double tap from calling onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick, so the activity must tell the
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    target.tvMoneyDes = Utils.findRequiredViewAsType(source, R.id.tvMoneyDes, "field 'tvMoneyDes'", TextView.class);
    target.btBlueAmount = Utils.findRequiredViewAsType(source, R.id.btBlueAmount, "field 'btBlueAmount'", TextView.class);
    target.btBlueNum = Utils.findRequiredViewAsType(source, R.id.btBlueNum, "field 'btBlueNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.btGoodsAmount = Utils.findRequiredViewAsType(source, R.id.btGoodsAmount, "field 'btGoodsAmount'", TextView.class);
    target.tvAmountDes = Utils.findRequiredViewAsType(source, R.id.tvAmountDes, "field 'tvAmountDes'", TextView.class);
    target.tvAllAuth = Utils.findRequiredViewAsType(source, R.id.tvAllAuth, "field 'tvAllAuth'", TextView.class);
    target.tvLjkt = Utils.findRequiredViewAsType(source, R.id.tvLjkt, "field 'tvLjkt'", TextView.class);
    target.tvMemberBlueDK = Utils.findRequiredViewAsType(source, R.id.tvMemberBlueDK, "field 'tvMemberBlueDK'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reVip, "field 'reVip' and method 'onClick'");
    target.reVip = Utils.castView(view, R.id.reVip, "field 'reVip'", RelativeLayout.class);
    reVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reBlue = Utils.findRequiredViewAsType(source, R.id.reBlue, "field 'reBlue'", RelativeLayout.class);
    target.reAmountInfo = Utils.findRequiredViewAsType(source, R.id.reAmountInfo, "field 'reAmountInfo'", RelativeLayout.class);
    // reAliPay, reWeChatPay and reAddress get only a click listener and no activity field, so the
    // message mentions only the method.
    view = Utils.findRequiredView(source, R.id.reAliPay, "method 'onClick'");
    reAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reWeChatPay, "method 'onClick'");
    reWeChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reAddress, "method 'onClick'");
    reAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Guards against a double unbind, because the fields below would already be null and the
    // listener fields would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so an exception later in unbind still
    // leaves the binding marked as used.
    this.target = null;

    target.btName = null;
    target.btPhone = null;
    target.tvAddress = null;
    target.rvGoods = null;
    target.tvFreight = null;
    target.rbWeChat = null;
    target.rbAli = null;
    target.btAmount = null;
    target.tvNotAddressDes = null;
    target.tvYFStatus = null;
    target.btPay = null;
    target.tvMoneyDes = null;
    target.btBlueAmount = null;
    target.btBlueNum = null;
    target.tvGoodsNum = null;
    target.btGoodsAmount = null;
    target.tvAmountDes = null;
    target.tvAllAuth = null;
    target.tvLjkt = null;
    target.tvMemberBlueDK = null;
    target.reVip = null;
    target.reBlue = null;
    target.reAmountInfo = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable through its views.
    btPayView.setOnClickListener(null);
    btPayView = null;
    reVipView.setOnClickListener(null);
    reVipView = null;
    reAliPayView.setOnClickListener(null);
    reAliPayView = null;
    reWeChatPayView.setOnClickListener(null);
    reWeChatPayView = null;
    reAddressView.setOnClickListener(null);
    reAddressView = null;
  }
}
