/*
 * Shows phone top-up amounts as tiles of equal width, each with its amount and its after-coupon
 * price. One item style accepts every bean. The bean's select flag picks between a highlighted
 * look and a plain look.
 */
package com.xj.xyhe.view.adapter.telephone;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.TelephoneAmountBean;

import java.util.List;

public class TelephoneAmountAdapter extends RViewAdapter<TelephoneAmountBean> {
    /**
     * Computed once in the constructor from the screen width, so three tiles share one row. For
     * example, on a 1080-pixel-wide screen where dip2px(94) returns 282, the width is (1080 - 282)
     * / 3 = 266, with integer division dropping any remainder.
     */
    private int width = 0;

    public TelephoneAmountAdapter(List<TelephoneAmountBean> dataBeans) {
        super(dataBeans);
        width = (App.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(94)) / 3;
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<TelephoneAmountBean> {
        @Override
        public boolean isItemView(TelephoneAmountBean dataBean, int position) {
            // Accepts every bean, so this is the only style this adapter ever renders.
            return true;
        }

        @Override
        public void convert(RViewHolder holder, TelephoneAmountBean dataBean, int position) {
            LinearLayout llItem = (LinearLayout) holder.getView(R.id.llItem);
            TextView tvAmount = (TextView) holder.getView(R.id.tvAmount);
            TextView tvDes = (TextView) holder.getView(R.id.tvDes);

            tvAmount.setText(dataBean.getAmount() + "元");
            tvDes.setText("券后价:" + dataBean.getOrgAmount() + "元");
            // Mutates the recycled view's existing layout params in place on every bind, so each
            // reused tile gets the same width.
            llItem.getLayoutParams().width = width;
            // Both branches set the background and both text colours, so a recycled tile never
            // keeps the other state's look.
            if (dataBean.isSelect()) {
                llItem.setBackground(ContextCompat.getDrawable(llItem.getContext(), R.drawable.r8_0079ff_bg));
                tvAmount.setTextColor(ContextCompat.getColor(tvAmount.getContext(), R.color.color_ffffff));
                tvDes.setTextColor(ContextCompat.getColor(tvAmount.getContext(), R.color.color_ffffff));
            } else {
                llItem.setBackground(ContextCompat.getDrawable(llItem.getContext(), R.drawable.r8_d6e9ff_bg));
                tvAmount.setTextColor(ContextCompat.getColor(tvAmount.getContext(), R.color.color_0079ff));
                tvDes.setTextColor(ContextCompat.getColor(tvAmount.getContext(), R.color.color_0079ff));
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_telephone_amount;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
