/*
 * Shows images in single-layout rows, each loaded from the entry's URL. A row whose entry is
 * selected gets the red-stroked rounded background, and any other row gets the second drawable.
 * Rows return false from openClick.
 */
package com.xj.xyhe.view.adapter.mall;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsHorImgBean;

import java.util.List;

public class GoodsHorImgAdapter extends RViewAdapter<GoodsHorImgBean> {
    public GoodsHorImgAdapter(List<GoodsHorImgBean> mData) {
        super(mData);

        addItemStyles(new ContentViewHolder());
    }


    class ContentViewHolder implements RViewItem<GoodsHorImgBean> {

        @Override
        public boolean isItemView(GoodsHorImgBean entity, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, GoodsHorImgBean entity, int position) {
            // The selection mark is drawn on this container, not on the image view.
            ConstraintLayout clItem = holder.getView(R.id.clItem);
            ImageView ivImg = holder.getView(R.id.ivImg);


            // The image is cached on disk with DiskCacheStrategy.ALL.
            Glide.with(ivImg).load(entity.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            // Both branches set a background, so a recycled view does not keep the mark from its
            // previous entry.
            if (entity.isSelect()) {
                clItem.setBackground(ContextCompat.getDrawable(clItem.getContext(), R.drawable.r8_red_stroke_bg));
            } else {
                clItem.setBackground(ContextCompat.getDrawable(clItem.getContext(), R.drawable.r45_00000000_bg));
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_goods_hor_img;
        }
    }
}
