/*
 * Lists the latest winning records in one row style, showing a running number, the phone text, the
 * prize time and the prize name for each.
 */
package com.xj.xyhe.view.adapter.box;

import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.WinningRecordBean;

import java.util.List;

/**
 * 最新中奖记录
 */
public class WinningRecordAdapter extends RViewAdapter<WinningRecordBean> {
    public WinningRecordAdapter(List<WinningRecordBean> data) {
        super(data);
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<WinningRecordBean> {
        @Override
        public int getItemLayout() {
            return R.layout.adapter_winning_record;
        }

        @Override
        public boolean isItemView(WinningRecordBean item, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, WinningRecordBean item, int layoutPosition) {
            TextView tvNo = (TextView) holder.getView(R.id.tvNo);
            TextView tvPhone = (TextView) holder.getView(R.id.tvPhone);
            TextView tvTime = (TextView) holder.getView(R.id.tvTime);
            TextView tvGoods = (TextView) holder.getView(R.id.tvGoods);

            // The integer sum is done before the string concatenation, so position 0 shows "1" and
            // position 9 shows "10".
            tvNo.setText(layoutPosition + 1 + "");
            tvPhone.setText(item.getPhone());
            tvTime.setText(item.getPrizeTime());
            tvGoods.setText(item.getPrizeName());
        }
    }
}
