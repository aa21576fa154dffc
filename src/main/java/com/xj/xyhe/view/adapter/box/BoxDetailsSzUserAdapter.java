/*
 * Lists WinningRecordBean entries as rows that show only the phone text. One item style accepts
 * every entry, so all rows use the adapter_box_details_sz_user layout.
 */
package com.xj.xyhe.view.adapter.box;

import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.WinningRecordBean;

import java.util.List;

public class BoxDetailsSzUserAdapter extends RViewAdapter<WinningRecordBean> {
    public BoxDetailsSzUserAdapter( List<WinningRecordBean> mData) {
        super(mData);
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<WinningRecordBean> {
        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_box_details_sz_user;
        }

        @Override
        public boolean isItemView(WinningRecordBean t, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, WinningRecordBean bean, int position) {
            TextView tvPhone = holder.getView(R.id.tvPhone);
            // The phone string is shown exactly as the bean supplies it; this adapter does no
            // masking or formatting of its own.
            tvPhone.setText(bean.getPhone());
        }
    }
}
