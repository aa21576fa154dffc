/*
 * Shows RecommendedBoxBean goods in a dialog list, where each bean's view type picks its row. A
 * type of 0 gives the static empty layout, and 1 gives a goods row with image, name and money
 * text. Both styles are registered in the constructor and read only getViewType, so empty-layout
 * and goods items can share one list. A value other than 0 or 1 matches neither style.
 */
package com.xj.xyhe.view.adapter.box;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;

import java.util.List;

public class DialogBlindBoxGoodsAdapter extends RViewAdapter<RecommendedBoxBean> {
    public DialogBlindBoxGoodsAdapter(List<RecommendedBoxBean> mData) {
        super(mData);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    class EmptyViewHolder implements RViewItem<RecommendedBoxBean> {
        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean isItemView(RecommendedBoxBean t, int position) {
            // A view type of 0 selects the empty layout, which takes no data from the bean.
            return t.getViewType()==0;
        }

        /**
         * Does nothing; the empty layout is shown just as inflated.
         */
        @Override
        public void convert(RViewHolder holder, RecommendedBoxBean bean, int position) {

        }
    }
    class ContentViewHolder implements RViewItem<RecommendedBoxBean> {

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_dialog_blind_box_goods;
        }

        @Override
        public boolean isItemView(RecommendedBoxBean t, int position) {
            return t.getViewType()==1;
        }

        @Override
        public void convert(RViewHolder holder, RecommendedBoxBean bean, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);
            BoldTextView btAmount = holder.getView(R.id.btAmount);

            // Glide is tied to the view's context here rather than to the view itself. Both
            // original and transformed images go to the disk cache.
            Glide.with(ivImg.getContext()).load(bean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            btName.setText(bean.getName());
            btAmount.setText(bean.getMoney());
        }
    }


}
