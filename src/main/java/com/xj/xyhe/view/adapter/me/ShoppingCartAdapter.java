/*
 * Shows shopping cart entries with a content row for viewType 1 and an empty placeholder for
 * viewType 0. Taps on a row's plus, minus and select controls are forwarded to a single
 * OnShoppingCartListener that the host sets. convert fills each row from its ShoppingCartBean and
 * attaches new click handlers that capture that row's model, so each callback carries the item
 * currently bound. The adapter does not change the bean itself; it only passes the model to the
 * listener.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.ShoppingCartBean;

import java.util.List;

/**
 * 描述 : 购物车适配器
 */
public class ShoppingCartAdapter extends RViewAdapter<ShoppingCartBean> {

    /**
     * Null until setOnShoppingCartListener is called; the null checks in convert make clicks
     * before then do nothing.
     */
    private OnShoppingCartListener onShoppingCartListener ;

    public ShoppingCartAdapter(List<ShoppingCartBean> data) {
        super(data);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    /**
     * 设置监听
     */
    public void setOnShoppingCartListener(OnShoppingCartListener onShoppingCartListener) {
        // Can be set even after rows are bound, because the click lambdas read this field when the
        // click happens, not when the row is bound.
        this.onShoppingCartListener = onShoppingCartListener;
    }

    class ContentViewHolder implements RViewItem<ShoppingCartBean> {

        @Override
        public boolean isItemView(ShoppingCartBean model, int position) {
            return model.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, ShoppingCartBean model, int position) {
            CheckBox ckSelect = holder.getView(R.id.ckSelect);
            ImageView ivImg = holder.getView(R.id.ivImg);
            TextView tvTitle = holder.getView(R.id.tvTitle);
            TextView tvDes = holder.getView(R.id.tvDes);
            TextView tvPrice = holder.getView(R.id.tvPrice);
            TextView tvNum = holder.getView(R.id.tvNum);
            TextView tvBi = holder.getView(R.id.tvBi);
            TextView tvJia = holder.getView(R.id.tvJia);
            TextView tvJian = holder.getView(R.id.tvJian);
            // A tap toggles the CheckBox on screen before onSelectClick runs. The bean's select
            // flag changes only if the listener changes it, and the next bind resets the box from
            // the bean.
            ckSelect.setChecked(model.isSelect());
            tvTitle.setText(model.getName());
            // Color and size are joined with no separator; for example, 'Red' and 'XL' show as
            // 'RedXL'.
            tvDes.setText(model.getColor() + model.getSize());
            tvPrice.setText(model.getMoney());
            // The empty-string append turns the counts into text, so setText does not receive an
            // int that it would treat as a string resource id.
            tvNum.setText(model.getNum() +"");
            tvBi.setText(model.getFu_num() +"");
            // Glide ties the request to the ImageView. DiskCacheStrategy.ALL keeps both the source
            // image and the decoded result on disk.
            Glide.with(ivImg).load(model.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);

            // All three handlers are replaced on every bind, so a recycled row reports the model
            // it shows now, not the one it held before.
            tvJia.setOnClickListener(view -> {
                if (onShoppingCartListener != null) {
                    onShoppingCartListener.onPlusClick(model);
                }
            });

            tvJian.setOnClickListener(view -> {
                if (onShoppingCartListener != null) {
                    onShoppingCartListener.onSubtractClick(model);
                }
            });

            ckSelect.setOnClickListener(view -> {
                if (onShoppingCartListener != null) {
                    onShoppingCartListener.onSelectClick(model);
                }
            });
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_shopping_cart;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    class EmptyViewHolder implements RViewItem<ShoppingCartBean> {

        @Override
        public boolean isItemView(ShoppingCartBean model, int position) {
            return model.getViewType() == 0;
        }

        /**
         * Nothing to bind for the placeholder.
         */
        @Override
        public void convert(RViewHolder holder, ShoppingCartBean model, int position) {

        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * 列表监听
     */
    public interface OnShoppingCartListener {

        /**
         * 选中
         */
        void onSelectClick(ShoppingCartBean model);

        /**
         * 添加数量
         */
        void onPlusClick(ShoppingCartBean model);

        /**
         * 减少
         */
        void onSubtractClick(ShoppingCartBean model);
    }
}
