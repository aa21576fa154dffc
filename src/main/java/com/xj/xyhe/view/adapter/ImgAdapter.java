/*
 * Shows image URLs as rows with center-cropped, rounded thumbnails. Tapping a thumbnail opens
 * ImgDisplayActivity with the tapped row's layout, its position and the whole URL list. Only one
 * item style is registered and it matches every item.
 */
package com.xj.xyhe.view.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.view.activity.ImgDisplayActivity;

import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends RViewAdapter<String> {
    /**
     * Holds the same list object as the adapter's data source, typed as ArrayList for
     * ImgDisplayActivity.start. The constructor's cast throws ClassCastException unless the caller
     * passes an ArrayList.
     */
    private ArrayList<String> images;

    public ImgAdapter(List<String> dataSource) {
        super(dataSource);
        images = (ArrayList<String>) dataSource;
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<String> {
        @Override
        public void convert(RViewHolder holder, String item, int position) {
            ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
            ConstraintLayout clItem = (ConstraintLayout) holder.getView(R.id.clItem);

            // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
            // cropped bitmap; the radius of 12 is in pixels.
            Glide.with(ivImg)
                    .load(item)
                    .transform(new CenterCrop(), new RoundedCorners(12))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImg);

            // position is captured when the row is bound, so the viewer opens at the index the row
            // had at that bind.
            ivImg.setOnClickListener(v -> {
                ImgDisplayActivity.start(ivImg.getContext(), clItem, position, images);
            });
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_display_img;
        }

        @Override
        public boolean isItemView(String item, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            // Returns false, since taps are handled by the listener set on the image in convert.
            return false;
        }
    }
}
