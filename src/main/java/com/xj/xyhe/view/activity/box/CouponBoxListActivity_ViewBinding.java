/*
 * Binds CouponBoxListActivity's one view, the box list, and clears it again on unbind. The lookup
 * throws if rvBox is missing from the layout or is not a RecyclerView.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class CouponBoxListActivity_ViewBinding implements Unbinder {
    private CouponBoxListActivity target;

    public CouponBoxListActivity_ViewBinding(CouponBoxListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CouponBoxListActivity_ViewBinding(CouponBoxListActivity target, View source) {
        this.target = target;

        target.rvBox = Utils.findRequiredViewAsType(source, R.id.rvBox, "field 'rvBox'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponBoxListActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBox = null;
    }
}
