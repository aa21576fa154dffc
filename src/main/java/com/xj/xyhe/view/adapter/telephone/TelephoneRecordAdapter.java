/*
 * Lists phone top-up orders, using two item styles chosen by the bean's viewType. A viewType of 1
 * renders an order card and 0 renders the static empty layout. Both styles return false from
 * openClick.
 */
package com.xj.xyhe.view.adapter.telephone;

import android.graphics.Color;
import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.TelephoneRecordBean;

import java.util.List;

public class TelephoneRecordAdapter extends RViewAdapter<TelephoneRecordBean> {
    public TelephoneRecordAdapter(List<TelephoneRecordBean> dataBeans) {
        super(dataBeans);
        addItemStyles(new ContentViewHolder());
        // A bean whose viewType is neither 0 nor 1 matches neither registered style.
        addItemStyles(new EmptyViewHolder());
    }

    class ContentViewHolder implements RViewItem<TelephoneRecordBean> {

        @Override
        public boolean isItemView(TelephoneRecordBean dataBean, int position) {
            return dataBean.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, TelephoneRecordBean dataBean, int position) {
            TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
            TextView tvStatus = (TextView) holder.getView(R.id.tvStatus);
            TextView tvPhone = (TextView) holder.getView(R.id.tvPhone);
            TextView tvOrderNo = (TextView) holder.getView(R.id.tvOrderNo);
            TextView tvTime = (TextView) holder.getView(R.id.tvTime);
            TextView tvUpdateTime = (TextView) holder.getView(R.id.tvUpdateTime);
            TextView tvPayAmount = (TextView) holder.getView(R.id.tvPayAmount);

            tvTitle.setText("话费充值-" + dataBean.getMoney() + "元");
            tvPhone.setText("充值号码：" + dataBean.getParam());
            tvOrderNo.setText("订单号码：" + dataBean.getOrderNo());
            tvTime.setText("创建时间：" + dataBean.getCreateTime());
            // The currency prefix comes from the R.string.bi resource and is followed by the raw
            // pay amount.
            tvPayAmount.setText(tvPayAmount.getContext().getString(R.string.bi) + dataBean.getPayMoney());
            // Comparing against the constant puts a null status into the else branch instead of
            // throwing. Only the exact string "paySuccess" gets the green label and the fixed 1-3
            // day arrival note.
            if ("paySuccess".equals(dataBean.getStatus())) {
                tvStatus.setText("支付成功");
                tvStatus.setTextColor(Color.parseColor("#07C160"));
                tvUpdateTime.setText("到账时间：预计1-3日可充值到账");
            } else {
                tvStatus.setText("充值到账");
                tvStatus.setTextColor(Color.parseColor("#E01212"));
                // Unlike the other fields, the update time is shown without a label prefix.
                tvUpdateTime.setText(dataBean.getUpdateTime());
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.dapter_elephone_record;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    class EmptyViewHolder implements RViewItem<TelephoneRecordBean> {

        @Override
        public boolean isItemView(TelephoneRecordBean dataBean, int position) {
            return dataBean.getViewType() == 0;
        }

        @Override
        public void convert(RViewHolder holder, TelephoneRecordBean dataBean, int position) {

        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }
}
