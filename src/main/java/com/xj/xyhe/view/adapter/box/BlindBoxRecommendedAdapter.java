/*
 * Binds recommended boxes into fixed-size cards whose dimensions come from a width given at
 * construction. Each card shows an image, a name and a price with a yuan suffix.
 */
package com.xj.xyhe.view.adapter.box;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;

import java.util.List;

public class BlindBoxRecommendedAdapter extends RViewAdapter<RecommendedBoxBean> {
    private int itemWidth;
    public BlindBoxRecommendedAdapter(List<RecommendedBoxBean> datas,int width) {
        super(datas);
        this.itemWidth  = width;
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<RecommendedBoxBean> {

        @Override
        public boolean isItemView(RecommendedBoxBean item, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_blind_box_recommended;
        }

        @Override
        public void convert(RViewHolder holder, RecommendedBoxBean data, int position) {
            RelativeLayout reItem = holder.getView(R.id.reItem);
            // The layout params are changed in place. With itemWidth 200 the card is 200 by 290
            // and the image 160 by 160; the casts truncate fractions.
            reItem.getLayoutParams().width = itemWidth;
            reItem.getLayoutParams().height = (int)(itemWidth * 1.45);
            ImageView ivImg = holder.getView(R.id.ivImg);
            ivImg.getLayoutParams().width = (int)(itemWidth * 0.8);
            ivImg.getLayoutParams().height =  (int)(itemWidth * 0.8);
            BoldTextView tvAmount = holder.getView(R.id.tvAmount);
            BoldTextView tvName = holder.getView(R.id.tvName);

            // Loads through the image's context, caching both the source and the decoded image on
            // disk.
            Glide.with(ivImg.getContext())
                    .load(data.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImg);

            // A money value of "29" shows as "29元".
            tvAmount.setText(data.getMoney() + "元");
            tvName.setText(data.getName());
        }
    }
}
