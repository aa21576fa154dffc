/*
 * Binds liked blind-box entries with a single row style that reuses the standard blind-box layout,
 * hiding its coupon note and card badges and blanking the old price. It keeps the list size so it
 * can hide the divider under the last row. It also caches one ImgHorAdapter per position, so
 * rebinding a row reuses its goods-strip adapter. notifyData(int) resets both before a full
 * refresh.
 */
package com.xj.xyhe.view.adapter.box;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BlindBoxLikeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class BlindBoxLikeAdapter extends RViewAdapter<BlindBoxLikeBean> {
    /**
     * Row count used for the divider rule. It is set from the constructor list and from
     * notifyData, not read back from the adapter's data.
     */
    private int size = 0;
    /**
     * Goods-strip adapters keyed by adapter position.
     */
    private Map<Integer, ImgHorAdapter> map = new HashMap<>();

    public BlindBoxLikeAdapter(List<BlindBoxLikeBean> datas) {
        super(datas);
        // A null list counts as zero rows.
        size = null==datas?0:datas.size();
        addItemStyles(new ContentViewHolder());
    }

    /**
     * Callers pass the new row count. Clearing the cache stops a position from reusing a goods
     * adapter built for the item that held it before.
     */
    public void notifyData(int size){
        this.map.clear();
        this.size = size;
        this.notifyDataSetChanged();
    }

    class ContentViewHolder implements RViewItem<BlindBoxLikeBean> {

        @Override
        public boolean isItemView(BlindBoxLikeBean item, int position) {
            // Matches every item, so all rows use this one style.
            return true;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_blind_box_list;
        }

        @Override
        public void convert(RViewHolder holder, BlindBoxLikeBean data, int position) {
            ImageView ivLine = holder.getView(R.id.ivLine);
            ImageView imgView = holder.getView(R.id.ivIcon);
            TextView tvLabel1 = holder.getView(R.id.tvLabel1);
            TextView tvLabel2 = holder.getView(R.id.tvLabel2);
            BoldTextView tvTitle = holder.getView(R.id.btTitle);
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            TextView tvOldAmount = holder.getView(R.id.tvOldAmount);
            TextView tvBuyNum = holder.getView(R.id.tvBuyNum);

            ImageView ivCcCard = holder.getView(R.id.ivCcCard);
            ImageView ivSjCard = holder.getView(R.id.ivSjCard);
            TextView btQhjDes = holder.getView(R.id.btQhjDes);

            btQhjDes.setVisibility(GONE);
            ivCcCard.setVisibility(GONE);
            ivSjCard.setVisibility(GONE);

            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            // With size 5, position 4 hides its divider and positions 0 to 3 show it. With size 0
            // no position equals -1, so every divider shows.
            ivLine.setVisibility(position==(size-1)?GONE:VISIBLE);

            // The horizontal layout manager is attached only on the first bind of each nested
            // list; unlike BlindBoxAdapter, no shared view pool is set.
            if(rvGoods.getLayoutManager() == null){
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvGoods.getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rvGoods.setLayoutManager(linearLayoutManager);
            }

            // The first bind at a position builds and caches an adapter from data.getList(). Later
            // binds at that position reuse it, whatever item is now there, until notifyData clears
            // the map.
            if(map.get(position)==null){
                ImgHorAdapter imgHorAdapter = new ImgHorAdapter(data.getList());
                rvGoods.setAdapter(imgHorAdapter);
                map.put(position,imgHorAdapter);
            }else {
                rvGoods.setAdapter(map.get(position));
            }

            Glide.with(imgView)
                    .load(data.getImg())
                    .transform(new CenterCrop(), new RoundedCorners(12))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgView);
            tvLabel1.setVisibility(TextUtils.isEmpty(data.getLabel1())?GONE:VISIBLE);
            tvLabel2.setVisibility(TextUtils.isEmpty(data.getLabel2())?GONE:VISIBLE);
            tvLabel1.setText(data.getLabel1());
            tvLabel2.setText(data.getLabel2());
            tvTitle.setText(data.getName());
            btAmount.setText(data.getMoney());
            // The old price is always blank for this row type.
            tvOldAmount.setText("");
            tvBuyNum.setText(data.getNum() + "+人已购买");
        }
    }
}
