/*
 * Looks up the two views the warehouse fragment needs in its inflated layout and assigns them to
 * its fields, failing if an id is missing or has the wrong type; unbind clears those fields and
 * the target.
 */
package com.xj.xyhe.view.fragment.me;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WarehouseGoodsFragment_ViewBinding implements Unbinder {
    private WarehouseGoodsFragment target;

    public WarehouseGoodsFragment_ViewBinding(WarehouseGoodsFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WarehouseGoodsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is set to null
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
