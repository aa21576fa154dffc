/*
 * Wires the payment-success screen's views to its activity. It looks up the order-query and go
 * buttons in the given root view and stores the order-query button in the activity's field. Clicks
 * on both buttons go to the activity's single onClick, which must tell them apart by view id.
 * unbind reverses this and may run only once.
 */
package com.xj.xyhe.view.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class PaySuccessCallbackActivity_ViewBinding implements Unbinder {
    private PaySuccessCallbackActivity target;

    private View btSelectOrderView;
    private View btGoView;

    @UiThread
    public PaySuccessCallbackActivity_ViewBinding(PaySuccessCallbackActivity target) {
        // With no root given, the window's decor view is the search root, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessCallbackActivity_ViewBinding(final PaySuccessCallbackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btSelectOrder, "field 'btSelectOrder' and method 'onClick'");
        target.btSelectOrder = Utils.castView(view, R.id.btSelectOrder, "field 'btSelectOrder'", TextView.class);
        btSelectOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btGo only gets a click handler; no activity field holds it, so the binding keeps its own
        // reference for unbind.
        view = Utils.findRequiredView(source, R.id.btGo, "method 'onClick'");
        btGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessCallbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSelectOrder = null;

        btSelectOrderView.setOnClickListener(null);
        btSelectOrderView = null;
        btGoView.setOnClickListener(null);
        btGoView = null;
    }
}
