/*
 * Binds BoxBuyRecordBean purchase records to marquee rows. Each row shows a congratulation text
 * with the buyer's nickname and a circular image. The adapter keeps its own reference to the data
 * list, returned by getNewDataRes, and a scroll-bottom flag, returned by isScrollBottom. One item
 * style matches every record.
 */
package com.xj.xyhe.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BoxBuyRecordBean;

import java.util.List;

public class MarqueeAdapter extends RViewAdapter<BoxBuyRecordBean> {
    /**
     * The same list object that is passed to the base adapter, so getNewDataRes hands back the
     * live list the adapter draws from.
     */
    private List<BoxBuyRecordBean> data;

    //是否到达到滚动到底部
    private boolean isScrollBottom = false;

    public MarqueeAdapter(List<BoxBuyRecordBean> dataSource) {
        super(dataSource);
        data = dataSource;

        addItemStyles(new MarqueeViewHolder());
    }

    public boolean isScrollBottom() {
        return isScrollBottom;
    }

    public List<BoxBuyRecordBean> getNewDataRes() {
        return data;
    }

    class MarqueeViewHolder implements RViewItem<BoxBuyRecordBean> {

        @Override
        public void convert(RViewHolder holder, BoxBuyRecordBean item, int position) {
            RelativeLayout reItem = (RelativeLayout) holder.getView(R.id.reItem);
            TextView tvDes = (TextView) holder.getView(R.id.tvDes);
            ImageView ivUserHead = (ImageView) holder.getView(R.id.ivUserHead);
            ImageView ivGoodsHead = (ImageView) holder.getView(R.id.ivGoodsHead);

            // A nickname of "abc" shows as "恭喜abc". A null nickname is concatenated as the text
            // "null".
            tvDes.setText("恭喜" + item.getNickname());

            // The image URL comes from getHead_img and is drawn cropped to a circle.
            // DiskCacheStrategy.ALL lets recycled rows reuse the disk copy.
            Glide.with(ivGoodsHead)
                    .load(item.getHead_img())
                    .centerCrop()
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivGoodsHead);
        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_marquee;
        }

        @Override
        public boolean isItemView(BoxBuyRecordBean item, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
