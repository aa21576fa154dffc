/*
 * Looks up three required views in the activity's window and stores them in the activity's fields,
 * and unbind clears those fields again. The single-argument constructor uses the window's decor
 * view as the root for the lookups. unbind may run only once, because afterwards the target is
 * null and another call throws.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;

public class FeedbackDetailsActivity_ViewBinding implements Unbinder {
  private FeedbackDetailsActivity target;

  public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the layout lacks the id or the view is not of the named type, so the
   * layout must hold btPhone as a BoldTextView and the two other views as TextViews.
   */
  public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target, View source) {
    this.target = target;

    target.btPhone = Utils.findRequiredViewAsType(source, R.id.btPhone, "field 'btPhone'", BoldTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPhone = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
