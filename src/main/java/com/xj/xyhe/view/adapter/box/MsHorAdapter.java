/*
 * Binds seconds-kill offers into cards of a caller-supplied height showing image, name, original
 * price and current price, and opens the offer's detail screen when a card is tapped. The
 * constructor stores the height and registers one ContentViewHolder that matches every bean. The
 * click handler is attached to the row's root view on each bind, and openClick returns false.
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
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.view.activity.box.BoxSecondsKillDetailsActivity;

import java.util.List;

/**
 * Describe: 秒杀
 */

public class MsHorAdapter extends RViewAdapter<SecondsKillBean> {
    /**
     * Card height in pixels, applied to reContent on every bind.
     */
    private int height;

    public MsHorAdapter(List<SecondsKillBean> list, int h) {
        super(list);
        height = h;

        addItemStyles(new ContentViewHolder());
    }


    class ContentViewHolder implements RViewItem<SecondsKillBean> {


        @Override
        public int getItemLayout() {
            return R.layout.adapter_ms_hor;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(SecondsKillBean o, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, SecondsKillBean data, int position) {
            RelativeLayout reContent = holder.getView(R.id.reContent);
            ImageView ivImg = holder.getView(R.id.ivImg);
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvOrgAmount = holder.getView(R.id.tvOrgAmount);
            TextView tvAmount = holder.getView(R.id.tvAmount);
            tvOrgAmount.setText(data.getOriginalPrice());
            tvName.setText(data.getName());
            tvAmount.setText(data.getMoney());
            // The height is written into the existing params object, so every recycled card gets
            // the same height.
            ViewGroup.LayoutParams layoutParams = reContent.getLayoutParams();
            layoutParams.height = height;


            // Passing ivImg ties the request to that view's lifecycle. DiskCacheStrategy.ALL
            // caches both the source and the transformed image.
            Glide.with(ivImg).load(data.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);

            // setOnClickListener replaces any listener from an earlier bind, so a recycled card
            // always opens the offer it now shows. The lambda passes that offer's id and box id to
            // BoxSecondsKillDetailsActivity.start and then logs the click through AliLog.
            holder.getConvertView().setOnClickListener(v -> {
                BoxSecondsKillDetailsActivity.start(tvName.getContext(),data.getId(),data.getBoxId());
                AliLog.setCkPageMsClick();
            });
        }
    }


}
