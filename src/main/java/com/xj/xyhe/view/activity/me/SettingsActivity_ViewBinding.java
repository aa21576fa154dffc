/*
 * Binds the settings screen. It stores the avatar image and the recommendation switch in the
 * activity's fields and routes clicks on five views to the activity's single onClick, which
 * branches on view id. Each clickable view is also kept in a private field so unbind can remove
 * its listener, since the activity holds no field for them.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View tvLoginOutView;
  private View reUserDataView;
  private View tvUserAgreementView;
  private View tvPrivacyAgreementView;
  private View tvLogoutView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tvLoginOut, "method 'onClick'");
    tvLoginOutView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one was handled, so a quick
    // double tap opens a page or dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUserData, "method 'onClick'");
    reUserDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "method 'onClick'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onClick'");
    tvLogoutView = view;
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
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind throws above instead of touching the fields
    // twice.
    this.target = null;

    target.ivHead = null;
    target.swipe = null;

    // Listeners are removed so these views no longer hold listener objects that refer to the
    // activity.
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    reUserDataView.setOnClickListener(null);
    reUserDataView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
