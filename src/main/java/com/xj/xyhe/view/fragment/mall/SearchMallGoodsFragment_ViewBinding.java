/*
 * Binds the views of a goods search layout into the fragment's fields and routes taps on four of
 * them to one onClick handler. The constructor looks up each id in the given root view and casts
 * it where a typed field needs it. It keeps every view that got a listener in a private field.
 * unbind reverses this: it clears the fragment's fields, detaches those listeners and drops the
 * kept views, and may run only once per binding.
 */
package com.xj.xyhe.view.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class SearchMallGoodsFragment_ViewBinding implements Unbinder {
  private SearchMallGoodsFragment target;

  private View view7f0a009c;

  private View view7f0a009d;

  private View view7f0a0254;

  private View view7f0a023f;

  /**
   * Each required lookup throws if the id is absent or the view has another type, and the message
   * names the field or method from the description string, so layout and fragment fields must stay
   * in step.
   */
  public SearchMallGoodsFragment_ViewBinding(final SearchMallGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btZh, "field 'btZh' and method 'onClick'");
    target.btZh = Utils.castView(view, R.id.btZh, "field 'btZh'", TextView.class);
    view7f0a009c = view;
    // All four listeners hand the tapped view to the same target.onClick, so that method has to
    // branch on the view's id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btZx, "field 'btZx' and method 'onClick'");
    target.btZx = Utils.castView(view, R.id.btZx, "field 'btZx'", TextView.class);
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views are bound as fields only and get no listener here.
    target.btPrice = Utils.findRequiredViewAsType(source, R.id.btPrice, "field 'btPrice'", TextView.class);
    target.ivArrowPrice = Utils.findRequiredViewAsType(source, R.id.ivArrowPrice, "field 'ivArrowPrice'", ImageView.class);
    target.btHz = Utils.findRequiredViewAsType(source, R.id.btHz, "field 'btHz'", TextView.class);
    target.ivArrowHz = Utils.findRequiredViewAsType(source, R.id.ivArrowHz, "field 'ivArrowHz'", ImageView.class);
    // llPrice and llHz have no field in the fragment; the binding keeps them only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.llPrice, "method 'onClick'");
    view7f0a0254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHz, "method 'onClick'");
    view7f0a023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMallGoodsFragment target = this.target;
    // A second unbind on the same binding throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvGoods = null;
    target.btZh = null;
    target.btZx = null;
    target.btPrice = null;
    target.ivArrowPrice = null;
    target.btHz = null;
    target.ivArrowHz = null;

    view7f0a009c.setOnClickListener(null);
    view7f0a009c = null;
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
    view7f0a0254.setOnClickListener(null);
    view7f0a0254 = null;
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
  }
}
