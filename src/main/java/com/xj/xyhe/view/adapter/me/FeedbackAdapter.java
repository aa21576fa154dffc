/*
 * Shows submitted feedback entries with a fixed title, the contact phone and the message, plus an
 * empty placeholder for view type 0. Content rows are view type 1 and, unlike the placeholder,
 * return true from openClick.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.FeedbackBean;

import java.util.List;

public class FeedbackAdapter extends RViewAdapter<FeedbackBean> {
    public FeedbackAdapter(List<FeedbackBean> data) {
        super(data);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    class ContentViewHolder implements RViewItem<FeedbackBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_feedback;
        }

        @Override
        public boolean openClick() {
            // Content rows return true here and the placeholder returns false; how clicks are then
            // handled is up to RViewAdapter.
            return true;
        }

        @Override
        public boolean isItemView(FeedbackBean data, int position) {
            return data.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, FeedbackBean data, int position) {
            BoldTextView btTitle = holder.getView(R.id.btTitle);
            BoldTextView tvPhone = holder.getView(R.id.btPhone);
            TextView tvContent = holder.getView(R.id.tvContent);
            // Every entry shows the same fixed title, and only the phone and content come from the
            // bean.
            btTitle.setText("问题反馈");
            tvPhone.setText(data.getPhone());
            tvContent.setText(data.getContent());
        }
    }

    class EmptyViewHolder implements RViewItem<FeedbackBean> {

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(FeedbackBean data, int position) {
            return data.getViewType() == 0;
        }

        @Override
        public void convert(RViewHolder holder, FeedbackBean data, int position) {

        }
    }
}
