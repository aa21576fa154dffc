/*
 * Binds GoodsInfoBean items to one row layout showing image, name, price and a buyer count. Only
 * one item style is registered and its isItemView returns true for every item, so all positions
 * use it. openClick returns true, enabling the base adapter's click handling for these rows.
 */
package com.xj.xyhe.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsInfoBean;

import java.util.List;

public class BdGoodsAdapter extends RViewAdapter<GoodsInfoBean> {
    public BdGoodsAdapter(List<GoodsInfoBean> dataSource) {
        super(dataSource);

        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<GoodsInfoBean> {

        @Override
        public void convert(RViewHolder holder, GoodsInfoBean item, int position) {
            ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
            TextView btName = (TextView) holder.getView(R.id.btName);
            TextView btPrice = (TextView) holder.getView(R.id.btPrice);
            TextView tvNum = (TextView) holder.getView(R.id.tvNum);

            // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so
            // rebinding a recycled row reuses the cached copy.
            Glide.with(ivImg)
                    .load(item.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImg);

            btName.setText(item.getName());
            // The text of R.string.bi is joined directly to getMoney with no separator.
            btPrice.setText(btPrice.getContext().getString(R.string.bi) + item.getMoney());
            // A count of 5 shows as "5人已购买".
            tvNum.setText(item.getNum() + "人已购买");
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_bd_goods;
        }

        @Override
        public boolean isItemView(GoodsInfoBean item, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
