/*
 * Lists the goods inside one order as nested rows, each showing image, name, attributes, quantity
 * and price. Every item uses the same layout. The order code passed in from the parent row goes
 * along when the after-sale application screen is opened; the after-sale details screen receives
 * only the item id.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.ShopListBean;
import com.xj.xyhe.view.activity.me.AfterSaleDetailsActivity;
import com.xj.xyhe.view.activity.me.ApplyAfterSaleActivity;

import java.util.List;

/**
 * Built anew by OrderAdapter on every parent bind, so it lives only as long as that binding.
 */
public class OrderChildGoodsAdapter extends RViewAdapter<ShopListBean> {

    private int status;
    private String orderCode;
    /**
     * status and orderCode are fixed for the life of the adapter; orderCode is later passed to
     * ApplyAfterSaleActivity.
     */
    public OrderChildGoodsAdapter(List<ShopListBean> datas,int status,String orderCode) {
        super(datas);
        this.status = status;
        this.orderCode = orderCode;
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<ShopListBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_order_child_goods;
        }

        @Override
        public boolean isItemView(ShopListBean o, int p) {
            // Every item matches, so this single style handles the whole list.
            return true;
        }

        @Override
        public void convert(RViewHolder holder, ShopListBean shopListBean, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvAttr = holder.getView(R.id.tvAttr);
            TextView tvNum = holder.getView(R.id.tvNum);
            TextView btAmount = holder.getView(R.id.btAmount);
            TextView tvApplyAfterSale = holder.getView(R.id.tvApplyAfterSale);
            TextView tvAfterSalesDetails = holder.getView(R.id.tvAfterSalesDetails);
            // Price text is the R.string.bi prefix followed by the item's money value.
            btAmount.setText(btAmount.getContext().getString(R.string.bi) + shopListBean.getMoney());
            // Example: a num of 2 gives "x2".
            tvNum.setText("x" + shopListBean.getNum());
            // CenterCrop runs before RoundedCorners(12), so the corners are rounded on the cropped
            // image; DiskCacheStrategy.ALL keeps both the source and the transformed result on
            // disk.
            Glide.with(ivImg).load(shopListBean.getImg()).transform(new CenterCrop(),new RoundedCorners(12)).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            tvName.setText(shopListBean.getName());
            // Example: color "Red" and size "M" give "Red   M", with three spaces between them.
            tvAttr.setText(shopListBean.getColorname() + "   " + shopListBean.getSizename());

            tvApplyAfterSale.setOnClickListener(view -> {
                // Opens the application screen with the item itself, its id and the parent order's
                // code.
                ApplyAfterSaleActivity.start(tvApplyAfterSale.getContext(),shopListBean,shopListBean.getId(),orderCode);
            });

            tvAfterSalesDetails.setOnClickListener(view -> {
                // Opens the details screen with only the item id.
                AfterSaleDetailsActivity.start(tvAfterSalesDetails.getContext(),shopListBean.getId());
            });
        }

        @Override
        public boolean openClick() {
            // Returns true, unlike the parent order styles, which all return false.
            return true;
        }
    }

}
