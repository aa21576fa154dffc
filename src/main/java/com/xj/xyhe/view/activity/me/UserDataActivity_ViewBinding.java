/*
 * Binds UserDataActivity's views and clicks. The constructor finds four required views under the
 * source root and assigns them to the activity's fields. It then gives the head row and the
 * confirm button debounced click listeners, and both forward to the activity's single onClick.
 * unbind undoes all of this and works once: a second call finds target cleared and throws.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class UserDataActivity_ViewBinding implements Unbinder {
  private UserDataActivity target;

  /**
   * Kept only so unbind can detach the listener that the constructor set on this view.
   */
  private View reHeadView;
  private View btSureView;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class; the
    // quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reHead, "method 'onClick'");
    reHeadView = view;
    // A debounced listener drops clicks that arrive too close together, which keeps a fast double
    // tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSure, "method 'onClick'");
    btSureView = view;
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
    UserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing views makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.etSign = null;

    reHeadView.setOnClickListener(null);
    reHeadView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
