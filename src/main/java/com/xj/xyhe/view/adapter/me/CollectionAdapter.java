/*
 * Lists a user's collected items as goods cards or as blind box cards, depending on the type
 * chosen when the adapter is built, plus an empty placeholder. Type 1 sends view type 1 rows to
 * the goods style and type 2 sends them to the blind box style, so one adapter instance shows only
 * one kind of card. A tap on a card reaches the OnCollectionListener as onGoodsClick or
 * onBlindBoxClick with the bound bean.
 */
package com.xj.xyhe.view.adapter.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.CollectInfoBean;

import java.util.List;

public class CollectionAdapter extends RViewAdapter<CollectInfoBean> {
    /**
     * Set once in the constructor. With any value other than 1 or 2, view type 1 rows match
     * neither card style.
     */
    private int type;
    /**
     * This field can be assigned directly as well as through the setter. While it is null, card
     * taps are ignored.
     */
    public OnCollectionListener onCollectionListener;

    public CollectionAdapter(List<CollectInfoBean> data, int type) {
        super(data);
        this.type = type;
        addItemStyles(new GoodsViewHolder());
        addItemStyles(new BlindBoxViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    public void setOnCollectionListener(OnCollectionListener onCollectionListener) {
        this.onCollectionListener = onCollectionListener;
    }

    class GoodsViewHolder implements RViewItem<CollectInfoBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_collect_goods;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(CollectInfoBean data, int position) {
            // Both conditions are needed: the view type marks a real item, and the adapter type
            // picks goods over blind box.
            return data.getViewType() == 1 && type == 1;
        }

        @Override
        public void convert(RViewHolder holder, CollectInfoBean data, int position) {
            ImageView itemView = holder.getView(R.id.ivImg);
            BoldTextView tvName = holder.getView(R.id.btName);
            BoldTextView tvBiNum = holder.getView(R.id.btBi);
            TextView tvAmount = holder.getView(R.id.btAmount);
            TextView tvNum = holder.getView(R.id.tvNum);

            Glide.with(itemView.getContext())
                    .load(data.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(itemView);
            tvAmount.setText(data.getMoney());
            tvName.setText(data.getName());
            // Concatenating with a string literal turns the value into text, so setText gets a
            // CharSequence; an int passed directly would be read as a string resource id.
            tvBiNum.setText(data.getFu_num() + "");
            // The same conversion joins the count with its suffix text, so a num of 30 displays 30
            // followed by that suffix.
            tvNum.setText(data.getNum() + "+人已购买");

            holder.getConvertView().setOnClickListener(v -> {
                if (onCollectionListener != null)
                    onCollectionListener.onGoodsClick(data);
            });
        }
    }

    class BlindBoxViewHolder implements RViewItem<CollectInfoBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_collect_blind_box;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(CollectInfoBean data, int position) {
            return data.getViewType() == 1 && type == 2;
        }

        @Override
        public void convert(RViewHolder holder, CollectInfoBean data, int position) {
            ImageView ivImg = holder.getView(R.id.ivIcon);
            TextView tvLabel1 = holder.getView(R.id.tvLabel1);
            TextView tvLabel2 = holder.getView(R.id.tvLabel2);
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvAmount = holder.getView(R.id.tvAmount);
            // Glide.with takes the view here, which ties the request to that view's lifecycle
            // host, while the goods style passes the view's context.
            Glide.with(ivImg)
                    .load(data.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImg);

            // TextUtils.isEmpty is true for null as well as for empty text, so a missing label is
            // hidden with GONE and takes no space.
            tvLabel1.setVisibility(TextUtils.isEmpty(data.getLabel1()) ? View.GONE : View.VISIBLE);
            tvLabel2.setVisibility(TextUtils.isEmpty(data.getLabel2()) ? View.GONE : View.VISIBLE);
            tvLabel1.setText(data.getLabel1());
            tvLabel2.setText(data.getLabel2());
            tvName.setText(data.getName());
            // The amount reads as the R.string.bi text, a space, then the money value; money of 99
            // shows that text followed by " 99".
            tvAmount.setText(tvAmount.getContext().getString(R.string.bi) + " " + data.getMoney());

            holder.getConvertView().setOnClickListener(v -> {
                if (onCollectionListener != null)
                    onCollectionListener.onBlindBoxClick(data);
            });
        }
    }

    class EmptyViewHolder implements RViewItem<CollectInfoBean> {

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(CollectInfoBean data, int position) {
            return data.getViewType() == 0;
        }

        @Override
        public void convert(RViewHolder holder, CollectInfoBean data, int position) {

        }
    }

    /**
     * Each callback receives the bound bean, and which callback is used depends on the card style
     * that bound the row.
     */
    public interface OnCollectionListener {
        void onGoodsClick(CollectInfoBean data);

        void onBlindBoxClick(CollectInfoBean data);
    }
}
