/*
 * Binds a photo grid where each row is either an add tile or a picture with a delete icon, and
 * both kinds are forced to a square of the width passed in. The constructor registers one style
 * per row kind, and each style claims rows by the bean's view type. Taps are forwarded to the
 * single OnImgClickListener given through the setter; until it is set, taps do nothing.
 */
package com.xj.xyhe.view.adapter.me;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.AddImgBean;

import java.util.List;

public class AddImgAdapter extends RViewAdapter<AddImgBean> {
    /**
     * Side length in pixels applied to both the width and height of every tile, so a width of 200
     * gives 200 by 200 cells.
     */
    private int width;
    private OnImgClickListener onImgClickListener;

    public AddImgAdapter(List<AddImgBean> data, int width) {
        super(data);
        this.width = width;
        addItemStyles(new AddImgViewHolder());
        addItemStyles(new ImgViewHolder());
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    class AddImgViewHolder implements RViewItem<AddImgBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_add_img;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(AddImgBean data, int position) {
            // Claims only rows whose view type equals IMG_ADD, while the picture style claims
            // IMG_CONTENT, so a bean with any other type matches neither of these two styles.
            return data.getViewType() == AddImgBean.IMG_ADD;
        }

        @Override
        public void convert(RViewHolder holder, AddImgBean data, int position) {
            LinearLayout llImg = holder.getView(R.id.llItem);
            // The layout params are changed in place and then set again so that the new square
            // size takes effect on this bound view.
            ViewGroup.LayoutParams layoutParams = llImg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            llImg.setLayoutParams(layoutParams);

            llImg.setOnClickListener(v -> {
                if(onImgClickListener != null) onImgClickListener.onAddImgClick();
            });
        }
    }

    class ImgViewHolder implements RViewItem<AddImgBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_img;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(AddImgBean data, int position) {
            return data.getViewType() == AddImgBean.IMG_CONTENT;
        }

        @Override
        public void convert(RViewHolder holder, AddImgBean data, int position) {
            ImageView imageView = holder.getView(R.id.ivIcon);
            ImageView ivImg = holder.getView(R.id.ivDelete);
            RelativeLayout llImg = holder.getView(R.id.reItem);
            ViewGroup.LayoutParams layoutParams = llImg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            llImg.setLayoutParams(layoutParams);

            // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the
            // square and then its corners are rounded by 12 pixels. ALL keeps both the source and
            // the transformed image in the disk cache.
            Glide.with(imageView.getContext())
                    .load(data.getUrl())
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(12)
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);

            // The listener receives the position this row had when it was bound, not a value read
            // at tap time.
            ivImg.setOnClickListener(v -> {
                if(onImgClickListener != null) onImgClickListener.onDeleteClick(position);
            });
        }
    }

    /**
     * onAddImgClick carries no data, while onDeleteClick gets the bound position of the picture
     * whose delete icon was tapped.
     */
    public interface OnImgClickListener {
        void onAddImgClick();

        void onDeleteClick(int position);
    }
}
