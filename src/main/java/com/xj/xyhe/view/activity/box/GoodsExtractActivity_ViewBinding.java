/*
 * Binds the goods-extraction screen's views to fields of GoodsExtractActivity and sends clicks on
 * btPay, llGoCd, reVip and reAddress to its single onClick method. The constructor resolves every
 * ID under one root and stores each result in the activity. For the four clickable views it also
 * keeps the view here and attaches a debouncing listener. unbind undoes both steps exactly once,
 * nulling the activity's fields and then detaching the four listeners.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;

public class GoodsExtractActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the bindings. unbind nulls it and uses that to refuse a second call.
     */
    private GoodsExtractActivity target;

    /**
     * Views given click listeners, held only so unbind can detach them. reAddressView has no
     * matching field in the activity.
     */
    private View btPayView;
    private View llGoCdView;
    private View reVipView;
    private View reAddressView;

    /**
     * Searches the whole window through the decor view, so the layout must already be inflated
     * there or the required lookups throw.
     */
    public GoodsExtractActivity_ViewBinding(GoodsExtractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsExtractActivity_ViewBinding(final GoodsExtractActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the ID is absent under source
        // or the view's class does not match. Renaming or retyping any of these views in the
        // layout therefore fails here, at bind time.
        target.btName = Utils.findRequiredViewAsType(source, R.id.btName, "field 'btName'", BoldTextView.class);
        target.btPhone = Utils.findRequiredViewAsType(source, R.id.btPhone, "field 'btPhone'", BoldTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
        target.tvFreight01 = Utils.findRequiredViewAsType(source, R.id.tvFreight01, "field 'tvFreight01'", TextView.class);
        target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", BoldTextView.class);
        target.tvNotAddressDes = Utils.findRequiredViewAsType(source, R.id.tvNotAddressDes, "field 'tvNotAddressDes'", TextView.class);
        // Fetched untyped first, so the same view can be cast into btPay and also receive the
        // listener.
        View view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onClick'");
        target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", BoldTextView.class);
        btPayView = view;
        // The debouncing listener ignores repeat clicks until it re-enables, which keeps a quick
        // double tap on pay from reaching onClick twice. Every listener passes the clicked view,
        // so onClick has to branch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
        target.tvFreightDes = Utils.findRequiredViewAsType(source, R.id.tvFreightDes, "field 'tvFreightDes'", TextView.class);
        target.btRecommendedCoupon = Utils.findRequiredViewAsType(source, R.id.btRecommendedCoupon, "field 'btRecommendedCoupon'", TextView.class);
        target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rvRecommended, "field 'rvRecommended'", RecyclerView.class);
        target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvCouponAmount, "field 'tvCouponAmount'", TextView.class);
        target.tvAllAuth = Utils.findRequiredViewAsType(source, R.id.tvAllAuth, "field 'tvAllAuth'", TextView.class);
        target.rvVip = Utils.findRequiredViewAsType(source, R.id.rvVip, "field 'rvVip'", RecyclerView.class);
        target.tvRecommendedAmount = Utils.findRequiredViewAsType(source, R.id.tvRecommendedAmount, "field 'tvRecommendedAmount'", TextView.class);
        target.tvRecommendedCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvRecommendedCouponAmount, "field 'tvRecommendedCouponAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llGoCd, "field 'llGoCd' and method 'onClick'");
        target.llGoCd = Utils.castView(view, R.id.llGoCd, "field 'llGoCd'", LinearLayout.class);
        llGoCdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reVip, "field 'reVip' and method 'onClick'");
        target.reVip = Utils.castView(view, R.id.reVip, "field 'reVip'", RelativeLayout.class);
        reVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btBlueDkNum = Utils.findRequiredViewAsType(source, R.id.btBlueDkNum, "field 'btBlueDkNum'", TextView.class);
        target.btBlueDkAmount = Utils.findRequiredViewAsType(source, R.id.btBlueDkAmount, "field 'btBlueDkAmount'", TextView.class);
        // reAddress is bound for its click only; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.reAddress, "method 'onClick'");
        reAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsExtractActivity target = this.target;
        // Throws on a repeat call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btName = null;
        target.btPhone = null;
        target.tvAddress = null;
        target.rvGoods = null;
        target.tvFreight = null;
        target.tvFreight01 = null;
        target.btAmount = null;
        target.tvNotAddressDes = null;
        target.btPay = null;
        target.tvGoodsNum = null;
        target.tvFreightDes = null;
        target.btRecommendedCoupon = null;
        target.rvRecommended = null;
        target.tvCouponAmount = null;
        target.tvAllAuth = null;
        target.rvVip = null;
        target.tvRecommendedAmount = null;
        target.tvRecommendedCouponAmount = null;
        target.llGoCd = null;
        target.reVip = null;
        target.btBlueDkNum = null;
        target.btBlueDkAmount = null;

        // Each listener captures the activity, so detaching them removes the views' references to
        // it.
        btPayView.setOnClickListener(null);
        btPayView = null;
        llGoCdView.setOnClickListener(null);
        llGoCdView = null;
        reVipView.setOnClickListener(null);
        reVipView = null;
        reAddressView.setOnClickListener(null);
        reAddressView = null;
    }
}
