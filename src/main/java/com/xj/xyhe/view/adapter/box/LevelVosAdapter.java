/*
 * Lays out level entries as fixed-width cells. Each cell shows a level name with its probability
 * on a second line, is colored by its position, and is followed by a divider except after the last
 * cell. The constructor stores the caller's width and the list length, and the single registered
 * ContentViewHolder uses both while binding every position.
 */
package com.xj.xyhe.view.adapter.box;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.LevelVosBean;

import java.util.List;

/**
 * Describe: 动态加载list item
 */

public class LevelVosAdapter extends RViewAdapter<LevelVosBean> {
    /**
     * List length taken once in the constructor, with 0 for a null list; it decides which cell
     * hides its divider.
     */
    private int size;
    private int itemWidth;

    public LevelVosAdapter(List<LevelVosBean> list,int w) {
        super(list);
        size = list == null ? 0 : list.size();
        itemWidth = w;
        addItemStyles(new ContentViewHolder());
    }


    class ContentViewHolder implements RViewItem<LevelVosBean> {


        @Override
        public int getItemLayout() {
            return R.layout.adapter_level_vos;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(LevelVosBean o, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, LevelVosBean data, int position) {
            LinearLayout llItem =  holder.getView(R.id.llItem);
            ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
            // Set on each bind so every cell, recycled or not, gets the caller's width.
            layoutParams.width = itemWidth;
            BoldTextView btDes = holder.getView(R.id.btDes);
            ImageView ivLine = holder.getView(R.id.ivLine);
            // With 4 levels, size is 4, so only position 3 hides its divider.
            ivLine.setVisibility(position == size - 1 ? View.GONE : View.VISIBLE);
            // The probability goes after a line break with a 概率 prefix and a trailing percent
            // sign, for example the level name followed by 概率30%.
            btDes.setText(data.getLevelName() +"\n概率" + data.getProbability() + "%");
            // The first four positions each get their own color. Position 4 and beyond fall back
            // to the same color as position 0, so a fifth level looks like the first.
            if (position == 0) {
                btDes.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_f78a9e));
            } else if (position == 1) {
                btDes.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_f56f87));
            } else if (position == 2) {
                btDes.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_38ebba));
            } else if (position == 3) {
                btDes.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_63a3ff));
            } else {
                btDes.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_f78a9e));
            }
        }
    }


}
