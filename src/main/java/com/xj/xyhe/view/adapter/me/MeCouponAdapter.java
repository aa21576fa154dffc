/*
 * Shows coupons as rows whose style depends on status ("init", "used", "expiration") when viewType
 * is 1, plus an empty placeholder when viewType is 0. The row width and height are computed once
 * from the screen width in the constructor. Each status style resizes its root and square button
 * area to those sizes before filling in the amounts, scope and a time label. Amount strings are
 * cut at their last dot before being shown and parsed. Only unused rows wire a click that forwards
 * the coupon to the optional OnMeCouponListener.
 */
package com.xj.xyhe.view.adapter.me;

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
import com.xj.xyhe.model.entity.CouponInfoBean;
import com.xj.xyhe.utils.DateUtils;
import com.xj.xyhe.view.widget.TiltedTextView;

import java.util.List;

public class MeCouponAdapter extends RViewAdapter<CouponInfoBean> {

    private OnMeCouponListener onMeCouponListener;
    /**
     * Pixel sizes shared by all three status styles. They are fixed at construction, so the height
     * follows a constant fraction of the width.
     */
    private int itemWidth, itemHeight;


    public MeCouponAdapter(List<CouponInfoBean> datas) {
        super(datas);
        // Screen width in pixels minus 24dp converted to pixels. For example, a 1080px screen at
        // density 3 gives 1080 - 72 = 1008.
        itemWidth = App.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(24);
        // The cast truncates. With the width of 1008 above, 1008 × 0.23805061 ≈ 239.96, which
        // gives 239px.
        itemHeight = (int) (itemWidth * 0.23805061F);
        // The status styles match on equal status strings, so a viewType 1 coupon with any other
        // status matches none of them.
        addItemStyles(new NoUsedViewHolder());
        addItemStyles(new UsedViewHolder());
        addItemStyles(new ExpirationViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    public void setOnMeCouponListener(OnMeCouponListener onMeCouponListener) {
        this.onMeCouponListener = onMeCouponListener;
    }

    //NoUsedViewHolder 未使用
    class NoUsedViewHolder implements RViewItem<CouponInfoBean> {
        @Override
        public int getItemLayout() {
            return R.layout.adapter_me_coupon_no_use;
        }

        @Override
        public boolean isItemView(CouponInfoBean bean, int position) {
            return bean.getViewType() == 1 && bean.getStatus().equals("init");
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, CouponInfoBean bean, int position) {

            RelativeLayout reItem = holder.getView(R.id.reItem);
            // The cast assumes reItem is the root view placed directly in the RecyclerView, so its
            // params are RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) reItem.getLayoutParams();//获得父容器的布局参数
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            reItem.setLayoutParams(layoutParams);

            ConstraintLayout clBtn = holder.getView(R.id.clBtn);
            // clBtn's parent must be a RelativeLayout. It is sized itemHeight by itemHeight,
            // making it a square as tall as the row.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) clBtn.getLayoutParams();//获得父容器的布局参数
            layoutParams1.width = itemHeight;
            layoutParams1.height = itemHeight;
            clBtn.setLayoutParams(layoutParams1);

            TiltedTextView tvAmount = holder.getView(R.id.tvAmount);

            String tempReliefAmount = bean.getReliefAmount();
            // Keeps the part before the last dot, so "20.00" becomes "20". The string must contain
            // a dot, otherwise lastIndexOf returns -1 and substring fails.
            String reliefAmount = tempReliefAmount.substring(0, tempReliefAmount.lastIndexOf("."));

            String tempUseAmount = bean.getUseAmount();
            String useAmount = tempUseAmount.substring(0, tempUseAmount.lastIndexOf("."));

            tvAmount.setText(reliefAmount);

            BoldTextView btDes = holder.getView(R.id.btDes);
            // Only the exact scope "all_blind_box" shows the all-boxes label. Any other scope
            // shows the specified-boxes label.
            if (bean.getUseScope().equals("all_blind_box")) {
                btDes.setText("所有盲盒");
            } else {
                btDes.setText("指定盲盒");
            }

            TextView tvPointDes = holder.getView(R.id.tvPointDes);
            // The text reads as spend useAmount, save reliefAmount. For example, use "100.00" and
            // relief "20.00" give 满100减20.
            tvPointDes.setText("满" + useAmount + "减" + reliefAmount);

            TextView tvTime = holder.getView(R.id.tvTime);
            // The expiry date is formatted as yyyy.MM.dd followed by the expires suffix.
            tvTime.setText(DateUtils.dateToString(bean.getExpirationDate(), "yyyy.MM.dd") + "到期");

            ImageView ivIcon = holder.getView(R.id.ivIcon);
            // The integer part of the threshold decides the icon. For example, "0.00" becomes "0",
            // which parses to 0 and shows ivIcon; "100.00" hides it. The cut string must be a
            // plain integer for parseInt to succeed.
            if (Integer.parseInt(useAmount) <= 0) {
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }

            ImageView ivOpen = holder.getView(R.id.ivGoUse);
            // Only this unused style attaches a click. The used and expired styles below never
            // call the listener.
            ivOpen.setOnClickListener(v -> {
                if (onMeCouponListener != null) {
                    onMeCouponListener.onGoUseClick(bean);
                }
            });
        }
    }

    //UsedViewHolder 已使用
    class UsedViewHolder implements RViewItem<CouponInfoBean> {
        @Override
        public int getItemLayout() {
            return R.layout.adapter_me_coupon_use;
        }

        @Override
        public boolean isItemView(CouponInfoBean bean, int position) {
            // Same layout sizing and amount binding as the unused style, with a different layout
            // and no click handler.
            return bean.getViewType() == 1 && bean.getStatus().equals("used");
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, CouponInfoBean bean, int position) {

            RelativeLayout reItem = holder.getView(R.id.reItem);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) reItem.getLayoutParams();//获得父容器的布局参数
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            reItem.setLayoutParams(layoutParams);

            ConstraintLayout clBtn = holder.getView(R.id.clBtn);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) clBtn.getLayoutParams();//获得父容器的布局参数
            layoutParams1.width = itemHeight;
            layoutParams1.height = itemHeight;
            clBtn.setLayoutParams(layoutParams1);

            TiltedTextView tvAmount = holder.getView(R.id.tvAmount);

            String tempReliefAmount = bean.getReliefAmount();
            String reliefAmount = tempReliefAmount.substring(0, tempReliefAmount.lastIndexOf("."));

            String tempUseAmount = bean.getUseAmount();
            String useAmount = tempUseAmount.substring(0, tempUseAmount.lastIndexOf("."));

            tvAmount.setText(reliefAmount);

            BoldTextView btDes = holder.getView(R.id.btDes);
            if (bean.getUseScope().equals("all_blind_box")) {
                btDes.setText("所有盲盒");
            } else {
                btDes.setText("指定盲盒");
            }

            TextView tvPointDes = holder.getView(R.id.tvPointDes);
            tvPointDes.setText("满" + useAmount + "减" + reliefAmount);

            TextView tvTime = holder.getView(R.id.tvTime);
            // The date is replaced by a fixed used label, so the expiration date is not read here.
            tvTime.setText("已使用");

            ImageView ivIcon = holder.getView(R.id.ivIcon);
            // The icon rule is the same as for unused coupons, applied to the integer part of
            // useAmount.
            if (Integer.parseInt(useAmount) <= 0) {
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        }
    }

    //ExpirationViewHolder 已过期
    class ExpirationViewHolder implements RViewItem<CouponInfoBean> {
        @Override
        public int getItemLayout() {
            return R.layout.adapter_me_coupon_overdue;
        }

        @Override
        public boolean isItemView(CouponInfoBean bean, int position) {
            // Matches only the exact status "expiration".
            return bean.getViewType() == 1 && bean.getStatus().equals("expiration");
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, CouponInfoBean bean, int position) {

            RelativeLayout reItem = holder.getView(R.id.reItem);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) reItem.getLayoutParams();//获得父容器的布局参数
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            reItem.setLayoutParams(layoutParams);

            ConstraintLayout clBtn = holder.getView(R.id.clBtn);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) clBtn.getLayoutParams();//获得父容器的布局参数
            layoutParams1.width = itemHeight;
            layoutParams1.height = itemHeight;
            clBtn.setLayoutParams(layoutParams1);

            TiltedTextView tvAmount = holder.getView(R.id.tvAmount);

            String tempReliefAmount = bean.getReliefAmount();
            String reliefAmount = tempReliefAmount.substring(0, tempReliefAmount.lastIndexOf("."));

            String tempUseAmount = bean.getUseAmount();
            String useAmount = tempUseAmount.substring(0, tempUseAmount.lastIndexOf("."));

            tvAmount.setText(reliefAmount);

            BoldTextView btDes = holder.getView(R.id.btDes);
            if (bean.getUseScope().equals("all_blind_box")) {
                btDes.setText("所有盲盒");
            } else {
                btDes.setText("指定盲盒");
            }

            TextView tvPointDes = holder.getView(R.id.tvPointDes);
            tvPointDes.setText("满" + useAmount + "减" + reliefAmount);

            TextView tvTime = holder.getView(R.id.tvTime);
            // Shows the fixed expired label in place of a date.
            tvTime.setText("已过期");

            ImageView ivIcon = holder.getView(R.id.ivIcon);
            if (Integer.parseInt(useAmount) <= 0) {
                ivIcon.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        }
    }

    class EmptyViewHolder implements RViewItem<CouponInfoBean> {
        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean isItemView(CouponInfoBean bean, int position) {
            // The placeholder row for viewType 0. It inflates layout_empty only, and its convert
            // binds nothing.
            return bean.getViewType() == 0;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, CouponInfoBean bean, int position) {

        }
    }

    /**
     * Receives unused ("init") coupons tapped through ivGoUse, and only when a listener has been
     * set.
     */
    public interface OnMeCouponListener {
        void onGoUseClick(CouponInfoBean couponInfoBean);
    }
}
