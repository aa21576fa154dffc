/*
 * Connects the order screen to its layout. The tab strip, pager, notice text, notice bar and
 * details label are looked up from the window's decor view and stored in the activity's fields.
 * The notice bar also gets a click listener that forwards to the activity's onClick. unbind clears
 * the fields and detaches that listener. It may run once; after that the target is null and a
 * further call throws.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallOrderActivity_ViewBinding implements Unbinder {
  private MallOrderActivity target;

  private View llNoticeView;

  public MallOrderActivity_ViewBinding(MallOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallOrderActivity_ViewBinding(MallOrderActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvNoticeDes = Utils.findRequiredViewAsType(source, R.id.tvNoticeDes, "field 'tvNoticeDes'", TextView.class);
    // The notice bar is both a field and a click target. It is found once as a plain View, cast to
    // LinearLayout for the field, and kept in llNoticeView for unbind.
    view = Utils.findRequiredView(source, R.id.llNotice, "field 'llNotice' and method 'onClick'");
    target.llNotice = Utils.castView(view, R.id.llNotice, "field 'llNotice'", LinearLayout.class);
    llNoticeView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap opens
    // the web view only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    MallOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tvNoticeDes = null;
    target.llNotice = null;
    target.tvDetails = null;

    // Detaching the listener drops the anonymous listener, which captured the activity through the
    // constructor's target parameter.
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
  }
}
