/*
 * Shows each RecommendedBoxBean as a simple goods tile: an image loaded through Glide with both
 * original and transformed results kept in the disk cache, plus the bean's name and money text. A
 * single style accepts every item, so all rows use adapter_box_details_goods02.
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
import com.xj.xyhe.presenter.box.RecommendedBoxBean;

import java.util.List;

public class BoxDetailsGoods02Adapter extends RViewAdapter<RecommendedBoxBean> {
    public BoxDetailsGoods02Adapter(List<RecommendedBoxBean> mData) {
        super(mData);
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<RecommendedBoxBean> {

        @Override
        public boolean openClick() {
            // Returns false, unlike the recommended-box adapters in this package, which return
            // true here.
            return false;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_box_details_goods02;
        }

        @Override
        public boolean isItemView(RecommendedBoxBean t, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, RecommendedBoxBean bean, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvAmount = holder.getView(R.id.tvAmount);

            Glide.with(ivImg).load(bean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            tvName.setText(bean.getName());
            // The money text is shown as given, with no currency prefix and no strike-through.
            tvAmount.setText(bean.getMoney());
        }
    }
}
