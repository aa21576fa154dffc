/*
 * Binds GoodsInfoBean items to rows that show an image, a name and an amount. Every row's clItem
 * gets the same height, given once to the constructor. It shares its row layout with
 * NewUserWlAdapter. The single item style matches every item, and openClick returns false.
 */
package com.xj.xyhe.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsInfoBean;

import java.util.List;

public class NewUserWl03Adapter extends RViewAdapter<GoodsInfoBean> {
    /**
     * The row height in pixels, applied to clItem on every bind, so all rows share one height
     * whatever the layout file declares.
     */
    private int height;

    public NewUserWl03Adapter(List<GoodsInfoBean> dataSource, int height) {
        super(dataSource);

        this.height = height;

        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<GoodsInfoBean> {
        @Override
        public void convert(RViewHolder holder, GoodsInfoBean item, int position) {
            ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
            TextView tvName = (TextView) holder.getView(R.id.tvName);
            TextView tvAmount = (TextView) holder.getView(R.id.tvAmount);

            ConstraintLayout clItem = (ConstraintLayout) holder.getView(R.id.clItem);
            // The stored params object is changed in place without a setLayoutParams call. Each
            // rebind of a recycled row writes the height again.
            clItem.getLayoutParams().height = height;

            // The whole image is cached on disk, so scrolling back to a row reloads it from cache.
            Glide.with(ivImg)
                    .load(item.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImg);

            tvName.setText(item.getName());
            tvAmount.setText(item.getMoney());
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_new_user_wl;
        }

        @Override
        public boolean isItemView(GoodsInfoBean item, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }
}
