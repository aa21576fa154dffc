/*
 * Shows usable coupons as cards sized from the screen width. Each card shows the relief amount,
 * the scope, a spend threshold, the expiry date and an icon for zero-threshold coupons. The
 * constructor computes the card width and height once, and every bind applies them to the card and
 * to a square button area. Amounts go through trimAmount before display, and the threshold is also
 * parsed as a number.
 */
package com.xj.xyhe.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.CanUseCouponBean;
import com.xj.xyhe.utils.DateUtils;
import com.xj.xyhe.view.widget.TiltedTextView;

import java.util.List;

public class SelectCouponAdapter extends RViewAdapter<CanUseCouponBean> {
    private int itemWidth;
    private int itemHeight;

    public SelectCouponAdapter(List<CanUseCouponBean> dataSource) {
        super(dataSource);
        // The card width is the screen width minus 24 dp. The height is that width times
        // 0.23805061, truncated. On a 1080-pixel screen where 24 dp is 72 px, the width is 1008
        // and the height is 239, from 239.95.
        itemWidth = App.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(24.0f);
        itemHeight = (int) (itemWidth * 0.23805061f);
        addItemStyles(new ContentViewHolder());
    }


    /**
     * The dot check comes first, so a whole number like "100" keeps its zeros and only zeros after
     * a fraction are stripped. The trailing dot is removed after that. A null value throws
     * NullPointerException at indexOf.
     */
    private static String trimAmount(String value) {
        if (value.indexOf('.') < 0) {
            return value;
        }
        String trimmed = value.replaceAll("0+$", "");
        return trimmed.endsWith(".") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }

    class ContentViewHolder implements RViewItem<CanUseCouponBean> {

        @Override
        public void convert(RViewHolder holder, CanUseCouponBean item, int position) {
            RelativeLayout reItem = (RelativeLayout) holder.getView(R.id.reItem);
            // The cast to RecyclerView.LayoutParams holds only while reItem is the item's root
            // view, whose params come from the RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) reItem.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            reItem.setLayoutParams(layoutParams);

            ConstraintLayout clBtn = (ConstraintLayout) holder.getView(R.id.clBtn);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) clBtn.getLayoutParams();
            // The button area is a square whose side equals the card height, for example 239 by
            // 239 px beside a 1008 by 239 card.
            layoutParams1.width = itemHeight;
            layoutParams1.height = itemHeight;
            clBtn.setLayoutParams(layoutParams1);

            TiltedTextView tvAmount = (TiltedTextView) holder.getView(R.id.tvAmount);
            // Trailing zeros of the fraction are dropped, e.g. "10.00" becomes "10" and "10.50"
            // becomes "10.5". A value without "." is shown as is.
            String amount = trimAmount(item.getReliefAmount());
            String pointAmount = trimAmount(item.getUseAmount());
            tvAmount.setText(amount);

            BoldTextView btDes = (BoldTextView) holder.getView(R.id.btDes);
            // Only the exact value "all_blind_box" shows the all-boxes text; any other scope shows
            // the specific-boxes text. A null scope throws NullPointerException.
            if (item.getUseScope().equals("all_blind_box")) {
                btDes.setText("所有盲盒");
            } else {
                btDes.setText("指定盲盒");
            }

            TextView tvPointDes = (TextView) holder.getView(R.id.tvPointDes);
            // A threshold of "100.00" and a relief of "10.00" show as "满100减10".
            tvPointDes.setText("满" + pointAmount + "减" + amount);

            TextView tvTime = (TextView) holder.getView(R.id.tvTime);
            // The expiry date is formatted with the pattern yyyy.MM.dd and followed by the "到期"
            // suffix.
            tvTime.setText(DateUtils.dateToString(item.getExpirationDate(), "yyyy.MM.dd") + "到期");

            ImageView ivIcon = (ImageView) holder.getView(R.id.ivIcon);
            // pointAmount must be a number, or parseDouble throws. The icon
            // shows only when the spend threshold is zero or less.
            if (Double.parseDouble(pointAmount) <= 0) {
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_select_coupon;
        }

        @Override
        public boolean isItemView(CanUseCouponBean item, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
