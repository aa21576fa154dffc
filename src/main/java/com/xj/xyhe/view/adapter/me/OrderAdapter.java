/*
 * Shows a list of orders as RecyclerView rows, with one row layout for each order status and a
 * placeholder layout for empty entries. The constructor registers five RViewItem styles, and each
 * style's isItemView claims an OrderBean by its viewType and status. Each bound row fills in the
 * amount text, nests an OrderChildGoodsAdapter for the order's goods, and wires its buttons. Every
 * click goes through the single shared onOrderListener, so the hosting screen decides what each
 * action does.
 */
package com.xj.xyhe.view.adapter.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.OrderBean;
import com.xj.xyhe.model.entity.ShopListBean;

import java.util.List;

/**
 * Rows with viewType 1 are picked by status (1 to 4), and rows with viewType 0 get the empty
 * layout whatever their status.
 */
public class OrderAdapter extends RViewAdapter<OrderBean> {

    /**
     * Shared by all five styles and read only when a click happens, so it can be set before or
     * after binding; while it is null, every click in the list is ignored.
     */
    private OnOrderListener onOrderListener;

    /**
     * Each style's isItemView tests a different viewType/status pair, so an order matches at most
     * one of them.
     */
    public OrderAdapter(List<OrderBean> datas) {
        super(datas);
        addItemStyles(new DFKViewHolder());
        addItemStyles(new DFHViewHolder());
        addItemStyles(new DSHViewHolder());
        addItemStyles(new YWCViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    /**
     * Rebinds every row, which also builds a fresh nested goods adapter for each visible order.
     */
    public void notifyData(){
        notifyDataSetChanged();
    }

    /**
     * Style for status-1 orders; it is the only layout here with pay and cancel buttons.
     */
    class DFKViewHolder implements RViewItem<OrderBean> {


        @Override
        public boolean isItemView(OrderBean o, int p) {
            // Example: viewType 1 with status 1 matches here; viewType 1 with status 2 falls to
            // DFHViewHolder instead.
            return o.getViewType() == 1 && o.getStatus() == 1;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_order_dfk;
        }

        @Override
        public void convert(RViewHolder holder, OrderBean orderBean, int position) {
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            TextView tvAmount = holder.getView(R.id.tvAmount);
            TextView tvBi = holder.getView(R.id.tvBi);
            TextView tvOrderCancel = holder.getView(R.id.tvOrderCancel);
            TextView tvGoPay = holder.getView(R.id.tvGoPay);

            // The amount is the text of the R.string.bi resource followed by the pay money, e.g.
            // the prefix then "25".
            tvAmount.setText(holder.getConvertView().getContext().getString(R.string.bi) + orderBean.getPay_money());
            // Example: a pay_fu_num of 3 gives "3枚红钻".
            tvBi.setText(orderBean.getPay_fu_num() + "枚红钻");
            // Tapping anywhere on the row reports the whole order, the same callback the nested
            // goods rows use.
            holder.getConvertView().setOnClickListener(view -> {
                if(onOrderListener != null){
                    onOrderListener.onOrderClick(orderBean);
                }
            });

            //立即付款
            tvGoPay.setOnClickListener(view -> {
                if(onOrderListener != null){
                    onOrderListener.onGoPayClick(orderBean);
                }
            });

            //取消订单
            tvOrderCancel.setOnClickListener(view -> {
                if(onOrderListener != null){
                    onOrderListener.onCancelOrderClick(orderBean);
                }
            });

            // Row views are recycled, so the layout manager is created only the first time a given
            // nested RecyclerView is bound and is kept on later binds.
            if (rvGoods.getLayoutManager() == null) {
                rvGoods.setLayoutManager(new LinearLayoutManager(rvGoods.getContext()));
            }

            // A new child adapter is built on every bind, passing the order's goods list, status
            // and order code so each goods row can start its after-sale screens.
            OrderChildGoodsAdapter adapter = new OrderChildGoodsAdapter(orderBean.getShopList(),orderBean.getStatus(),orderBean.getOrdercode());
            // A tap on any goods row is reported as a tap on its parent order, so the nested list
            // does not swallow the row click.
            adapter.setItemListener(new ItemListener<ShopListBean>() {
                @Override
                public void onItemClick(View view, ShopListBean o, int p) {
                    if(onOrderListener != null){
                        onOrderListener.onOrderClick(orderBean);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, ShopListBean o, int p) {
                    // Returning false leaves long presses unconsumed.
                    return false;
                }
            });
            rvGoods.setAdapter(adapter);
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * Style for status-2 orders, with buttons for changing the address and for tvTipFH.
     */
    class DFHViewHolder implements RViewItem<OrderBean> {


        @Override
        public boolean isItemView(OrderBean o, int p) {
            return o.getViewType() == 1 && o.getStatus() == 2;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_order_dfh;
        }

        @Override
        public void convert(RViewHolder holder, OrderBean orderBean, int position) {
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            TextView tvAmount = holder.getView(R.id.tvAmount);
            TextView tvBi = holder.getView(R.id.tvBi);
            TextView tvUpdateAddress = holder.getView(R.id.tvUpdateAddress);
            TextView tvTipFH = holder.getView(R.id.tvTipFH);

            tvAmount.setText(holder.getConvertView().getContext().getString(R.string.bi) + orderBean.getPay_money());
            tvBi.setText(orderBean.getPay_fu_num() + "枚红钻");
            // Both button callbacks get the bound order; with no listener set they do nothing.
            tvUpdateAddress.setOnClickListener(view -> {
                if(onOrderListener != null){
                    onOrderListener.onUpdateAddressClick(orderBean);
                }
            });

            tvTipFH.setOnClickListener(view -> {
                if(onOrderListener != null){
                    onOrderListener.onTipFHClick(orderBean);
                }
            });

            // Row tap, as in the other styles.
            holder.getConvertView().setOnClickListener(view -> {
                if(onOrderListener != null){
                    onOrderListener.onOrderClick(orderBean);
                }
            });

            if (rvGoods.getLayoutManager() == null) {
                rvGoods.setLayoutManager(new LinearLayoutManager(rvGoods.getContext()));
            }

            OrderChildGoodsAdapter adapter = new OrderChildGoodsAdapter(orderBean.getShopList(),orderBean.getStatus(),orderBean.getOrdercode());
            rvGoods.setAdapter(adapter);
            // The item listener is set after setAdapter here; it only matters when a goods row is
            // tapped, so either order works.
            adapter.setItemListener(new ItemListener<ShopListBean>() {
                @Override
                public void onItemClick(View view, ShopListBean o, int p) {
                    if(onOrderListener != null){
                        onOrderListener.onOrderClick(orderBean);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, ShopListBean o, int p) {
                    return false;
                }
            });
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * Style for status-3 orders, offering confirm-receipt and query-logistics buttons.
     */
    class DSHViewHolder implements RViewItem<OrderBean> {


        @Override
        public boolean isItemView(OrderBean o, int p) {
            return o.getViewType() == 1 && o.getStatus() == 3;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_order_dsh;
        }

        @Override
        public void convert(RViewHolder holder, OrderBean orderBean, int position) {
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            TextView tvAmount = holder.getView(R.id.tvAmount);
            TextView tvBi = holder.getView(R.id.tvBi);
            TextView tvSureSh = holder.getView(R.id.tvSureSh);
            TextView tvQueryLogistics = holder.getView(R.id.tvQueryLogistics);

            // The listeners are attached before the texts are set; none of these steps depend on
            // each other.
            tvSureSh.setOnClickListener(view -> {
                //确认收货
                if(onOrderListener != null){
                    onOrderListener.onConfirmReceiptClick(orderBean);
                }
            });

            tvQueryLogistics.setOnClickListener(view -> {
                //查询物流
                if(onOrderListener != null){
                    onOrderListener.onQueryLogisticsClick(orderBean);
                }
            });

            tvAmount.setText(holder.getConvertView().getContext().getString(R.string.bi) + orderBean.getPay_money());
            // Example: a pay_fu_num of 3 gives "3红钻".
            tvBi.setText(orderBean.getPay_fu_num() + "红钻");
            holder.getConvertView().setOnClickListener(view -> {
                if(onOrderListener != null){
                    onOrderListener.onOrderClick(orderBean);
                }
            });

            if (rvGoods.getLayoutManager() == null) {
                rvGoods.setLayoutManager(new LinearLayoutManager(rvGoods.getContext()));
            }

            // Same nested goods setup as the other styles, rebuilt on every bind.
            OrderChildGoodsAdapter adapter = new OrderChildGoodsAdapter(orderBean.getShopList(),orderBean.getStatus(),orderBean.getOrdercode());
            rvGoods.setAdapter(adapter);
            adapter.setItemListener(new ItemListener<ShopListBean>() {
                @Override
                public void onItemClick(View view, ShopListBean o, int p) {
                    if(onOrderListener != null){
                        onOrderListener.onOrderClick(orderBean);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, ShopListBean o, int p) {
                    return false;
                }
            });
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * Style for status-4 orders; its layout has no action buttons, so only the row and goods taps
     * reach the listener.
     */
    class YWCViewHolder implements RViewItem<OrderBean> {


        @Override
        public boolean isItemView(OrderBean o, int p) {
            return o.getViewType() == 1 && o.getStatus() == 4;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_order_ywc;
        }

        @Override
        public void convert(RViewHolder holder, OrderBean orderBean, int position) {
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            TextView tvAmount = holder.getView(R.id.tvAmount);
            TextView tvBi = holder.getView(R.id.tvBi);


            // The amount and count texts are built the same way as in the other styles.
            tvAmount.setText(holder.getConvertView().getContext().getString(R.string.bi) + orderBean.getPay_money());
            tvBi.setText(orderBean.getPay_fu_num() + "红钻");
            holder.getConvertView().setOnClickListener(view -> {
                if(onOrderListener != null){
                    onOrderListener.onOrderClick(orderBean);
                }
            });

            // Layout manager created once per recycled nested list, as above.
            if (rvGoods.getLayoutManager() == null) {
                rvGoods.setLayoutManager(new LinearLayoutManager(rvGoods.getContext()));
            }

            // Goods taps are again forwarded to onOrderClick for the parent order.
            OrderChildGoodsAdapter adapter = new OrderChildGoodsAdapter(orderBean.getShopList(),orderBean.getStatus(),orderBean.getOrdercode());
            rvGoods.setAdapter(adapter);
            adapter.setItemListener(new ItemListener<ShopListBean>() {
                @Override
                public void onItemClick(View view, ShopListBean o, int p) {
                    if(onOrderListener != null){
                        onOrderListener.onOrderClick(orderBean);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, ShopListBean o, int p) {
                    return false;
                }
            });
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * Placeholder style for entries with viewType 0; it only inflates layout_empty.
     */
    class EmptyViewHolder implements RViewItem<OrderBean> {


        @Override
        public boolean isItemView(OrderBean o, int p) {
            // Status is not checked, so any entry with viewType 0 shows this layout.
            return o.getViewType() == 0;
        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public void convert(RViewHolder holder, OrderBean orderBean, int position) {
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }
    /**
     * Replaces any earlier listener; passing null turns off every click callback in the list.
     */
    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }

    /**
     * Each method receives the OrderBean of the row that was tapped; which methods a row can fire
     * depends on the status layout it uses.
     */
    public interface OnOrderListener{
        //点击整个条目
        void onOrderClick(OrderBean orderBean);
        //付款
        void onGoPayClick(OrderBean orderBean);
        //取消订单
        void onCancelOrderClick(OrderBean orderBean);
        /**
         * Fired only from status-2 rows, by the address button.
         */
        void onUpdateAddressClick(OrderBean orderBean);
        /**
         * Fired only from status-2 rows, by the tvTipFH button.
         */
        void onTipFHClick(OrderBean orderBean);
        //查询物流
        void onQueryLogisticsClick(OrderBean orderBean);
        //确认收货
        void onConfirmReceiptClick(OrderBean orderBean);
    }
}
