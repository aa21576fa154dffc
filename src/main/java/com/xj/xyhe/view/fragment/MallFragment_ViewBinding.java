/*
 * Connects MallFragment's annotated view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, casts it to the declared type and fails if it is missing,
 * and unbind clears everything again. All five clickable views go through debouncing listeners to
 * the single onClick, which tells them apart by view id. unbind can run only once; a second call
 * throws.
 */
package com.xj.xyhe.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.xj.xyhe.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private MallFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; ivShoppingCart, llKefu and
   * llClassify have no field in the fragment, so these are the only references to them.
   */
  private View tvSearchView;

  private View ivBackView;

  private View ivShoppingCartView;

  private View llKefuView;

  private View llClassifyView;

  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    // findRequiredView followed by castView is used because this view is needed both as a field
    // and as a click source; the message names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so one quick
    // double tap does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMall01 = Utils.findRequiredViewAsType(source, R.id.ivMall01, "field 'ivMall01'", ImageView.class);
    target.ivMall02 = Utils.findRequiredViewAsType(source, R.id.ivMall02, "field 'ivMall02'", ImageView.class);
    target.ivMall03 = Utils.findRequiredViewAsType(source, R.id.ivMall03, "field 'ivMall03'", ImageView.class);
    target.ivMall04 = Utils.findRequiredViewAsType(source, R.id.ivMall04, "field 'ivMall04'", ImageView.class);
    target.btHzNum = Utils.findRequiredViewAsType(source, R.id.btHzNum, "field 'btHzNum'", BoldTextView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.ivKefu, "field 'ivKefu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack01, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack01, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ivShoppingCart, "method 'onClick'");
    ivShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKefu, "method 'onClick'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClassify, "method 'onClick'");
    llClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A second call throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it does not hold onto the destroyed layout.
    target.llTop = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.llContent = null;
    target.appBar = null;
    target.banner = null;
    target.ivBg = null;
    target.tvSearch = null;
    target.ivMall01 = null;
    target.ivMall02 = null;
    target.ivMall03 = null;
    target.ivMall04 = null;
    target.btHzNum = null;
    target.ivKefu = null;
    target.ivBack = null;

    // Removing the listeners means these views no longer reach the fragment through
    // target.onClick.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShoppingCartView.setOnClickListener(null);
    ivShoppingCartView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
  }
}
