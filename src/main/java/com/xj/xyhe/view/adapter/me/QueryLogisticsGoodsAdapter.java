/*
 * Shows the goods of one shipment as image thumbnails with quantities, inside a row of
 * QueryLogisticsAdapter. It keeps the parent shipment bean, so tapping any thumbnail opens the
 * same logistics details screen as tapping the parent row, under the same conditions.
 */
package com.xj.xyhe.view.adapter.me;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.LogisticsInfoBean;
import com.xj.xyhe.view.activity.me.LogisticsDetailsActivity;

import java.util.List;

/**
 * Its items are the shipment's OrderShopsDTO entries, while bean holds the shipment they belong
 * to.
 */
public class QueryLogisticsGoodsAdapter extends RViewAdapter<LogisticsInfoBean.OrderShopsDTO> {

    private LogisticsInfoBean bean;
    private String orderCode;
    /**
     * bean and orderCode come from the parent row and are used only by the click handler.
     */
    public QueryLogisticsGoodsAdapter(List<LogisticsInfoBean.OrderShopsDTO> datas, LogisticsInfoBean bean, String orderCode) {
        super(datas);
        this.bean = bean;
        this.orderCode = orderCode;
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<LogisticsInfoBean.OrderShopsDTO> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_logistics_goods;
        }

        @Override
        public boolean isItemView(LogisticsInfoBean.OrderShopsDTO o, int p) {
            // Every item matches, so this single style renders the whole grid.
            return true;
        }

        @Override
        public void convert(RViewHolder holder, LogisticsInfoBean.OrderShopsDTO orderShopsDTO, int position) {
            TextView tvNum = holder.getView(R.id.tvNum);
            ImageView ivImg = holder.getView(R.id.ivImg);
            // Images load without a transform, and DiskCacheStrategy.ALL caches them on disk.
            Glide.with(ivImg).load(orderShopsDTO.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            // Example: a num of 3 gives "x3".
            tvNum.setText("x" + orderShopsDTO.getNum());
            holder.getConvertView().setOnClickListener(view -> {
                // bean is null-checked here as well, so a missing shipment, missing tracking data
                // or an empty carrier name makes the tap do nothing.
                if(bean != null && bean.getQueryTrackResp() != null && !TextUtils.isEmpty(bean.getLogisticsName())){
                    LogisticsDetailsActivity.start(holder.getConvertView().getContext(),bean.getQueryTrackResp(),bean.getLogisticsName(),orderCode);
                }
            });
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }
}
