/*
 * Binds MainActivity's views from a root view and wires its click handling. The tab pager, menu
 * list and first VIP layout go into the activity's fields, while both VIP layouts forward clicks
 * to target.onClick through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may run only once.
 */
package com.xj.xyhe.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.TabPager;
import com.xj.xyhe.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewLlVip01;

  /**
   * llVip is bound only for its click and never stored on the activity, so this reference is what
   * lets unbind remove its listener.
   */
  private View viewLlVip;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tabPager = Utils.findRequiredViewAsType(source, R.id.tabPager, "field 'tabPager'", TabPager.class);
    target.rvMainMenu = Utils.findRequiredViewAsType(source, R.id.rvMainMenu, "field 'rvMainMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llVip01, "field 'llVip01' and method 'onClick'");
    target.llVip01 = Utils.castView(view, R.id.llVip01, "field 'llVip01'", LinearLayout.class);
    viewLlVip01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVip, "method 'onClick'");
    viewLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws rather than silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabPager = null;
    target.rvMainMenu = null;
    target.llVip01 = null;

    viewLlVip01.setOnClickListener(null);
    viewLlVip01 = null;
    viewLlVip.setOnClickListener(null);
    viewLlVip = null;
  }
}
