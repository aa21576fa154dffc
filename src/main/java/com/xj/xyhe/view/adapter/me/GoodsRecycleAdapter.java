/*
 * Binds recycle detail entries, each pairing a blind box with a shop item, into a single row
 * layout. One style claims every row, so there is no placeholder and no view type check. Each row
 * loads both images with Glide and shows both names.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.RecycleDetailsBean;

import java.util.List;

public class GoodsRecycleAdapter extends RViewAdapter<RecycleDetailsBean.RecycleInfoVosDTO> {
    public GoodsRecycleAdapter(List<RecycleDetailsBean.RecycleInfoVosDTO> data) {
        super(data);
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<RecycleDetailsBean.RecycleInfoVosDTO> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_goods_recycle;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(RecycleDetailsBean.RecycleInfoVosDTO data, int position) {
            // Accepts every row, so an empty list shows nothing rather than a placeholder.
            return true;
        }

        @Override
        public void convert(RViewHolder holder, RecycleDetailsBean.RecycleInfoVosDTO data, int position) {
            ImageView ivDetails = holder.getView(R.id.ivDetails);
            BoldTextView tvName = holder.getView(R.id.tvName);
            TextView tvTime = holder.getView(R.id.tvTime);
            ImageView ivGoods = holder.getView(R.id.ivGoods);
            BoldTextView tvGoodsName = holder.getView(R.id.btGoodsName);
            ImageView ivLabel = holder.getView(R.id.ivLabel);
            // The shop item image and name come from getShopInfoVo, and the box image and name
            // come from getBoxInfoVo. Both nested objects must be present, because their getters
            // are called on them without a check.
            Glide.with(ivGoods)
                    .load(data.getShopInfoVo().getImg())
                    .into(ivGoods);
            tvGoodsName.setText(data.getShopInfoVo().getName());
            Glide.with(ivDetails)
                    .load(data.getBoxInfoVo().getImg())
                    .into(ivDetails);
            tvName.setText(data.getBoxInfoVo().getName());
        }
    }
}
