/*
 * Binds each BoxRecommendedBean into a card row: a rounded cover image, up to two space-separated
 * labels, a title, a discount price, a struck-through original price, a purchase count and a
 * nested horizontal list of the bean's goods. One item style accepts every bean, so all rows share
 * the adapter_cd_box layout. Views are reused across rows, so convert resets or rebuilds each
 * piece of per-row state it touches.
 */
package com.xj.xyhe.view.adapter.box;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BoxRecommendedBean;

import java.util.List;

public class BoxCdAdapter extends RViewAdapter<BoxRecommendedBean> {
    public BoxCdAdapter(List<BoxRecommendedBean> mData) {
        super(mData);
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<BoxRecommendedBean> {

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_cd_box;
        }

        @Override
        public boolean isItemView(BoxRecommendedBean t, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, BoxRecommendedBean bean, int position) {
            ImageView ivIcon = holder.getView(R.id.ivIcon);
            TextView tvLabel1 = holder.getView(R.id.tvLabel1);
            TextView tvLabel2 = holder.getView(R.id.tvLabel2);
            BoldTextView btTitle = holder.getView(R.id.btTitle);
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            TextView tvOldAmount = holder.getView(R.id.tvOldAmount);
            TextView tvBuyNum = holder.getView(R.id.tvBuyNum);
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            ImageView ivCcCard = holder.getView(R.id.ivCcCard);
            ImageView ivSjCard = holder.getView(R.id.ivSjCard);
            ImageView ivNewUserLabel = holder.getView(R.id.ivNewUserLabel);

            // Rows are recycled, so the horizontal layout manager is attached only the first time
            // this RecyclerView is bound. Later binds keep that manager and only swap the adapter.
            if (rvGoods.getLayoutManager() == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvGoods.getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rvGoods.setLayoutManager(linearLayoutManager);
            }

            // A fresh ImgHorAdapter is built on every bind, so the nested list always shows this
            // bean's own goods list.
            rvGoods.setAdapter(new ImgHorAdapter(bean.getList()));

            // CenterCrop runs before RoundedCorners, so the 12 pixel radius is applied to the
            // cropped image that fills the view, not to the raw bitmap.
            Glide.with(ivIcon).load(bean.getImg())
                    .transform(new CenterCrop(), new RoundedCorners((int) 12))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivIcon);

            // Both labels are hidden first so a recycled row never keeps labels from an earlier
            // bean. For example, "Hot New" splits into two words and shows both labels, "Hot"
            // shows only the first, and three or more words leave both hidden.
            tvLabel1.setVisibility(View.GONE);
            tvLabel2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getLabels())) {
                String[] split = bean.getLabels().split(" ");
                if (split != null) {
                    if (split.length == 1) {
                        tvLabel1.setVisibility(View.VISIBLE);
                        tvLabel2.setVisibility(View.GONE);
                        tvLabel1.setText(split[0]);
                    } else if (split.length == 2) {
                        tvLabel1.setVisibility(View.VISIBLE);
                        tvLabel2.setVisibility(View.VISIBLE);
                        tvLabel1.setText(split[0]);
                        tvLabel2.setText(split[1]);
                    }


                }
            }

            btTitle.setText(bean.getName());
            btAmount.setText(bean.getDiscountPrice());

            tvOldAmount.setText(bean.getMoney());
            // The buy count has a fixed Chinese suffix appended as plain string concatenation,
            // with no number formatting.
            tvBuyNum.setText(bean.getNum() + "+人已购买");
            // setFlags replaces all paint flags with strike-through alone. setAntiAlias then adds
            // the anti-alias bit back on top of it.
            if (tvOldAmount.getPaint().getFlags() != Paint.STRIKE_THRU_TEXT_FLAG) {
                tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldAmount.getPaint().setAntiAlias(true);
            }

        }
    }

}
