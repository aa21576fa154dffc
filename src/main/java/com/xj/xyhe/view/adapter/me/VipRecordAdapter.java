/*
 * Lists membership purchase records with a content row for viewType 1 and an empty placeholder for
 * viewType 0. Each row's title comes from getTitle, which maps memberType to a fixed label. The
 * row also shows the price after the R.string.bi text and the purchase time after '购买时间：'.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.VipRecordBean;

import java.util.List;

/**
 * 描述 : 会员记录适配器
 */
public class VipRecordAdapter extends RViewAdapter<VipRecordBean>  {

    public VipRecordAdapter(List<VipRecordBean> data) {
        super(data);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    /**
     * 获取标题
     */
    public String getTitle(VipRecordBean bean) {
        // memberType values 1 to 4 each return their own label; any other value, including 0 or a
        // negative number, falls through to the '其他' label, so the method never returns null. For
        // example, memberType 3 returns '心愿盒子 半年卡：'.
        if (bean.getMemberType() == 1) {
            return "心愿盒子 月卡：";
        } else if (bean.getMemberType() == 2) {
            return "心愿盒子 季卡：";
        } else if (bean.getMemberType() == 3) {
            return "心愿盒子 半年卡：";
        } else if (bean.getMemberType() == 4) {
            return "心愿盒子 年卡：";
        } else {
            return "心愿盒子 其他：";
        }
    }

    class ContentViewHolder implements RViewItem<VipRecordBean> {

        @Override
        public boolean isItemView(VipRecordBean model, int position) {
            return model.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, VipRecordBean model, int position) {
            TextView btTitle = holder.getView(R.id.btTitle);
            TextView btAmount = holder.getView(R.id.btAmount);
            TextView tvTime = holder.getView(R.id.tvTime);

            // The title comes from the adapter's getTitle method, so the inner style and the outer
            // class share that mapping.
            btTitle.setText(getTitle(model));
            // The amount is the R.string.bi text immediately followed by getMoney, with no space;
            // for example, 99 shows as the prefix plus '99'.
            btAmount.setText(btAmount.getContext().getString(R.string.bi) + model.getMoney());
            // getcTime is shown as returned, with no date formatting.
            tvTime.setText("购买时间：" + model.getcTime());
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_vip_record;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    class EmptyViewHolder implements RViewItem<VipRecordBean> {

        @Override
        public boolean isItemView(VipRecordBean model, int position) {
            return model.getViewType() == 0;
        }

        /**
         * Nothing to bind; layout_empty is shown as inflated.
         */
        @Override
        public void convert(RViewHolder holder, VipRecordBean model, int position) {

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
