/*
 * Attaches the wallet fragment's refresh layout and record list from the inflated view and
 * detaches them on unbind. Each lookup fails at once if the id is absent or has another type.
 * unbind clears the target reference first, so a second unbind throws IllegalStateException
 * instead of running silently.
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

public class ItemWalletFragment_ViewBinding implements Unbinder {
    private ItemWalletFragment target;

    @UiThread
    public ItemWalletFragment_ViewBinding(ItemWalletFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemWalletFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvRecord = null;
    }
}
