/*
 * Binds SearchGuideFragment's flLayout and puts a debouncing click listener on the ivClear view
 * that calls the fragment's onClick. The clear view is kept in view1045 so that unbind can remove
 * its listener. unbind nulls the view field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.xj.xyhe.view.fragment.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.FlowLayout;

public class SearchGuideFragment_ViewBinding implements Unbinder {
  private SearchGuideFragment target;

  private View view1045;

  public SearchGuideFragment_ViewBinding(final SearchGuideFragment target, View source) {
    this.target = target;

    View view;
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.flLayout, "field 'flLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'onClick'");
    view1045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLayout = null;

    // Detaching the listener drops its reference to the fragment, which it captured as target.
    view1045.setOnClickListener(null);
    view1045 = null;
  }
}
