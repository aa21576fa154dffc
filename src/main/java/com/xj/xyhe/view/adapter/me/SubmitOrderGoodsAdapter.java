/*
 * Lists the goods of an order being submitted, using one row layout for every item. Each row shows
 * a centre-cropped image with rounded corners, the name, the quantity as 'x' plus the count, and
 * the price after the R.string.bi text. The divider is hidden on the last row. The corner radius
 * and the item count are computed once in the constructor and read by every bind.
 */
package com.xj.xyhe.view.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.ShopList01Bean;

import java.util.List;

/**
 * 描述 : 提交订单商品适配器
 */
public class SubmitOrderGoodsAdapter extends RViewAdapter<ShopList01Bean> {

    /**
     * radius holds 8dp converted to pixels. size is the list length taken at construction and is
     * used only to detect the last row.
     */
    int radius = 0;
    int size = 0;

    public SubmitOrderGoodsAdapter(List<ShopList01Bean> data) {
        super(data);
        radius = DensityUtils.dip2px(8f);
        // A null list gives a size of 0 instead of throwing a NullPointerException here.
        size = data != null ? data.size() : 0;
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<ShopList01Bean> {

        @Override
        public boolean isItemView(ShopList01Bean model, int position) {
            // Always true, so this single style renders every model.
            return true;
        }

        @Override
        public void convert(RViewHolder holder, ShopList01Bean model, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);
            TextView tvNum = holder.getView(R.id.tvNum);
            ImageView ivLine = holder.getView(R.id.ivLine);
            TextView btAmount = holder.getView(R.id.btAmount);
            btAmount.setText(btAmount.getContext().getString(R.string.bi) + model.getMoney());
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
            // cropped bitmap and are not cut off by a later crop.
            Glide.with(ivImg).load(model.getImg()).
                    transform(new CenterCrop(),new RoundedCorners(radius)).
                    diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            btName.setText(model.getName());
            // For example, a count of 3 shows as 'x3'.
            tvNum.setText("x" + model.getNum());
            // 最后一项不显示分割线
            ivLine.setVisibility(position == size - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_submit_order_goods;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }
}
