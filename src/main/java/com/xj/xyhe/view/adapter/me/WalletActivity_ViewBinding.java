/*
 * Binds and releases the WalletActivity views that carry @BindView. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one searches any given root
 * and fails with the quoted field name when a required id is missing or has the wrong type. unbind
 * clears the target and every bound field, and a second call throws.
 */
package com.xj.xyhe.view.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.xj.xyhe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Activity form: passes the whole window decor view as the root to search.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent under source or the
    // view is not of the given class.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.btTixianAmount = Utils.findRequiredViewAsType(source, R.id.btTixianAmount, "field 'btTixianAmount'", BoldTextView.class);
    target.btTotalAmount = Utils.findRequiredViewAsType(source, R.id.btTotalAmount, "field 'btTotalAmount'", BoldTextView.class);
    target.btYue = Utils.findRequiredViewAsType(source, R.id.btYue, "field 'btYue'", BoldTextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A repeated unbind is rejected because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.llContent = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.btTixianAmount = null;
    target.btTotalAmount = null;
    target.btYue = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.appBar = null;
    target.llTop = null;
  }
}
