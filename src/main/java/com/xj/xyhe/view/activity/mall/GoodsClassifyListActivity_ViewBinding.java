/*
 * Connects GoodsClassifyListActivity's annotated fields to views found under a root view and
 * routes clicks on llZH, llPrice and llNew to its onClick. The constructor assigns each field and
 * attaches the listeners. unbind clears the fields and detaches the listeners, and it may be
 * called only once.
 */
package com.xj.xyhe.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;

public class GoodsClassifyListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private GoodsClassifyListActivity target;

    /**
     * These three views are kept so that unbind can remove their click listeners.
     */
    private View llZHView;
    private View llPriceView;
    private View llNewView;

    public GoodsClassifyListActivity_ViewBinding(GoodsClassifyListActivity target) {
        // Searches the window's decor view, so any view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsClassifyListActivity_ViewBinding(final GoodsClassifyListActivity target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent or the
        // view has another type, and the quoted name appears in that error.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvZH = Utils.findRequiredViewAsType(source, R.id.tvZH, "field 'tvZH'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
        target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.ivPriceSort, "field 'ivPriceSort'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llZH, "method 'onClick'");
        llZHView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being handled, so quick repeat taps do not send duplicate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPrice, "method 'onClick'");
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llNew, "method 'onClick'");
        llNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsClassifyListActivity target = this.target;
        // A second call to unbind throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoods = null;
        target.refreshLayout = null;
        target.tvZH = null;
        target.tvPrice = null;
        target.tvNew = null;
        target.ivPriceSort = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the activity.
        llZHView.setOnClickListener(null);
        llZHView = null;
        llPriceView.setOnClickListener(null);
        llPriceView = null;
        llNewView.setOnClickListener(null);
        llNewView = null;
    }
}
