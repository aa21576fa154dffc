/*
 * Shows coupons in a single-layout list. Each row shows the coupon's relief amount and a scope
 * label picked from its use scope.
 */
package com.xj.xyhe.view.adapter.home;

import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.CouponInfoBean;

import java.util.List;

public class HomeCouponAdapter extends RViewAdapter<CouponInfoBean> {
    public HomeCouponAdapter(List<CouponInfoBean> mData) {
        super(mData);

        // The only registered style accepts every entry.
        addItemStyles(new ContentViewHolder());
    }


    class ContentViewHolder implements RViewItem<CouponInfoBean> {

        @Override
        public boolean isItemView(CouponInfoBean entity, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, CouponInfoBean entity, int position) {
            TextView tvAmount = holder.getView(R.id.tvAmount);
            TextView tvCouponType = holder.getView(R.id.tvCouponType);
            tvAmount.setText(entity.getReliefAmount());
            // Only the exact scope string "all_blind_box" gets the all-boxes label. Any other
            // value, including an empty string, gets the designated-boxes label.
            if (entity.getUseScope().equals("all_blind_box")) {
                tvCouponType.setText("所有盲盒可用");

            } else {
                tvCouponType.setText("指定盲盒可用");
            }

        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_home_coupon;
        }
    }
}
