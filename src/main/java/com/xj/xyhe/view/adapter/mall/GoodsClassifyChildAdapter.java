/*
 * Shows subcategory entries as three kinds of row chosen by view type. Type 0 gives an empty-state
 * layout with nothing to bind, 2 gives a heading with the name, and 1 gives an item with a name
 * and a rounded icon. The three isItemView tests compare the same field against distinct values,
 * so each entry matches at most one style. Only item rows return true from openClick.
 */
package com.xj.xyhe.view.adapter.mall;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsClassifyChildBean;

import java.util.List;

public class GoodsClassifyChildAdapter extends RViewAdapter<GoodsClassifyChildBean> {

    public GoodsClassifyChildAdapter(List<GoodsClassifyChildBean> mData) {
        super(mData);

        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
        addItemStyles(new HeadViewHolder());
    }


    /**
     * Placeholder row for view type 0. Its convert leaves the inflated layout_empty as is, and it
     * returns false from openClick.
     */
    class EmptyViewHolder implements RViewItem<GoodsClassifyChildBean> {

        @Override
        public boolean isItemView(GoodsClassifyChildBean entity, int position) {
            return entity.getViewType() == 0;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, GoodsClassifyChildBean entity, int position) {

        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }


    }

    /**
     * Heading row for view type 2: it sets the name and returns false from openClick.
     */
    class HeadViewHolder implements RViewItem<GoodsClassifyChildBean> {

        @Override
        public boolean isItemView(GoodsClassifyChildBean entity, int position) {
            return entity.getViewType() == 2;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, GoodsClassifyChildBean entity, int position) {
            TextView btName = holder.getView(R.id.btName);

            btName.setText(entity.getName());
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_goods_classify_child_head;
        }
    }

    /**
     * Item row for view type 1, the only style here that returns true from openClick.
     */
    class ContentViewHolder implements RViewItem<GoodsClassifyChildBean> {

        @Override
        public boolean isItemView(GoodsClassifyChildBean entity, int position) {
            return entity.getViewType() == 1;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, GoodsClassifyChildBean entity, int position) {
            ImageView ivIcon = holder.getView(R.id.ivIcon);
            TextView btName = holder.getView(R.id.btName);

            btName.setText(entity.getName());

            // The transforms run in the order given. The image is first center-cropped to fill the
            // view, then given 36 px rounded corners, so the corners sit on the visible edges.
            Glide.with(ivIcon).load(entity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(), new RoundedCorners(36)).into(ivIcon);
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_goods_classify_child;
        }
    }
}
