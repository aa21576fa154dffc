/*
 * Shows a goods category list that mixes heading rows and selectable category rows, chosen by the
 * entry's view type: 2 for a heading, 1 for a category. Category rows get a white background when
 * selected and a light gray one otherwise. Both colors are resolved once per adapter from the
 * application context. An entry with any other view type matches neither registered style.
 */
package com.xj.xyhe.view.adapter.mall;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsClassifyBean;

import java.util.List;

public class GoodsClassifyAdapter extends RViewAdapter<GoodsClassifyBean> {


    public GoodsClassifyAdapter(List<GoodsClassifyBean> mData) {
        super(mData);

        addItemStyles(new ContentViewHolder());
        addItemStyles(new HeadViewHolder());
    }

    /**
     * Resolved through App.getContext() when the adapter is built, so binding a row does no color
     * lookup.
     */
    private int grayColor = ContextCompat.getColor(App.getContext(), R.color.color_f5f5f5);
    private int whiteColor = ContextCompat.getColor(App.getContext(), R.color.color_ffffff);

    /**
     * Heading row: it only shows the entry name and returns false from openClick, unlike category
     * rows.
     */
    class HeadViewHolder implements RViewItem<GoodsClassifyBean> {

        @Override
        public boolean isItemView(GoodsClassifyBean entity, int position) {
            return entity.getViewType() == 2;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, GoodsClassifyBean entity, int position) {
            TextView btName = holder.getView(R.id.btName);

            btName.setText(entity.getName());
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_goods_classify_head;
        }
    }


    /**
     * Category row: it returns true from openClick and shows the selection state as its
     * background.
     */
    class ContentViewHolder implements RViewItem<GoodsClassifyBean> {

        @Override
        public boolean isItemView(GoodsClassifyBean entity, int position) {
            return entity.getViewType() == 1;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, GoodsClassifyBean entity, int position) {
            LinearLayout llItem = holder.getView(R.id.llItem);
            TextView btName = holder.getView(R.id.btName);

            btName.setText(entity.getName());

            // Both outcomes set a color, so a recycled row never keeps the previous entry's
            // background.
            llItem.setBackgroundColor(entity.isSelect() ? whiteColor : grayColor);
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_goods_classify;
        }
    }
}
