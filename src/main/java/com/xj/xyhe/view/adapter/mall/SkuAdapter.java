/*
 * Shows SKU images as square tiles whose side length the caller supplies, and frames the tile
 * whose bean is selected with a highlight background.
 */
package com.xj.xyhe.view.adapter.mall;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.SkuBean;

import java.util.List;

public class SkuAdapter extends RViewAdapter<SkuBean> {

    /**
     * Side length in pixels, used for both the width and the height of every tile.
     */
    private int width;


    public SkuAdapter(List<SkuBean> list, int width) {
        super(list);
        this.width = width;
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<SkuBean> {

        @Override
        public boolean isItemView(SkuBean model, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, SkuBean bean, int position) {
            ImageView ivSku = holder.getView(R.id.ivSku);
            RelativeLayout reItem = holder.getView(R.id.reItem);
            // The cast requires reItem to be the row's root inside a RecyclerView. Setting both
            // sides to width makes each tile square.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) reItem.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            // Both branches set a background, so a recycled tile drops the highlight of the row it
            // showed before.
            if (bean.isSelect()) {
                reItem.setBackground(ContextCompat.getDrawable(ivSku.getContext(), R.drawable.color_accent_bg));
            } else {
                reItem.setBackground(ContextCompat.getDrawable(ivSku.getContext(), R.drawable.r45_00000000_bg));
            }
            Glide.with(ivSku).load(bean.getImg()).into(ivSku);
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_sku;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
