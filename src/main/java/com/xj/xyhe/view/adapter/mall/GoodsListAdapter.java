/*
 * Shows goods as empty placeholder rows (view type 0) or product rows (view type 1). The type
 * passed to the constructor picks the price text. REPLACEMENT shows the permutation price with red
 * price and btFh text, while any other type shows the money value in the layout's own colors.
 * Product rows also show the name and a bi count strip that is hidden when the count is zero or
 * below. They also show a purchase-count line.
 */
package com.xj.xyhe.view.adapter.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsInfoBean;

import java.util.List;

public class GoodsListAdapter extends RViewAdapter<GoodsInfoBean> {
    /**
     * Values for the constructor's type argument. Only REPLACEMENT is compared against, so SHOP
     * and any other value take the money branch.
     */
    public static int REPLACEMENT = 1;
    public static int SHOP = 2;


    private int type;
    private int redColor;

    public GoodsListAdapter(List<GoodsInfoBean> mData, int type) {
        super(mData);
        this.type = type;
        // Resolved once from the application context, not on every bind.
        redColor = ContextCompat.getColor(App.getContext(), R.color.color_fc442b);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }


    /**
     * Placeholder row for view type 0. It binds nothing and returns false from openClick.
     */
    class EmptyViewHolder implements RViewItem<GoodsInfoBean> {

        @Override
        public boolean isItemView(GoodsInfoBean entity, int position) {
            return entity.getViewType() == 0;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, GoodsInfoBean entity, int position) {

        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }


    }

    class ContentViewHolder implements RViewItem<GoodsInfoBean> {

        @Override
        public boolean isItemView(GoodsInfoBean entity, int position) {
            return entity.getViewType() == 1;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, GoodsInfoBean entity, int position) {

            LinearLayout llBi = holder.getView(R.id.llBi);
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);
            BoldTextView btBi = holder.getView(R.id.btBi);

            TextView btAmount = holder.getView(R.id.btAmount);
            TextView tvNum = holder.getView(R.id.tvNum);
            TextView btFh = holder.getView(R.id.btFh);

            // type is fixed for the adapter's life, so every row takes the same branch. The red
            // colors set here are never needed to be reset on recycled views.
            if (type == REPLACEMENT) {
                btFh.setTextColor(redColor);
                btAmount.setTextColor(redColor);
                btAmount.setText(entity.getPermutationPrice());

            } else {
                btAmount.setText(entity.getMoney());
            }

            Glide.with(ivImg.getContext()).load(entity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            // Example: a fuNum of 0 or -1 hides llBi, while 3 shows it with btBi reading "3".
            if (entity.getFuNum() <= 0) {
                llBi.setVisibility(View.GONE);
            } else {
                llBi.setVisibility(View.VISIBLE);

            }
            btName.setText(entity.getName());
            btBi.setText(entity.getFuNum()+"" );
            // The count is followed directly by a fixed suffix. For example, a num of 12 gives
            // "12+人已购买".
            tvNum.setText(entity.getNum()+"+人已购买" );

        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_goods_list;
        }
    }
}
