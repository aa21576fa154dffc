/*
 * Lists ordered goods as rows with a rounded thumbnail, a color-and-size label and a quantity, and
 * separates rows with a divider image that is hidden under the last row. The constructor converts
 * an 8dp corner radius to pixels and records the list length once. The single registered
 * ContentViewHolder reads both fields while binding every row.
 */
package com.xj.xyhe.view.adapter.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.ShopList01Bean;

import java.util.List;

public class GoodsExtractAdapter extends RViewAdapter<ShopList01Bean> {
    /**
     * Corner radius in pixels, converted from 8dp in the constructor.
     */
    int radius = 0;
    /**
     * Item count captured once at construction, with a null list giving 0; rows added or removed
     * later do not change it.
     */
    int size = 0;

    public GoodsExtractAdapter(List<ShopList01Bean> list) {
        super(list);
        radius = DensityUtils.dip2px(8);
        size = list != null ? list.size() : 0;

        addItemStyles(new ContentViewHolder());
    }


    class ContentViewHolder implements RViewItem<ShopList01Bean> {


        @Override
        public int getItemLayout() {
            return R.layout.adapter_submit_order_goods;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(ShopList01Bean o, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, ShopList01Bean data, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);
            TextView tvNum = holder.getView(R.id.tvNum);
            ImageView ivLine = holder.getView(R.id.ivLine);
            // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the
            // view and the corners are then rounded on the cropped result. DiskCacheStrategy.ALL
            // keeps both the source and the transformed image on disk.
            Glide.with(ivImg)
                    .load(data.getImg())
                    .transform(new CenterCrop(), new RoundedCorners(radius))
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存
                    .into(ivImg);
            // Two spaces separate color and size, for example "Red  XL".
            btName.setText(data.getColorName() + "  " + data.getSizeName());
            tvNum.setText("x" + data.getNum());
            // Only the last row hides its divider: with 3 goods, size is 3, so position 2 gets
            // GONE while positions 0 and 1 stay VISIBLE.
            ivLine.setVisibility(position == size - 1 ? View.GONE : View.VISIBLE);
        }
    }


}
