/*
 * Connects BootPriceActivity's four display views and sends clicks on tvSure to its onClick. The
 * constructor throws if any required view is missing or has the wrong type. The tvSure view is
 * kept only so unbind can remove its debouncing listener. unbind nulls the activity's fields and
 * throws if called a second time.
 */
package com.xj.xyhe.view.activity.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class BootPriceActivity_ViewBinding implements Unbinder {
    private BootPriceActivity target;

    private View view7f090802;

    /**
     * Takes the window's decor view as root, so the content view must be set before this runs.
     */
    public BootPriceActivity_ViewBinding(BootPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BootPriceActivity_ViewBinding(final BootPriceActivity target, View source) {
        this.target = target;

        View view;
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.btName = Utils.findRequiredViewAsType(source, R.id.btName, "field 'btName'", TextView.class);
        target.btSku = Utils.findRequiredViewAsType(source, R.id.btSku, "field 'btSku'", TextView.class);
        target.btAmount = Utils.findRequiredViewAsType(source, R.id.btAmount, "field 'btAmount'", TextView.class);
        // tvSure has no activity field; view7f090802 is its only stored reference.
        view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
        view7f090802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BootPriceActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.btName = null;
        target.btSku = null;
        target.btAmount = null;

        view7f090802.setOnClickListener(null);
        view7f090802 = null;
    }
}
