/*
 * Shows a history of box-opening wins, choosing for each item between a record row and an
 * empty-state layout by the bean's view type. Two item styles are registered. ContentViewHolder
 * matches view type 1 and fills in phone, prize name and time, while EmptyViewHolder matches view
 * type 0 and binds nothing. A caller that wants the empty placeholder therefore supplies a bean
 * whose view type is 0.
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
 * 开箱历史记录
 */
public class HistoryWinningRecordAdapter extends RViewAdapter<WinningRecordBean> {

    public HistoryWinningRecordAdapter(List<WinningRecordBean> list) {
        super(list);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }


    class ContentViewHolder implements RViewItem<WinningRecordBean> {


        @Override
        public int getItemLayout() {
            return R.layout.adapter_history_winning_record;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(WinningRecordBean o, int position) {
            // View type 1 marks a real winning record.
            return o.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, WinningRecordBean data, int position) {
            TextView btPhone = holder.getView(R.id.btPhone);
            TextView tvDes = holder.getView(R.id.tvDes);
            TextView tvTime = holder.getView(R.id.tvTime);


            btPhone.setText(data.getPhone());
            tvDes.setText(data.getPrizeName());
            tvTime.setText(data.getPrizeTime());

        }
    }

    /**
     * Placeholder style whose layout is shown as inflated; convert leaves it untouched.
     */
    class EmptyViewHolder implements RViewItem<WinningRecordBean> {


        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(WinningRecordBean o, int position) {
            return o.getViewType() == 0;
        }

        @Override
        public void convert(RViewHolder holder, WinningRecordBean data, int position) {
        }
    }

}
