/*
 * Binds the fragment's views by id and routes taps on the zero-box image, banner and flash-sale
 * layout to its onClick. The constructor fills the target's fields, and each required lookup
 * throws if the id is absent. unbind clears those fields and listeners, so views are not held
 * after the view is destroyed.
 */
package com.xj.xyhe.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.MsActivityLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BlindBoxFragment_ViewBinding implements Unbinder {
  private BlindBoxFragment target;

  /**
   * Kept so unbind can remove the listener even after the target's field is cleared.
   */
  private View ivZeroBoxView;

  private View ivBannerView;

  private View msActivityView;

  public BlindBoxFragment_ViewBinding(final BlindBoxFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ivZeroBox, "field 'ivZeroBox' and method 'onClick'");
    target.ivZeroBox = Utils.castView(view, R.id.ivZeroBox, "field 'ivZeroBox'", ImageView.class);
    ivZeroBoxView = view;
    // Debouncing ignores rapid repeated taps, so one click runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMsBox = Utils.findRequiredViewAsType(source, R.id.rvMsBox, "field 'rvMsBox'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.msActivity, "field 'msActivity' and method 'onClick'");
    target.msActivity = Utils.castView(view, R.id.msActivity, "field 'msActivity'", MsActivityLayout.class);
    msActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlindBoxFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.ivZeroBox = null;
    target.ivBanner = null;
    target.rvMsBox = null;
    target.msActivity = null;

    // Clearing listeners drops the inner classes' reference to the fragment.
    ivZeroBoxView.setOnClickListener(null);
    ivZeroBoxView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    msActivityView.setOnClickListener(null);
    msActivityView = null;
  }
}
