/*
 * Connects ShoppingCartActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view under the given root, stores it in the activity's
 * field, and routes clicks on the four click views to the activity's onClick. The click views are
 * kept in fields so that unbind can detach their listeners, clear the activity's fields, and mark
 * the binding as used up. Calling unbind a second time throws IllegalStateException.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View llAllSelectView;

  private View llAllSelect02View;

  private View tvDeleteView;

  private View tvSureView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted string names the field in that error.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ckAllSelect = Utils.findRequiredViewAsType(source, R.id.ckAllSelect, "field 'ckAllSelect'", CheckBox.class);
    target.reBottom01 = Utils.findRequiredViewAsType(source, R.id.reBottom01, "field 'reBottom01'", RelativeLayout.class);
    target.reBottom02 = Utils.findRequiredViewAsType(source, R.id.reBottom02, "field 'reBottom02'", RelativeLayout.class);
    target.ckAllSelect02 = Utils.findRequiredViewAsType(source, R.id.ckAllSelect02, "field 'ckAllSelect02'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llAllSelect, "method 'onClick'");
    llAllSelectView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAllSelect02, "method 'onClick'");
    llAllSelect02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // target is nulled just below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.tvMoney = null;
    target.ckAllSelect = null;
    target.reBottom01 = null;
    target.reBottom02 = null;
    target.ckAllSelect02 = null;

    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
    llAllSelect02View.setOnClickListener(null);
    llAllSelect02View = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
