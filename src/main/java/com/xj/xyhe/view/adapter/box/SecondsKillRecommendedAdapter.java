/*
 * Shows seckill entries in one row style, each with an image sized to the width and height given
 * at construction, a name, a price, and a tap that opens BlindBoxDetailsActivity for that entry's
 * box id.
 */
package com.xj.xyhe.view.adapter.box;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;

import java.util.List;

public class SecondsKillRecommendedAdapter extends RViewAdapter<SecondsKillBean> {
    private int width, height;
    public SecondsKillRecommendedAdapter(List<SecondsKillBean> data, int width, int height) {
        super(data);
        this.width = width;
        this.height = height;
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<SecondsKillBean> {
        @Override
        public int getItemLayout() {
            return R.layout.adapter_seconds_kill_recommended;
        }

        @Override
        public boolean isItemView(SecondsKillBean item, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, SecondsKillBean item, int layoutPosition) {
            TextView tvName = (TextView) holder.getView(R.id.tvName);
            TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
            ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);

            // Sizes are set on every bind, so a recycled row always gets the fixed size.
            ivImg.getLayoutParams().width = width;
            ivImg.getLayoutParams().height = height;

            Glide.with(ivImg).load(item.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);

            tvName.setText(item.getName());
            tvPrice.setText(item.getMoney());

            // The listener is set again on each bind so the tap uses this row's box id; the four
            // flags are passed as fixed values.
            holder.getConvertView().setOnClickListener(v -> BlindBoxDetailsActivity.start(tvName.getContext(), item.getBoxId(), false, true, true, false));

        }
    }
}
