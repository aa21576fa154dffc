/*
 * Looks up the blind box fragment's refresh layout and goods list in the inflated view and assigns
 * them to its fields. A missing id or a wrong view type fails at bind time. unbind nulls the
 * target reference before clearing the fields, so calling it twice throws IllegalStateException.
 * After unbind the fragment's view fields are null.
 */
package com.xj.xyhe.view.fragment.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class ItemWarehouseBlindBoxFragment_ViewBinding implements Unbinder {
    private ItemWarehouseBlindBoxFragment target;

    @UiThread
    public ItemWarehouseBlindBoxFragment_ViewBinding(ItemWarehouseBlindBoxFragment target,
                                                     View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemWarehouseBlindBoxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvGoods = null;
    }
}
