/*
 * Renders blue diamond records with three row kinds: a header showing the balance, content rows
 * for each gain or spend, and an empty placeholder. Styles are registered in the constructor and
 * chosen by view type: 2 for the header, 1 for records and 0 for the placeholder. Content rows
 * turn a record's numeric type into a label, a color and a sign through three parallel arrays.
 * Those arrays must keep the same length and order.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BlueDiamondRecordBean;

import java.util.List;

public class BlueDiamondAdapter extends RViewAdapter<BlueDiamondRecordBean> {
    /**
     * Parallel lookup tables indexed by record type minus one. Entry i in titles, colors and tags
     * describes the same record type, so adding a type means appending to all three arrays.
     */
    private String[] titles = new String[]{"新人专享", "购买盲盒抵扣", "运费抵扣", "兑换优惠券", "购买盲盒赠送", "运费赠送", "购买商品赠送", "合并购买盲盒赠送", "购买商品抵扣"};
    /**
     * These hold color resource ids rather than color values, and each one is resolved through
     * ContextCompat when a row is bound.
     */
    private int[] colors = new int[]{R.color.color_07c160, R.color.color_fc442b, R.color.color_fc442b, R.color.color_fc442b, R.color.color_07c160, R.color.color_07c160, R.color.color_07c160, R.color.color_07c160, R.color.color_fc442b};
    /**
     * Sign placed before the amount. Plus entries pair with color_07c160 and minus entries pair
     * with color_fc442b at the same index in the table above.
     */
    private String[] tags = new String[]{"+", "-", "-", "-", "+", "+", "+", "+", "-"};

    public BlueDiamondAdapter(List<BlueDiamondRecordBean> data) {
        super(data);
        addItemStyles(new HeadViewHolder());
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    class HeadViewHolder implements RViewItem<BlueDiamondRecordBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_blue_diamond_head;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(BlueDiamondRecordBean data, int position) {
            return data.getViewType() == 2;
        }

        @Override
        public void convert(RViewHolder holder, BlueDiamondRecordBean data, int position) {
            TextView tvBlueDKAmount = holder.getView(R.id.tvBlueDKAmount);
            TextView tvBlueNum = holder.getView(R.id.tvBlueNum);
            // The header's diamond count is used both inside the description text and as the plain
            // number below it, so both views show the same value.
            String desc = "(约可抵扣" + data.getHeadBean().getBlueDiamondNum() + "元)";
            tvBlueDKAmount.setText(desc);
            tvBlueNum.setText(data.getHeadBean().getBlueDiamondNum());
        }
    }

    class ContentViewHolder implements RViewItem<BlueDiamondRecordBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_blue_diamond_content;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(BlueDiamondRecordBean data, int position) {
            return data.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, BlueDiamondRecordBean data, int position) {
            TextView btTitle = holder.getView(R.id.btTitle);
            TextView tvTime = holder.getView(R.id.tvTime);
            TextView tvStatusDes = holder.getView(R.id.tvStatusDes);
            TextView tvAmount = holder.getView(R.id.tvAmount);

            tvTime.setText(data.getCreateTime());

            // record types are 1-based indexes into titles, colors and tags
            if (data.getType() > 0) {
                // Valid types run from 1 to 9 for the nine entries, and a type of 0 or below skips
                // this block, leaving the title and amount unset. Example: type 3 reads index 2,
                // which gives the third title, color_fc442b and a minus sign, so an amount of 5
                // shows as -5.
                btTitle.setText(titles[data.getType() - 1]);
                // The color id is resolved through the amount view's own context, which
                // ContextCompat turns into a color int for setTextColor.
                tvAmount.setTextColor(ContextCompat.getColor(tvAmount.getContext(), colors[data.getType() - 1]));
                tvAmount.setText(tags[data.getType() - 1] + data.getBlueDiamondNum());
            }
        }
    }

    class EmptyViewHolder implements RViewItem<BlueDiamondRecordBean> {

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(BlueDiamondRecordBean data, int position) {
            return data.getViewType() == 0;
        }

        @Override
        public void convert(RViewHolder holder, BlueDiamondRecordBean data, int position) {

        }
    }
}
