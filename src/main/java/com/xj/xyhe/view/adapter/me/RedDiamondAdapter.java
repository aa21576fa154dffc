/*
 * Binds RedDiamondInfoBean records to a list through RViewAdapter, choosing one of three row
 * layouts per item by its viewType: 1 for a transaction row, 2 for a summary header and 0 for an
 * empty placeholder. The constructor registers the three styles. Each style's isItemView claims
 * the models it renders, and that style's convert fills the row's views. The two colour fields are
 * resolved once from the application context and shared by every transaction row.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.RedDiamondInfoBean;

import java.util.List;

/**
 * 描述 : 福币适配器
 */
public class RedDiamondAdapter extends RViewAdapter<RedDiamondInfoBean> {

    /**
     * Looked up once per adapter rather than on every bind; redColor paints the '+' rows and
     * greenColor the '-' rows in ContentViewHolder.
     */
    private int redColor = ContextCompat.getColor(App.getContext(), R.color.color_fc442b);
    private int greenColor = ContextCompat.getColor(App.getContext(), R.color.color_07c160);

    public RedDiamondAdapter(List<RedDiamondInfoBean> data) {
        super(data);
        // A model whose viewType is not 0, 1 or 2 is claimed by none of these styles.
        addItemStyles(new ContentViewHolder());
        addItemStyles(new HeadViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    /**
     * 正文
     */
    class ContentViewHolder implements RViewItem<RedDiamondInfoBean> {

        @Override
        public boolean isItemView(RedDiamondInfoBean model, int position) {
            return model.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, RedDiamondInfoBean model, int position) {
            TextView btTitle = holder.getView(R.id.btTitle);
            TextView tvTime = holder.getView(R.id.tvTime);
            TextView tvStatusDes = holder.getView(R.id.tvStatusDes);
            TextView tvAmount = holder.getView(R.id.tvAmount);
            btTitle.setText(model.getRemark());
            tvTime.setText(model.getCtime());
            // Appending to an empty string turns the value into a String before setText, so a
            // numeric getPayFubi is shown as text and not passed to TextView as a resource id.
            tvAmount.setText(""+ model.getPayFubi());
            // Only type 7 gets a red '+'; every other type falls to the green '-' branch. For
            // example, type 3 with payFubi 50 shows '-' and '50' in green.
            if (model.getType() == 7) {
                tvStatusDes.setText("+");
                // Sign and amount colours are set in both branches because rows are recycled, and
                // a colour left from a previous row would otherwise stay.
                tvStatusDes.setTextColor(redColor);
                tvAmount.setTextColor(redColor);
            } else {
                tvStatusDes.setText("-");
                tvStatusDes.setTextColor(greenColor);
                tvAmount.setTextColor(greenColor);
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_red_diamond_content;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * 头
     */
    class HeadViewHolder implements RViewItem<RedDiamondInfoBean> {

        @Override
        public boolean isItemView(RedDiamondInfoBean model, int position) {
            return model.getViewType() == 2;
        }

        @Override
        public void convert(RViewHolder holder, RedDiamondInfoBean model, int position) {
            TextView btRedBiNum = holder.getView(R.id.btRedBiNum);
            TextView btExpendNum = holder.getView(R.id.btExpendNum);
            TextView btIncome = holder.getView(R.id.btIncome);
            // All three header values are read from the nested RedDiamondHeadInfoBean, so a
            // viewType-2 model must carry that bean or the call throws a NullPointerException. The
            // first count is followed by two spaces and '枚'.
            btRedBiNum.setText(model.getRedDiamondHeadInfoBean().getFuNum() +"  枚");
            btExpendNum.setText(model.getRedDiamondHeadInfoBean().getUseFuNum());
            btIncome.setText(model.getRedDiamondHeadInfoBean().getOpenFuNum());
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_red_diamond_head;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * 空布局
     */
    class EmptyViewHolder implements RViewItem<RedDiamondInfoBean> {

        @Override
        public boolean isItemView(RedDiamondInfoBean model, int position) {
            return model.getViewType() == 0;
        }

        /**
         * Nothing to bind; the placeholder layout is shown as inflated.
         */
        @Override
        public void convert(RViewHolder holder, RedDiamondInfoBean model, int position) {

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
