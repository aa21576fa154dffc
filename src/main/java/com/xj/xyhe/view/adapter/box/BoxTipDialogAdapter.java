/*
 * Shows the image of each WarehouseBlindBoxBean in one of two layouts, chosen for the whole
 * adapter by the isSing flag given at construction. The two registered styles return isSing and
 * its negation from isItemView, so exactly one matches any item and all rows share one layout.
 * Both convert methods load the bean's image with Glide into the ivDetails view, using default
 * caching.
 */
package com.xj.xyhe.view.adapter.box;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.WarehouseBlindBoxBean;

import java.util.List;

public class BoxTipDialogAdapter extends RViewAdapter<WarehouseBlindBoxBean> {
    /**
     * Set once in the constructor and never changed, so the layout choice is fixed for the
     * adapter's lifetime.
     */
    private boolean isSing;
    public BoxTipDialogAdapter(List<WarehouseBlindBoxBean> mData,boolean isSing) {
        super(mData);
        this.isSing = isSing;
        addItemStyles(new ContentViewHolder());
        addItemStyles(new ContentDgViewHolder());
    }

    class ContentViewHolder implements RViewItem<WarehouseBlindBoxBean> {


        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public int getItemLayout() {
            return  R.layout.adapter_box_tip_dialog;
        }

        @Override
        public boolean isItemView(WarehouseBlindBoxBean t, int position) {
            return isSing;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseBlindBoxBean bean, int position) {
            ImageView imageView = holder.getView(R.id.ivDetails);
            Glide.with(imageView).load(bean.getImg()).into(imageView);
        }
    }
    class ContentDgViewHolder implements RViewItem<WarehouseBlindBoxBean> {

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_box_tip_dialog_dg;
        }

        @Override
        public boolean isItemView(WarehouseBlindBoxBean t, int position) {
            // Matches when isSing is false, the opposite of the other style, so the two never both
            // claim an item.
            return !isSing;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseBlindBoxBean bean, int position) {
            ImageView imageView = holder.getView(R.id.ivDetails);
            Glide.with(imageView).load(bean.getImg()).into(imageView);
        }
    }
}
