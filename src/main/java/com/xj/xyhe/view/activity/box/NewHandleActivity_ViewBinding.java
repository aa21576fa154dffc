/*
 * Connects a NewHandleActivity to the views of its inflated layout: the constructor looks up each
 * view by resource id, checks its type and stores it in the activity's fields, then attaches click
 * listeners that all forward to the activity's single onClick(View) handler. The viewSource fields
 * keep the clickable views so that unbind can later detach those listeners. Construction must come
 * after the layout is set, since every lookup is required, and unbind may run only once;
 * afterwards the activity's view fields are null and must not be used.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.TiltedTextView;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already released.
 */
public class NewHandleActivity_ViewBinding implements Unbinder {
  private NewHandleActivity target;

  /**
   * Each viewSource field keeps one view that received a click listener, in the order bound, so
   * unbind can clear exactly those listeners even for views with no matching activity field.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  /**
   * Binds against the window's decor view, so lookups search the whole activity hierarchy; the
   * content view must already be set or the required lookups fail.
   */
  public NewHandleActivity_ViewBinding(NewHandleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes the binding throw
   * here instead of leaving a null field that would fail later. The description strings only feed
   * those error messages.
   */
  public NewHandleActivity_ViewBinding(final NewHandleActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as plain View, then cast for the field, so the same instance
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ivBox, "field 'ivBox' and method 'onClick'");
    target.ivBox = Utils.castView(view, R.id.ivBox, "field 'ivBox'", ImageView.class);
    viewSource = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its reset runs, so a quick
    // double tap calls target.onClick only once; the handler tells sources apart through the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get a field but no listener, so unbind has nothing to detach for them.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.reTryContent = Utils.findRequiredViewAsType(source, R.id.reTryContent, "field 'reTryContent'", RelativeLayout.class);
    target.ivClickTip = Utils.findRequiredViewAsType(source, R.id.ivClickTip, "field 'ivClickTip'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.reTryBottom = Utils.findRequiredViewAsType(source, R.id.reTryBottom, "field 'reTryBottom'", RelativeLayout.class);
    target.tvTryLabel = Utils.findRequiredViewAsType(source, R.id.tvTryLabel, "field 'tvTryLabel'", TextView.class);
    target.btTrySku = Utils.findRequiredViewAsType(source, R.id.btTrySku, "field 'btTrySku'", BoldTextView.class);
    view = Utils.findRequiredView(source, R.id.ivTryReal, "field 'ivTryReal' and method 'onClick'");
    target.ivTryReal = Utils.castView(view, R.id.ivTryReal, "field 'ivTryReal'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is typed as the project's TiltedTextView, so the layout must declare that class
    // for this id or the type check throws.
    target.tvJZAmount = Utils.findRequiredViewAsType(source, R.id.tvJZAmount, "field 'tvJZAmount'", TiltedTextView.class);
    target.tvHzNum = Utils.findRequiredViewAsType(source, R.id.tvHzNum, "field 'tvHzNum'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGoBaby, "field 'tvGoBaby' and method 'onClick'");
    target.tvGoBaby = Utils.castView(view, R.id.tvGoBaby, "field 'tvGoBaby'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReOpen, "field 'tvReOpen' and method 'onClick'");
    target.tvReOpen = Utils.castView(view, R.id.tvReOpen, "field 'tvReOpen'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRealImg = Utils.findRequiredViewAsType(source, R.id.ivRealImg, "field 'ivRealImg'", ImageView.class);
    target.btRealSku = Utils.findRequiredViewAsType(source, R.id.btRealSku, "field 'btRealSku'", TextView.class);
    target.tvRealLabel = Utils.findRequiredViewAsType(source, R.id.tvRealLabel, "field 'tvRealLabel'", TextView.class);
    target.reRealContent = Utils.findRequiredViewAsType(source, R.id.reRealContent, "field 'reRealContent'", RelativeLayout.class);
    target.reRealBottom = Utils.findRequiredViewAsType(source, R.id.reRealBottom, "field 'reRealBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoOpen, "field 'tvNoOpen' and method 'onClick'");
    target.tvNoOpen = Utils.castView(view, R.id.tvNoOpen, "field 'tvNoOpen'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reSjCard, "field 'reSjCard' and method 'onClick'");
    target.reSjCard = Utils.castView(view, R.id.reSjCard, "field 'reSjCard'", RelativeLayout.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reCcCard, "field 'reCcCard' and method 'onClick'");
    target.reCcCard = Utils.castView(view, R.id.reCcCard, "field 'reCcCard'", RelativeLayout.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSjCardNum = Utils.findRequiredViewAsType(source, R.id.tvSjCardNum, "field 'tvSjCardNum'", TextView.class);
    target.tvCcCardNum = Utils.findRequiredViewAsType(source, R.id.tvCcCardNum, "field 'tvCcCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOpenBdGoods, "field 'tvOpenBdGoods' and method 'onClick'");
    target.tvOpenBdGoods = Utils.castView(view, R.id.tvOpenBdGoods, "field 'tvOpenBdGoods'", TextView.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivBack is bound only for its click, with no activity field; viewSource9 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    NewHandleActivity target = this.target;
    // A second unbind fails fast rather than calling setOnClickListener on viewSource fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after release; code that
    // touches these fields after unbind gets a NullPointerException.
    target.ivBox = null;
    target.llTitle = null;
    target.reTryContent = null;
    target.ivClickTip = null;
    target.ivImg = null;
    target.reTryBottom = null;
    target.tvTryLabel = null;
    target.btTrySku = null;
    target.ivTryReal = null;
    target.tvJZAmount = null;
    target.tvHzNum = null;
    target.tvAmount = null;
    target.tvGoBaby = null;
    target.tvReOpen = null;
    target.ivRealImg = null;
    target.btRealSku = null;
    target.tvRealLabel = null;
    target.reRealContent = null;
    target.reRealBottom = null;
    target.tvNoOpen = null;
    target.reSjCard = null;
    target.reCcCard = null;
    target.tvSjCardNum = null;
    target.tvCcCardNum = null;
    target.tvOpenBdGoods = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view, so a view outliving the activity cannot keep it alive or call onClick on it.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
  }
}
