/*
 * Assigns FeedbackActivity's two text fields and wires the submit button to its onClick method,
 * keeping the button so unbind can detach the listener again. A second unbind throws because the
 * target is cleared the first time.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View btSureView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // The button needs no field on the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btSure, "method 'onClick'");
    btSureView = view;
    // DebouncingOnClickListener ignores a tap that comes right after another one, so a quick
    // double tap does not call onClick twice.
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etContent = null;

    // Removing the listener drops the reference to the activity held by the anonymous listener.
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
