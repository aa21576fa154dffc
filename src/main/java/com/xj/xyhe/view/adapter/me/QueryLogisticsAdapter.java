/*
 * Lists the shipments of an order, one row per parcel, with the carrier and tracking number, the
 * first tracking event, and a three-column grid of the goods it holds. Rows with viewType 1 get
 * the content layout, and rows with viewType 0 get an empty placeholder. Tapping a row, or any
 * goods thumbnail through the nested QueryLogisticsGoodsAdapter, opens LogisticsDetailsActivity,
 * but only once tracking data and a carrier name are both present.
 */
package com.xj.xyhe.view.adapter.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.LogisticsInfoBean;
import com.xj.xyhe.view.activity.me.LogisticsDetailsActivity;

import java.util.List;

public class QueryLogisticsAdapter extends RViewAdapter<LogisticsInfoBean> {

    /**
     * The order code shared by all rows, passed on to the nested adapters and to the details
     * screen.
     */
    private String orderCode;
    public QueryLogisticsAdapter(List<LogisticsInfoBean> datas, String orderCode) {
        super(datas);
        this.orderCode = orderCode;
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    class ContentViewHolder implements RViewItem<LogisticsInfoBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_query_logistics;
        }

        @Override
        public boolean isItemView(LogisticsInfoBean o, int p) {
            return o.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, LogisticsInfoBean logisticsInfoBean, int position) {
            TextView tvOrderNo = holder.getView(R.id.tvOrderNo);
            ImageView ivLine = holder.getView(R.id.ivLine);
            TextView tvDes = holder.getView(R.id.tvDes);
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            TextView tvTime = holder.getView(R.id.tvTime);

            if (rvGoods.getLayoutManager() == null) {
                // Created only on the first bind of a recycled row; goods thumbnails fill three
                // columns.
                rvGoods.setLayoutManager(new GridLayoutManager(ivLine.getContext(),3));
            }
            // The nested adapter gets the whole parcel bean, so tapping a thumbnail can open the
            // same details as tapping the row.
            QueryLogisticsGoodsAdapter adapter = new QueryLogisticsGoodsAdapter(logisticsInfoBean.getOrderShops(),logisticsInfoBean,orderCode);
            rvGoods.setAdapter(adapter);

            // Both carrier name and tracking number must be non-empty; e.g. name "SF" and number
            // "123" give "SF:  123", and otherwise a fixed fallback message is shown.
            if(!TextUtils.isEmpty(logisticsInfoBean.getLogisticsName()) && !TextUtils.isEmpty(logisticsInfoBean.getLogisticsNum())){
                tvOrderNo.setText(logisticsInfoBean.getLogisticsName() + ":  " + logisticsInfoBean.getLogisticsNum());
            }else {
                tvOrderNo.setText("暂无物流信息");
            }
            //跟新物流显示
            if(logisticsInfoBean.getQueryTrackResp() != null && logisticsInfoBean.getQueryTrackResp().getData() != null && logisticsInfoBean.getQueryTrackResp().getData().size() > 0){
                tvDes.setText(logisticsInfoBean.getQueryTrackResp().getData().get(0).getContext());
                tvTime.setText(logisticsInfoBean.getQueryTrackResp().getData().get(0).getFtime());
                // Both branches set visibility explicitly, because a recycled row may still carry
                // the state of the previous parcel.
                tvDes.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
            }else {
                tvDes.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }

            // INVISIBLE keeps the line's space on the first row while hiding it; later rows show
            // it.
            if(position == 0){
                ivLine.setVisibility(View.INVISIBLE);
            }else {
                ivLine.setVisibility(View.VISIBLE);
            }

            //查看物流详情
            holder.getConvertView().setOnClickListener(view -> {
                // Without tracking data or a carrier name the tap does nothing.
                if(logisticsInfoBean.getQueryTrackResp() != null && !TextUtils.isEmpty(logisticsInfoBean.getLogisticsName())){
                    LogisticsDetailsActivity.start(holder.getConvertView().getContext(),logisticsInfoBean.getQueryTrackResp(),logisticsInfoBean.getLogisticsName(),orderCode);
                }
            });
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    class EmptyViewHolder implements RViewItem<LogisticsInfoBean> {


        @Override
        public boolean isItemView(LogisticsInfoBean o, int p) {
            // Any entry with viewType 0 gets the placeholder, which binds nothing.
            return o.getViewType() == 0;
        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public void convert(RViewHolder holder, LogisticsInfoBean logisticsInfoBean, int position) {
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }
}
