/*
 * Connects OrderDetailsActivity's annotated fields and its onClick handler to views found under a
 * root view, and disconnects them again. The constructor looks up each field's view by id, then
 * attaches a debouncing listener to each of the eight clickable views that forwards to
 * target.onClick. Those eight views are kept in fields so unbind can remove their listeners.
 * unbind also nulls every bound field on the activity and may run only once.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Each view field below holds one clickable view, so unbind can detach its listener later.
   */
  private View view7f0a0197;

  private View view7f0a0198;

  private View view7f0a0486;

  private View view7f0a046c;

  private View view7f0a0428;

  private View view7f0a0490;

  private View view7f0a048a;

  private View view7f0a045a;

  /**
   * Uses the activity's decor view as the root, so every id is searched in the whole window.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all of these views.
    target.btOrderType = Utils.findRequiredViewAsType(source, R.id.btOrderType, "field 'btOrderType'", BoldTextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TextView.class);
    target.btBi = Utils.findRequiredViewAsType(source, R.id.btBi, "field 'btBi'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.btKdOrderNo = Utils.findRequiredViewAsType(source, R.id.btKdOrderNo, "field 'btKdOrderNo'", TextView.class);
    target.reKdOrderNo = Utils.findRequiredViewAsType(source, R.id.reKdOrderNo, "field 'reKdOrderNo'", RelativeLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.reDSH = Utils.findRequiredViewAsType(source, R.id.reDSH, "field 'reDSH'", RelativeLayout.class);
    target.reDZF = Utils.findRequiredViewAsType(source, R.id.reDZF, "field 'reDZF'", RelativeLayout.class);
    target.reHzNum = Utils.findRequiredViewAsType(source, R.id.reHzNum, "field 'reHzNum'", RelativeLayout.class);
    target.reAmount = Utils.findRequiredViewAsType(source, R.id.reAmount, "field 'reAmount'", RelativeLayout.class);
    target.reFreight = Utils.findRequiredViewAsType(source, R.id.reFreight, "field 'reFreight'", RelativeLayout.class);
    target.tvPostageMoney = Utils.findRequiredViewAsType(source, R.id.tvPostageMoney, "field 'tvPostageMoney'", TextView.class);
    target.reDFH = Utils.findRequiredViewAsType(source, R.id.reDFH, "field 'reDFH'", RelativeLayout.class);
    // Clickable views only need to exist; each listener hands the clicked view to onClick, which
    // switches on its id.
    view = Utils.findRequiredView(source, R.id.ivCopy, "method 'onClick'");
    view7f0a0197 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap does not start an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopyOrder, "method 'onClick'");
    view7f0a0198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSureSh, "method 'onClick'");
    view7f0a0486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQueryLogistics, "method 'onClick'");
    view7f0a046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoPay, "method 'onClick'");
    view7f0a0428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdateAddress, "method 'onClick'");
    view7f0a0490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipFH, "method 'onClick'");
    view7f0a048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderCancel, "method 'onClick'");
    view7f0a045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even while the fields below are being
    // nulled.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.btOrderType = null;
    target.rvGoods = null;
    target.btAmount = null;
    target.btBi = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.btKdOrderNo = null;
    target.reKdOrderNo = null;
    target.tvOrderNo = null;
    target.tvPayTime = null;
    target.tvPayWay = null;
    target.reDSH = null;
    target.reDZF = null;
    target.reHzNum = null;
    target.reAmount = null;
    target.reFreight = null;
    target.tvPostageMoney = null;
    target.reDFH = null;

    // Removing each listener also drops its reference to target.
    view7f0a0197.setOnClickListener(null);
    view7f0a0197 = null;
    view7f0a0198.setOnClickListener(null);
    view7f0a0198 = null;
    view7f0a0486.setOnClickListener(null);
    view7f0a0486 = null;
    view7f0a046c.setOnClickListener(null);
    view7f0a046c = null;
    view7f0a0428.setOnClickListener(null);
    view7f0a0428 = null;
    view7f0a0490.setOnClickListener(null);
    view7f0a0490 = null;
    view7f0a048a.setOnClickListener(null);
    view7f0a048a = null;
    view7f0a045a.setOnClickListener(null);
    view7f0a045a = null;
  }
}
