/*
 * Shows membership plan cards in two styles: a regular card for viewType 5 and a recommended card
 * for viewType 6. Each style draws a selected or unselected look from the model's isSelect flag.
 * Both fill the title, the amount and an original price prefixed with the R.string.bi text and
 * drawn struck through, and both return true from openClick. The regular card reuses four Drawable
 * fields loaded once from the application context, while the recommended card looks up its
 * drawables and colours from the view's context on each bind.
 */
package com.xj.xyhe.view.adapter.me;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.VipInfoBean;

import java.util.List;

/**
 * 描述 : 会员信息适配器
 */
public class VipInfoAdapter extends RViewAdapter<VipInfoBean> {

    /**
     * Loaded once per adapter and set on every regular card. whiteBg and strokeBg are the card
     * backgrounds, and redBg and btnStrokeBg are the button backgrounds, so switching selection
     * only swaps references.
     */
    private Drawable whiteBg = ContextCompat.getDrawable(App.getContext(), R.drawable.r8_white_bg);
    private Drawable strokeBg = ContextCompat.getDrawable(App.getContext(), R.drawable.r8_ff861b_storeke_bg);
    private Drawable redBg = ContextCompat.getDrawable(App.getContext(), R.drawable.r45_ff502f);
    private Drawable btnStrokeBg = ContextCompat.getDrawable(App.getContext(), R.drawable.r45_ecc38f_bg);

    public VipInfoAdapter(List<VipInfoBean> data) {
        super(data);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new RecommendedContentViewHolder());
    }

    /**
     * 正文
     */
    class ContentViewHolder implements RViewItem<VipInfoBean> {

        @Override
        public boolean isItemView(VipInfoBean model, int position) {
            // 5 and 6 are the only viewTypes this adapter renders; any other value matches neither
            // style.
            return model.getViewType() == 5;
        }

        @Override
        public void convert(RViewHolder holder, VipInfoBean model, int position) {
            TextView tvTitle = holder.getView(R.id.tvTitle);
            TextView btAmount = holder.getView(R.id.btAmount);
            TextView tvOrgAmount = holder.getView(R.id.tvOrgAmount);
            TextView tvGo = holder.getView(R.id.tvGo);
            ConstraintLayout clItem = holder.getView(R.id.clItem);
            ImageView ivLabel = holder.getView(R.id.ivLabel);

            tvTitle.setText(model.getTitle());
            btAmount.setText(model.getAmount());
            // The original price is the R.string.bi text followed directly by getOrgAmount; for
            // example, an org amount of 30 shows as that prefix plus '30'.
            tvOrgAmount.setText(tvGo.getContext().getString(R.string.bi) + model.getOrgAmount());
            tvGo.setText(model.getDes());
            // A label icon of 0 means there is no resource, so the label is hidden. Otherwise the
            // icon id is set and shown. Both branches set visibility, so a recycled card does not
            // keep another plan's label.
            if (model.getLabelIcon() != 0) {
                ivLabel.setImageResource(model.getLabelIcon());
                ivLabel.setVisibility(View.VISIBLE);
            } else {
                ivLabel.setVisibility(View.GONE);
            }
            // setFlags replaces the paint's whole flag set with strike-through only, and
            // setAntiAlias then adds anti-aliasing so the struck-through price draws smoothly.
            if ((tvOrgAmount.getPaint().getFlags() != Paint.STRIKE_THRU_TEXT_FLAG)) {
                tvOrgAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOrgAmount.getPaint().setAntiAlias(true);
            }
            // Selected cards get the stroke background, a red button and white text. Unselected
            // cards get the white background, a stroked button and color_ecc38f text. Every
            // property is set in both branches because rows are recycled.
            if (model.isSelect()) {
                clItem.setBackground(strokeBg);
                tvGo.setBackground(redBg);
                tvGo.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_ffffff));
            } else {
                clItem.setBackground(whiteBg);
                tvGo.setBackground(btnStrokeBg);
                tvGo.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_ecc38f));
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_vip_info;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }

    /**
     * 推荐
     */
    class RecommendedContentViewHolder implements RViewItem<VipInfoBean> {

        @Override
        public boolean isItemView(VipInfoBean model, int position) {
            // Claims only viewType 6; the regular style above claims 5.
            return model.getViewType() == 6;
        }

        @Override
        public void convert(RViewHolder holder, VipInfoBean model, int position) {
            TextView tvTitle = holder.getView(R.id.tvTitle);
            TextView btAmount = holder.getView(R.id.btAmount);
            TextView tvOrgAmount = holder.getView(R.id.tvOrgAmount);
            ConstraintLayout clItem = holder.getView(R.id.clItem);
            TextView tvLabel = holder.getView(R.id.tvLabel);
            TextView tvBi = holder.getView(R.id.tvBi);

            // The recommended card shows its label as text from getLabel rather than as an icon,
            // with no visibility toggle.
            tvLabel.setText(model.getLabel());
            tvTitle.setText(model.getTitle());
            btAmount.setText(model.getAmount());
            tvOrgAmount.setText(tvOrgAmount.getContext().getString(R.string.bi) + model.getOrgAmount());
            // Same strike-through setup as the regular card, so the original price appears crossed
            // out.
            if ((tvOrgAmount.getPaint().getFlags() != Paint.STRIKE_THRU_TEXT_FLAG)) {
                tvOrgAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOrgAmount.getPaint().setAntiAlias(true);
            }
            // Selection switches the card drawable and sets the colour of both tvBi and the amount
            // to color_fc442b when selected or color_854e13 when not. Unlike ContentViewHolder,
            // these are fetched from the view's context on every bind.
            if (model.isSelect()) {
                clItem.setBackground(ContextCompat.getDrawable(clItem.getContext(), R.drawable.r8_ff502f_storeke_bg));
                tvBi.setTextColor(ContextCompat.getColor(tvBi.getContext(), R.color.color_fc442b));
                btAmount.setTextColor(ContextCompat.getColor(tvBi.getContext(), R.color.color_fc442b));
            } else {
                clItem.setBackground(ContextCompat.getDrawable(clItem.getContext(), R.drawable.r8_fff9f0_bg));
                tvBi.setTextColor(ContextCompat.getColor(tvBi.getContext(), R.color.color_854e13));
                btAmount.setTextColor(ContextCompat.getColor(tvBi.getContext(), R.color.color_854e13));
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_recommended_vip_info;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
