/*
 * Binds a list of DialogBlindBoxGoodsBean entries into rows of a fixed, caller-supplied width,
 * each showing a name and a percentage rate. The constructor stores the width and registers one
 * item style, ContentViewHolder, which binds every bean because its isItemView always returns
 * true. Selection state lives on each bean, so the isSelect flag read during binding decides
 * whether a row gets the highlighted or the plain look.
 */
package com.xj.xyhe.view.adapter.box;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.DialogBlindBoxGoodsBean;

import java.util.List;

/**
 * Describe:  动态加载list item
 */

public class DialogBlindBoxMenuAdapter extends RViewAdapter<DialogBlindBoxGoodsBean> {
    /**
     * Row width in pixels as given by the caller, applied to each row on every bind rather than
     * fixed by the layout.
     */
    private int itemWidth;

    public DialogBlindBoxMenuAdapter(List<DialogBlindBoxGoodsBean> list, int w) {
        super(list);
        itemWidth = w;
        addItemStyles(new ContentViewHolder());
    }


    class ContentViewHolder implements RViewItem<DialogBlindBoxGoodsBean> {


        @Override
        public int getItemLayout() {
            return R.layout.adapter_dialog_blind_box_menu;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public boolean isItemView(DialogBlindBoxGoodsBean o, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, DialogBlindBoxGoodsBean data, int position) {
            LinearLayout llItem = holder.getView(R.id.llItem);
            ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
            // Writes into the existing params object on every bind, so each recycled row ends up
            // with the same width whichever row used it before.
            layoutParams.width = itemWidth;
            BoldTextView btName = holder.getView(R.id.btName);
            BoldTextView btRate = holder.getView(R.id.btRate);


            btName.setText(data.getName());
            // The rate is shown with a percent sign appended, so a rate of 12 becomes "12%".
            btRate.setText(data.getRate() + "%");
            // Both branches set the name color, the rate background and the rate color, so a
            // recycled row never keeps a previous row's selected styling.
            if (data.isSelect()) {
                btName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_FF4500));
                btRate.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.r45_red_bg));
                btRate.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_ffffff));
            } else {
                btName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_333333));
                // A fully transparent color clears the rounded red background that a selected row
                // may have left on this view.
                btRate.setBackgroundColor(Color.parseColor("#00000000"));
                btRate.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_8a8a8a));
            }
        }
    }


}
