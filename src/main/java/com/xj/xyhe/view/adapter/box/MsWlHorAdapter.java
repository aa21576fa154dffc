/*
 * Binds recommended boxes into cards of a caller-supplied height, reusing the seconds-kill card
 * layout to show an image, a name and a price. The constructor stores the height and registers one
 * ContentViewHolder that matches every bean. Unlike the seconds-kill adapter, binding sets no
 * click listener and writes nothing to tvOrgAmount.
 */
package com.xj.xyhe.view.adapter.box;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;

import java.util.List;

/**
 * Describe: 为你喜欢
 */

public class MsWlHorAdapter extends RViewAdapter<RecommendedBoxBean> {
    /**
     * Card height in pixels, applied to reContent on every bind.
     */
    private int height;

    public MsWlHorAdapter(List<RecommendedBoxBean> list, int h) {
        super(list);
        height = h;

        addItemStyles(new ContentViewHolder());
    }


    class ContentViewHolder implements RViewItem<RecommendedBoxBean> {


        @Override
        public int getItemLayout() {
            return R.layout.adapter_ms_hor;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(RecommendedBoxBean o, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, RecommendedBoxBean data, int position) {
            RelativeLayout reContent = holder.getView(R.id.reContent);
            ImageView ivImg = holder.getView(R.id.ivImg);
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvOrgAmount = holder.getView(R.id.tvOrgAmount);
            TextView tvAmount = holder.getView(R.id.tvAmount);
            tvName.setText(data.getName());
            tvAmount.setText(data.getMoney());
            // The height goes into the existing params object, so all recycled cards keep the
            // caller's height.
            ViewGroup.LayoutParams layoutParams = reContent.getLayoutParams();
            layoutParams.height = height;


            // Loading through ivImg ties the request to that view. DiskCacheStrategy.ALL caches
            // both the source and the transformed image on disk.
            Glide.with(ivImg)
                    .load(data.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImg);
        }
    }


}
