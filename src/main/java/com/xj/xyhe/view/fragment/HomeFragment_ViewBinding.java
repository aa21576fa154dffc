/*
 * Binds the HomeFragment layout to its twenty view fields and sends the clicks of thirteen views
 * to HomeFragment.onClick. Seven of the clickable views are also stored as fragment fields. The
 * other six are reachable only through this binding, which keeps every clickable view so it can
 * detach the listener later. The constructor does all lookups up front and fails fast on a missing
 * id or a wrong view type. unbind reverses the binding exactly once: it nulls the fragment's
 * fields, then removes every listener.
 */
package com.xj.xyhe.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.RvMarqueeView;
import com.xj.xyhe.view.widget.TiltedTextView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here marks the binding as already
     * released.
     */
    private HomeFragment target;

    /**
     * Clickable views kept so unbind can detach their listeners. The first seven are also stored
     * on the fragment; the last six exist only here.
     */
    private View btnOpenView;

    private View ivMusicView;

    private View ivTipView;

    private View reCouponView;

    private View llVipView;

    private View reMsTimeView;

    private View llMsBoxView;

    private View ivCangkuView;

    private View ivKefuView;

    private View ivWFSHView;

    private View ivNewHandleTryView;

    private View btSelectGzView;

    private View ivZeroBuyView;

    /**
     * Each required lookup throws IllegalStateException if source lacks the id, so the layout must
     * contain all twenty-six ids used below.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so the stored reference and the listener always apply to
        // the view found just before them.
        View view;
        // Fields that take no clicks use findRequiredViewAsType, which finds and casts in one
        // step. The description string only labels the exception if either step fails.
        target.rvListBanner = Utils.findRequiredViewAsType(source, R.id.rvListBanner, "field 'rvListBanner'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        // The layout must declare btAmount as a TiltedTextView, or the cast throws.
        target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TiltedTextView.class);
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast with castView. This way the same instance receives both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btnOpen, "field 'btnOpen' and method 'onClick'");
        target.btnOpen = Utils.castView(view, R.id.btnOpen, "field 'btnOpen'", ImageView.class);
        btnOpenView = view;
        // HomeFragment.onClick receives every one of these thirteen clicks and gets only the
        // clicked View to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMusic, "field 'ivMusic' and method 'onClick'");
        target.ivMusic = Utils.castView(view, R.id.ivMusic, "field 'ivMusic'", ImageView.class);
        ivMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTip, "field 'ivTip' and method 'onClick'");
        target.ivTip = Utils.castView(view, R.id.ivTip, "field 'ivTip'", ImageView.class);
        ivTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rvMarquee must be an RvMarqueeView and gets no listener.
        target.rvMarquee = Utils.findRequiredViewAsType(source, R.id.rvMarquee, "field 'rvMarquee'", RvMarqueeView.class);
        view = Utils.findRequiredView(source, R.id.reCoupon, "field 'reCoupon' and method 'onClick'");
        target.reCoupon = Utils.castView(view, R.id.reCoupon, "field 'reCoupon'", RelativeLayout.class);
        reCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three text views are bound for display only, and none of them receives a listener
        // here.
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tvCouponNum, "field 'tvCouponNum'", TextView.class);
        target.tvLjkt = Utils.findRequiredViewAsType(source, R.id.tvLjkt, "field 'tvLjkt'", TextView.class);
        target.tvCangkuLabel = Utils.findRequiredViewAsType(source, R.id.tvCangkuLabel, "field 'tvCangkuLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llVip, "field 'llVip' and method 'onClick'");
        target.llVip = Utils.castView(view, R.id.llVip, "field 'llVip'", LinearLayout.class);
        llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reMsTime, "field 'reMsTime' and method 'onClick'");
        target.reMsTime = Utils.castView(view, R.id.reMsTime, "field 'reMsTime'", RelativeLayout.class);
        reMsTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for display only; of the views in this group, only reMsTime and llMsBox receive
        // clicks.
        target.llMsTime = Utils.findRequiredViewAsType(source, R.id.llMsTime, "field 'llMsTime'", LinearLayout.class);
        target.tvMsTime01 = Utils.findRequiredViewAsType(source, R.id.tvMsTime01, "field 'tvMsTime01'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llMsBox, "field 'llMsBox' and method 'onClick'");
        target.llMsBox = Utils.castView(view, R.id.llMsBox, "field 'llMsBox'", LinearLayout.class);
        llMsBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMsTime02 = Utils.findRequiredViewAsType(source, R.id.tvMsTime02, "field 'tvMsTime02'", TextView.class);
        target.rvMsBox = Utils.findRequiredViewAsType(source, R.id.rvMsBox, "field 'rvMsBox'", RecyclerView.class);
        // The remaining six views are click targets only. HomeFragment has no field for them, so
        // these binding fields are their only stored reference.
        view = Utils.findRequiredView(source, R.id.ivCangku, "method 'onClick'");
        ivCangkuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivKefu, "method 'onClick'");
        ivKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWFSH, "method 'onClick'");
        ivWFSHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNewHandleTry, "method 'onClick'");
        ivNewHandleTryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btSelectGz, "method 'onClick'");
        btSelectGzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last binding. If any earlier lookup threw, this listener and the others after the
        // failure are never attached.
        view = Utils.findRequiredView(source, R.id.ivZeroBuy, "method 'onClick'");
        ivZeroBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called exactly once. It clears the fragment's fields first, then detaches every
     * listener.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call throws here instead of failing later on null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so any HomeFragment code
        // that runs later has to check them before use.
        target.rvListBanner = null;
        target.llBottom = null;
        target.viewPager = null;
        target.ivBg = null;
        target.btAmount = null;
        target.btnOpen = null;
        target.ivMusic = null;
        target.ivTip = null;
        target.rvMarquee = null;
        target.reCoupon = null;
        target.tvCouponNum = null;
        target.tvLjkt = null;
        target.tvCangkuLabel = null;
        target.llVip = null;
        target.reMsTime = null;
        target.llMsTime = null;
        target.tvMsTime01 = null;
        target.llMsBox = null;
        target.tvMsTime02 = null;
        target.rvMsBox = null;

        // Each anonymous listener holds the final target. Removing it from a view that outlives
        // the binding stops that view from keeping the fragment reachable.
        btnOpenView.setOnClickListener(null);
        btnOpenView = null;
        ivMusicView.setOnClickListener(null);
        ivMusicView = null;
        ivTipView.setOnClickListener(null);
        ivTipView = null;
        reCouponView.setOnClickListener(null);
        reCouponView = null;
        llVipView.setOnClickListener(null);
        llVipView = null;
        reMsTimeView.setOnClickListener(null);
        reMsTimeView = null;
        llMsBoxView.setOnClickListener(null);
        llMsBoxView = null;
        // The six click-only views are released the same way, even though the fragment never held
        // them.
        ivCangkuView.setOnClickListener(null);
        ivCangkuView = null;
        ivKefuView.setOnClickListener(null);
        ivKefuView = null;
        ivWFSHView.setOnClickListener(null);
        ivWFSHView = null;
        ivNewHandleTryView.setOnClickListener(null);
        ivNewHandleTryView = null;
        btSelectGzView.setOnClickListener(null);
        btSelectGzView = null;
        ivZeroBuyView.setOnClickListener(null);
        ivZeroBuyView = null;
    }
}
