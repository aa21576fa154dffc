/*
 * Lists SecondsKillBean entries in one layout, each row with its image and a price. Tapping a row
 * opens BoxSecondsKillDetailsActivity with that entry's id and box id, then records the tap
 * through AliLog.
 */
package com.xj.xyhe.view.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.view.activity.box.BoxSecondsKillDetailsActivity;

import java.util.List;

public class HomeMsAdapter extends RViewAdapter<SecondsKillBean> {
    public HomeMsAdapter(List<SecondsKillBean> mData) {
        super(mData);

        addItemStyles(new ContentViewHolder());
    }


    class ContentViewHolder implements RViewItem<SecondsKillBean> {

        @Override
        public boolean isItemView(SecondsKillBean entity, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, SecondsKillBean entity, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            TextView tvPrice = holder.getView(R.id.tvPrice);
            Glide.with(ivImg).load(entity.getImg()).into(ivImg);
            // The price text is the R.string.bi resource followed directly by the money value,
            // with no separator between them.
            tvPrice.setText(tvPrice.getContext().getString(R.string.bi) + entity.getMoney());

            // A fresh listener is set on every bind, replacing the one from the view's previous
            // entry. A recycled row therefore opens the entry it currently shows, since the
            // listener captures this bind's entity.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity start comes before the log call, and both use values captured
                    // at bind time.
                    BoxSecondsKillDetailsActivity.start(tvPrice.getContext(), entity.getId(), entity.getBoxId());
                    AliLog.setHomePageLjqgClick();
                }
            });
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_home_ms;
        }
    }
}
