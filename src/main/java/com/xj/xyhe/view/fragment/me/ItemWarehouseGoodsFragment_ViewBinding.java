/*
 * Binds the warehouse fragment to its inflated layout and releases it again. The constructor looks
 * up five views into the fragment's fields and wires three of them to its onClick through
 * debouncing listeners. The view7f0a fields keep those three views so unbind can detach their
 * listeners. unbind nulls every bound field and can run only once.
 */
package com.xj.xyhe.view.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class ItemWarehouseGoodsFragment_ViewBinding implements Unbinder {
    private ItemWarehouseGoodsFragment target;

    private View view7f0a0177;
    private View view7f0a0431;
    private View view7f0a048c;

    /**
     * Each lookup is required, so a layout without one of these ids fails here.
     */
    public ItemWarehouseGoodsFragment_ViewBinding(final ItemWarehouseGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
        target.reBottom = Utils.findRequiredViewAsType(source, R.id.reBottom, "field 'reBottom'", RelativeLayout.class);
        // ivAllSelect is both a field and a click target, so it is looked up once, cast, and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.ivAllSelect, "field 'ivAllSelect' and method 'onClick'");
        target.ivAllSelect = Utils.castView(view, R.id.ivAllSelect, "field 'ivAllSelect'", ImageView.class);
        view7f0a0177 = view;
        // The debouncing listener passes the clicked view to onClick, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHsGoods, "field 'tvHsGoods' and method 'onClick'");
        target.tvHsGoods = Utils.castView(view, R.id.tvHsGoods, "field 'tvHsGoods'", TextView.class);
        view7f0a0431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvTqGoods has no field in the fragment and is only kept here for its listener.
        view = Utils.findRequiredView(source, R.id.tvTqGoods, "method 'onClick'");
        view7f0a048c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ItemWarehouseGoodsFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvGoods = null;
        target.reBottom = null;
        target.ivAllSelect = null;
        target.tvHsGoods = null;

        // Listeners are removed so the views hold no reference back to the fragment.
        view7f0a0177.setOnClickListener(null);
        view7f0a0177 = null;
        view7f0a0431.setOnClickListener(null);
        view7f0a0431 = null;
        view7f0a048c.setOnClickListener(null);
        view7f0a048c = null;
    }
}
