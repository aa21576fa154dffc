/*
 * Binds the goods-details layout to the activity's ButterKnife fields and routes clicks on its
 * five buttons to the activity's single onClick. The constructor finds each view and attaches a
 * debouncing listener, keeping a reference to each clickable view. unbind nulls the fields and
 * detaches those listeners, and it can run only once.
 */
package com.xj.xyhe.view.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    private GoodsDetailsActivity target;

    private View btHzDhView;
    private View llPlusCardView;
    private View btReplacementView;
    private View btNowBuyView;
    private View llCustomServiceView;

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or has the wrong type, instead of leaving a null field.
        target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rvDetails, "field 'rvDetails'", RecyclerView.class);
        target.llGoodsDetails = Utils.findRequiredViewAsType(source, R.id.llGoodsDetails, "field 'llGoodsDetails'", LinearLayout.class);
        target.llReplacementDetails = Utils.findRequiredViewAsType(source, R.id.llReplacementDetails, "field 'llReplacementDetails'", LinearLayout.class);
        // btHzDh is both a bound field and a click source, so the activity can hide it for
        // zero-price goods and still receive its taps.
        view = Utils.findRequiredView(source, R.id.btHzDh, "field 'btHzDh' and method 'onClick'");
        target.btHzDh = Utils.castView(view, R.id.btHzDh, "field 'btHzDh'", TextView.class);
        btHzDhView = view;
        // The debouncing listener drops taps that repeat within the same frame, which keeps a
        // double tap from opening two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining buttons only deliver clicks; each is kept in a field so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.llPlusCard, "method 'onClick'");
        llPlusCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btReplacement, "method 'onClick'");
        btReplacementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btNowBuy, "method 'onClick'");
        btNowBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCustomService, "method 'onClick'");
        llCustomServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        // A second unbind throws, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDetails = null;
        target.llGoodsDetails = null;
        target.llReplacementDetails = null;
        target.btHzDh = null;

        // Removing the listeners stops a late click from reaching the finished activity.
        btHzDhView.setOnClickListener(null);
        btHzDhView = null;
        llPlusCardView.setOnClickListener(null);
        llPlusCardView = null;
        btReplacementView.setOnClickListener(null);
        btReplacementView = null;
        btNowBuyView.setOnClickListener(null);
        btNowBuyView = null;
        llCustomServiceView.setOnClickListener(null);
        llCustomServiceView = null;
    }
}
