/*
 * Assigns CardGzctivity's three image view fields from views found by id, and clears them again on
 * unbind. A second unbind throws because the stored target is cleared the first time.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class CardGzctivity_ViewBinding implements Unbinder {
  private CardGzctivity target;

  @UiThread
  public CardGzctivity_ViewBinding(CardGzctivity target) {
    // Searches the activity's decor view when no root view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardGzctivity_ViewBinding(CardGzctivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent or the view is not an ImageView.
    target.ivGz01 = Utils.findRequiredViewAsType(source, R.id.ivGz01, "field 'ivGz01'", ImageView.class);
    target.ivGz02 = Utils.findRequiredViewAsType(source, R.id.ivGz02, "field 'ivGz02'", ImageView.class);
    target.ivGz03 = Utils.findRequiredViewAsType(source, R.id.ivGz03, "field 'ivGz03'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardGzctivity target = this.target;
    // Guards against unbinding twice, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGz01 = null;
    target.ivGz02 = null;
    target.ivGz03 = null;
  }
}
