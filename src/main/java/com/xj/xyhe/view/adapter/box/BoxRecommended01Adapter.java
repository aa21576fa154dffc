/*
 * Binds each BoxRecommendedBean into a recommended-box card. The card has a fixed-size label
 * showing the first word of its labels, coupon and discount price texts, a cover image, and a
 * struck-through original price shown only when money is present. The label size is computed once
 * in the constructor and reused for every row.
 */
package com.xj.xyhe.view.adapter.box;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BoxRecommendedBean;

import java.util.List;

public class BoxRecommended01Adapter extends RViewAdapter<BoxRecommendedBean> {
    /**
     * Label size in pixels: 145dp scaled by 150/435 for width and 46/435 for height. For example,
     * if dip2px(145) gives 435 the label is 150 by 46, and if it gives 290 it is 100 by 30 (30.67
     * truncated).
     */
    public int labelWidth;
    public int labelHeight;
    public BoxRecommended01Adapter(List<BoxRecommendedBean> mData) {
        super(mData);
        labelWidth =  (int) (DensityUtils.dip2px(145) / 435f * 150); //对应的宽度
        labelHeight=(int) (DensityUtils.dip2px(145) / 435f * 46); //对应的高度
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<BoxRecommendedBean> {
        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_box_recommended;
        }

        @Override
        public boolean isItemView(BoxRecommendedBean t, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, BoxRecommendedBean bean, int position) {
            TextView tvLabel = holder.getView(R.id.tvLabel);
            TextView tvPrice = holder.getView(R.id.tvPrice);
            TextView tvCoupon = holder.getView(R.id.tvCoupon);
            TextView btAmount = holder.getView(R.id.btAmount);

            ImageView ivIcon = holder.getView(R.id.ivIcon);
            // The computed size is assigned directly on the label's existing layout params on
            // every bind.
            tvLabel.getLayoutParams().width = labelWidth;
            tvLabel.getLayoutParams().height = labelHeight;
            // Cleared first so a recycled row with no labels shows empty text. Only the first
            // space-separated word is shown, so "Hot New" shows "Hot".
            tvLabel.setText("");
            if (!TextUtils.isEmpty(bean.getLabels())) {
                String[] split = bean.getLabels().split(" ");
                if (split != null && split.length > 0) {
                    tvLabel.setText(split[0]);
                }
            }

            tvCoupon.setText(tvLabel.getContext().getString(R.string.bi)+bean.getDiscountedMoney());
            btAmount.setText(tvLabel.getContext().getString(R.string.bi)+bean.getDiscountPrice());


            Glide.with(ivIcon).load(bean.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivIcon);
            // Cleared before the check so an empty or null money value leaves no old price behind.
            tvPrice.setText("");
            if(!TextUtils.isEmpty(bean.getMoney())){
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPrice.getPaint().setAntiAlias(true);
                tvPrice.setText(tvPrice.getContext().getString(R.string.bi)+bean.getMoney());
            }



        }
    }

}
