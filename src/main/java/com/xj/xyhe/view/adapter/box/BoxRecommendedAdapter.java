/*
 * Binds each BoxRecommendedBean into a selectable recommended-box card. It does the same label,
 * coupon, price and image binding as the plain recommended card, plus a radio icon that reflects
 * the bean's select flag. The label size is computed once in the constructor and reused for every
 * row, and rows use the adapter_box_recomended_commit layout.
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

public class BoxRecommendedAdapter extends RViewAdapter<BoxRecommendedBean> {
    /**
     * Label size in pixels: 145dp scaled by 150/435 for width and 46/435 for height. For example,
     * if dip2px(145) returns 435 the label is 150 by 46, and at 580 it is 200 by 61 (61.33
     * truncated).
     */
    public int labelWidth;
    public int labelHeight;
    public BoxRecommendedAdapter(List<BoxRecommendedBean> mData) {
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
            return R.layout.adapter_box_recomended_commit;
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
            ImageView ivRadio=holder.getView(R.id.ivRadio);
            tvLabel.getLayoutParams().width = labelWidth;
            tvLabel.getLayoutParams().height = labelHeight;
            // Reset to empty so recycled rows drop old text. Only the first space-separated word
            // of the labels is shown.
            tvLabel.setText("");
            if (!TextUtils.isEmpty(bean.getLabels())) {
                String[] split = bean.getLabels().split(" ");
                if (split != null && split.length > 0) {
                    tvLabel.setText(split[0]);
                }
            }

            // The icon is read from isSelect on every bind, so a change to a bean's select flag
            // shows up only after that row is bound again.
            ivRadio.setImageResource(bean.isSelect()?R.mipmap.icon_recommended_radio:R.mipmap.icon_recommended_radio_un);
            tvCoupon.setText(tvLabel.getContext().getString(R.string.bi)+bean.getDiscountedMoney());
            btAmount.setText(tvLabel.getContext().getString(R.string.bi)+bean.getDiscountPrice());


            Glide.with(ivIcon).load(bean.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivIcon);
            // Cleared first so a row whose money is null or empty shows no stale original price.
            tvPrice.setText("");
            if(!TextUtils.isEmpty(bean.getMoney())){
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPrice.getPaint().setAntiAlias(true);
                tvPrice.setText(tvPrice.getContext().getString(R.string.bi)+bean.getMoney());
            }



        }
    }

}
