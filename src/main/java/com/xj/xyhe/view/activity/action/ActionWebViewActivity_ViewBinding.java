/*
 * Looks up the web page container and the progress bar in the activity's layout and assigns them
 * to its fields; unbind clears both and throws if called a second time.
 */
package com.xj.xyhe.view.activity.action;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class ActionWebViewActivity_ViewBinding implements Unbinder {
  private ActionWebViewActivity target;

  public ActionWebViewActivity_ViewBinding(ActionWebViewActivity target) {
    // Searches from the window's decor view, so the whole layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public ActionWebViewActivity_ViewBinding(ActionWebViewActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, with the field name in the message.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActionWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.mProgressBar = null;
  }
}
