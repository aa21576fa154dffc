/*
 * Shows coupon rows in one of two layouts, chosen by the model's isMember flag: true uses the
 * normal coupon layout and false uses the overdue layout. Both styles write the same expiry line,
 * '有效期至' followed by getExpireTime. They differ only in layout and in the value openClick returns.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.TelephoneCouponBean;

import java.util.List;

/**
 * 描述 : 话费券
 */
public class TelephoneCouponAdapter extends RViewAdapter<TelephoneCouponBean> {

    public TelephoneCouponAdapter(List<TelephoneCouponBean> data) {
        super(data);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new OverdueViewHolder());
    }

    /**
     * 正文
     */
    class ContentViewHolder implements RViewItem<TelephoneCouponBean> {

        @Override
        public boolean isItemView(TelephoneCouponBean model, int position) {
            // This check and the one in OverdueViewHolder are exact opposites, so every model
            // matches exactly one of the two styles.
            return model.isMember();
        }

        @Override
        public void convert(RViewHolder holder, TelephoneCouponBean model, int position) {
            TextView tvAmount = holder.getView(R.id.tvAmount);
            TextView tvTime = holder.getView(R.id.tvTime);
            // The expiry value is appended as returned, with no formatting.
            tvTime.setText("有效期至" + model.getExpireTime());
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_telephone_coupon;
        }

        @Override
        public boolean openClick() {
            // The normal style returns true from openClick, while OverdueViewHolder returns false.
            return true;
        }
    }

    /**
     * 过期
     */
    class OverdueViewHolder implements RViewItem<TelephoneCouponBean> {

        @Override
        public boolean isItemView(TelephoneCouponBean model, int position) {
            return !model.isMember();
        }

        @Override
        public void convert(RViewHolder holder, TelephoneCouponBean model, int position) {
            TextView tvAmount = holder.getView(R.id.tvAmount);
            TextView tvTime = holder.getView(R.id.tvTime);
            // Same expiry text as the normal row; only the inflated layout differs.
            tvTime.setText("有效期至" + model.getExpireTime());
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_telephone_coupon_overdue;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }
}
