/*
 * Lists goods as cards with an image, a name and a price, and each card opens the goods detail
 * screen for its own id when tapped.
 */
package com.xj.xyhe.view.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.view.activity.mall.ZeroGoodsDetailsActivity;

import java.util.List;

public class ZeroGoodsChildAdapter extends RViewAdapter<GoodsInfoBean> {


    public ZeroGoodsChildAdapter(List<GoodsInfoBean> list) {
        super(list);
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<GoodsInfoBean> {

        @Override
        public boolean isItemView(GoodsInfoBean model, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, GoodsInfoBean bean, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            TextView btName = holder.getView(R.id.btName);
            TextView btPrice = holder.getView(R.id.btPrice);
            btName.setText(bean.getName());
            // Prefixes the money value with the R.string.bi text.
            btPrice.setText(btPrice.getContext().getString(R.string.bi) + bean.getMoney());
            // Caching both the source and the resized image on disk lets revisited cards load from
            // local storage.
            Glide.with(ivImg).load(bean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            // A new listener replaces the old one on each bind, and the lambda captures this row's
            // bean, so a recycled card always opens the goods it currently shows.
            holder.getConvertView().setOnClickListener(v -> {
                // Passes the goods id, an empty string and 2 to the detail screen's start method.
                ZeroGoodsDetailsActivity.start(ivImg.getContext(), bean.getId(), "", 2);
            });
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_zero_goods_child;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
