/*
 * Binds the coupon fragment's list and empty-state views from the inflated layout and clears them
 * on unbind. The constructor looks up both ids and fails if either is missing or has the wrong
 * type. unbind drops the target reference first, so a second call throws IllegalStateException
 * instead of running again.
 */
package com.xj.xyhe.view.fragment.me;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class ItemTelephoneCouponFragment_ViewBinding implements Unbinder {
    private ItemTelephoneCouponFragment target;

    @UiThread
    public ItemTelephoneCouponFragment_ViewBinding(ItemTelephoneCouponFragment target,
                                                   View source) {
        this.target = target;

        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemTelephoneCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoupon = null;
        target.llEmpty = null;
    }
}
