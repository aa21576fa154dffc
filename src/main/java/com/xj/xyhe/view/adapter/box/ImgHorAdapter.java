/*
 * Shows a list of box content images, loading each ImgBean's image into one ImageView per row. A
 * single item style matches every bean, and the bind step only starts a Glide request.
 */
package com.xj.xyhe.view.adapter.box;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.ImgBean;

import java.util.List;

/**
 * Describe: 宝箱内容图片
 */

public class ImgHorAdapter extends RViewAdapter<ImgBean> {

    public ImgHorAdapter(List<ImgBean> list) {
        super(list);
        addItemStyles(new ContentViewHolder());
    }


    class ContentViewHolder implements RViewItem<ImgBean> {


        @Override
        public int getItemLayout() {
            return R.layout.adapter_img_hor;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public boolean isItemView(ImgBean o, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, ImgBean data, int position) {

            ImageView ivGoods = holder.getView(R.id.ivGoods);

            // The request is tied to the view's context rather than to the view itself.
            // DiskCacheStrategy.ALL caches both the source and the decoded image on disk.
            Glide.with(ivGoods.getContext())
                    .load(data.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivGoods);
        }
    }


}
