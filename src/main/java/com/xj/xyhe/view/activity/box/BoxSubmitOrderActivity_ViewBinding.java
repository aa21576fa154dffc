/*
 * Binds the order-submission screen's views to fields of BoxSubmitOrderActivity and sends clicks
 * on three of them to its onClick method. The constructor looks up each ID under one root view and
 * writes the result into the activity's field. For each clickable view it also keeps the view in a
 * field here and attaches a debouncing listener. unbind reverses this once: it nulls the
 * activity's view fields, then clears the three listeners it kept references to.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;

public class BoxSubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and a second unbind detects
     * that.
     */
    private BoxSubmitOrderActivity target;

    /**
     * Views that were given a click listener, kept so unbind can detach them. tvAliXyView has no
     * matching activity field and exists only for that.
     */
    private View btSureView;
    private View reCouponView;
    private View tvAliXyView;

    /**
     * Uses the window's decor view as the search root, so IDs are found anywhere in the activity's
     * window. The layout must already be in the window, or the required lookups throw.
     */
    public BoxSubmitOrderActivity_ViewBinding(BoxSubmitOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BoxSubmitOrderActivity_ViewBinding(final BoxSubmitOrderActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the ID is missing under source or
        // the view is not of the given class. A layout change that drops or retypes one of these
        // views therefore fails here, at bind time.
        target.ivDetails = Utils.findRequiredViewAsType(source, R.id.ivDetails, "field 'ivDetails'", ImageView.class);
        target.btName = Utils.findRequiredViewAsType(source, R.id.btName, "field 'btName'", BoldTextView.class);
        target.tvCountDes = Utils.findRequiredViewAsType(source, R.id.tvCountDes, "field 'tvCountDes'", TextView.class);
        target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", BoldTextView.class);
        target.tvLcCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvLcCouponMoney, "field 'tvLcCouponMoney'", TextView.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
        // The raw view is fetched first and cast separately, so the same instance is both stored
        // in btSure and given the listener.
        View view = Utils.findRequiredView(source, R.id.btSure, "field 'btSure' and method 'onClick'");
        target.btSure = Utils.castView(view, R.id.btSure, "field 'btSure'", BoldTextView.class);
        btSureView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a
        // fast double tap on submit reaches onClick once. All three listeners pass the tapped
        // view, so onClick must tell them apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btRecommendedCoupon = Utils.findRequiredViewAsType(source, R.id.btRecommendedCoupon, "field 'btRecommendedCoupon'", TextView.class);
        target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rvRecommended, "field 'rvRecommended'", RecyclerView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvCouponAmount, "field 'tvCouponAmount'", TextView.class);
        target.tvBlackBlue = Utils.findRequiredViewAsType(source, R.id.tvBlackBlue, "field 'tvBlackBlue'", TextView.class);
        target.tvBlueNum = Utils.findRequiredViewAsType(source, R.id.tvBlueNum, "field 'tvBlueNum'", TextView.class);
        target.tvBlueDKAmount = Utils.findRequiredViewAsType(source, R.id.tvBlueDKAmount, "field 'tvBlueDKAmount'", TextView.class);
        target.reLcCoupon = Utils.findRequiredViewAsType(source, R.id.reLcCoupon, "field 'reLcCoupon'", RelativeLayout.class);
        target.llBlue = Utils.findRequiredViewAsType(source, R.id.llBlue, "field 'llBlue'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.reCoupon, "field 'reCoupon' and method 'onClick'");
        target.reCoupon = Utils.castView(view, R.id.reCoupon, "field 'reCoupon'", RelativeLayout.class);
        reCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLine1 = Utils.findRequiredViewAsType(source, R.id.ivLine1, "field 'ivLine1'", ImageView.class);
        target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.ivLine2, "field 'ivLine2'", ImageView.class);
        target.ivLine3 = Utils.findRequiredViewAsType(source, R.id.ivLine3, "field 'ivLine3'", ImageView.class);
        target.llCztj = Utils.findRequiredViewAsType(source, R.id.llCztj, "field 'llCztj'", LinearLayout.class);
        // tvAliXy is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tvAliXy, "method 'onClick'");
        tvAliXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BoxSubmitOrderActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDetails = null;
        target.btName = null;
        target.tvCountDes = null;
        target.btAmount = null;
        target.tvLcCouponMoney = null;
        target.tvCouponMoney = null;
        target.btSure = null;
        target.btRecommendedCoupon = null;
        target.rvRecommended = null;
        target.tvAmount = null;
        target.tvCouponAmount = null;
        target.tvBlackBlue = null;
        target.tvBlueNum = null;
        target.tvBlueDKAmount = null;
        target.reLcCoupon = null;
        target.llBlue = null;
        target.reCoupon = null;
        target.ivLine1 = null;
        target.ivLine2 = null;
        target.ivLine3 = null;
        target.llCztj = null;

        // Each anonymous listener captures the activity, so removing them drops the views'
        // references to it.
        btSureView.setOnClickListener(null);
        btSureView = null;
        reCouponView.setOnClickListener(null);
        reCouponView = null;
        tvAliXyView.setOnClickListener(null);
        tvAliXyView = null;
    }
}
