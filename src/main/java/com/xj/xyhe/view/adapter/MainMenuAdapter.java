/*
 * Binds MainMenuBean items to menu entries, each with an icon, a label and an optional count
 * badge. The selection flag picks between the item's selected and unselected icon and text color.
 * Only one item style is registered, it matches every item, and openClick returns true for it.
 */
package com.xj.xyhe.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.MainMenuBean;

import java.util.List;

public class MainMenuAdapter extends RViewAdapter<MainMenuBean> {
    public MainMenuAdapter(List<MainMenuBean> dataSource) {
        super(dataSource);

        addItemStyles(new MainMenuViewHolder());
    }

    class MainMenuViewHolder implements RViewItem<MainMenuBean>{

        @Override
        public void convert(RViewHolder holder, MainMenuBean item, int position) {
            ImageView ivIcon = (ImageView) holder.getView(R.id.ivIcon);
            TextView tvDes = (TextView) holder.getView(R.id.tvDes);
            TextView tvNum = (TextView) holder.getView(R.id.tvNum);

            tvDes.setText(item.getDescribe());

            // The badge shows only for positive counts. Zero or a negative count uses GONE, so the
            // badge takes no layout space.
            if (item.getNum() > 0) {
                tvNum.setVisibility(View.VISIBLE);
                // Adding "" turns the int into text, so a count of 3 shows "3". Passing the bare
                // int to setText would be read as a string resource id.
                tvNum.setText(item.getNum() + "");
            } else {
                tvNum.setVisibility(View.GONE);
            }

            // Both branches test getSelectIcon against 0. When it is 0, neither the icon nor the
            // text color is set, and the view keeps whatever values it already had.
            if (item.isSelect()) {
                if (item.getSelectIcon() != 0) {
                    ivIcon.setImageResource(item.getSelectIcon());
                    tvDes.setTextColor(item.getSelectTextColor());
                }
            } else {
                if (item.getSelectIcon() != 0) {
                    ivIcon.setImageResource(item.getUnSelectIcon());
                    tvDes.setTextColor(item.getUnSelectColor());
                }
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_main_menu;
        }

        @Override
        public boolean isItemView(MainMenuBean item, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
