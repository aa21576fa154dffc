/*
 * Finds the llContent container in the inflated layout and assigns it to the zero-buy fragment,
 * failing on a missing or mistyped id; unbind clears that field and throws if called a second
 * time.
 */
package com.xj.xyhe.view.fragment.zero;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class ZeroBuyFragment_ViewBinding implements Unbinder {
    private ZeroBuyFragment target;

    public ZeroBuyFragment_ViewBinding(ZeroBuyFragment target, View source) {
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZeroBuyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
    }
}
