/*
 * Binds a list of flash-sale entries to two row layouts: rows with view type 1 become product
 * cards, and rows with type 3 become a horizontal strip of recommended boxes. The constructor
 * computes a card size once from the screen width and passes it to every strip's inner adapter.
 * One status field is shared by all product rows. notifyData replaces it and rebinds the whole
 * list, and each product card picks its progress bar, overlay and button look from that status and
 * its own stock counts.
 */
package com.xj.xyhe.view.adapter.mall;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.view.adapter.box.SecondsKillRecommendedAdapter;

import java.util.List;

public class SecondsKillAdapter extends RViewAdapter<SecondsKillBean> {

    //商品类型 进行中 、 即将开始、 已结束
    private String status;


    /**
     * Width in pixels of one recommended card: the screen width minus 72dp, split three ways. For
     * example, a 1080px screen at density 3 gives (1080 - 216) / 3 = 288.
     */
    private int childWidth;
    /**
     * Card height is the width times 1.0909091, truncated to int, so 288 becomes 314.
     */
    private int childHeight;

    public SecondsKillAdapter(List<SecondsKillBean> list) {
        super(list);
        childWidth = (App.getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(72)) / 3;
        childHeight = (int) (childWidth * 1.0909091f);
        // Each style claims rows by view type: 1 for product cards and 3 for the recommended
        // strip.
        addItemStyles(new ContentViewHolder());
        addItemStyles(new BottomViewHolder());
    }

    /**
     * Stores the session status that every product card reads while binding, then redraws the
     * whole list. It must be called with a non-null value before any type-1 row binds, because
     * convert calls equals on it.
     */
    public void notifyData(String status) {
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * Writes the label for a status key into the given text view; an unrecognised key leaves the
     * text as it was.
     */
    public void changeData(String hour, TextView textView, ConstraintLayout clLjqg, ConstraintLayout clYjs) {
        switch (hour) {
            case "over":
                textView.setText("已结束");
                break;
            case "has_not_started":
                textView.setText("即将开始");
                break;
            case "started":
                textView.setText("进行中");
                break;
        }
    }

    class ContentViewHolder implements RViewItem<SecondsKillBean> {

        @Override
        public boolean isItemView(SecondsKillBean model, int position) {
            return model.getViewType() == 1;
        }

        /**
         * Fills a product card from the bean and then styles it from the shared status. The first
         * block sets texts and the image for every status; the chain below decides visibility and
         * the button.
         */
        @Override
        public void convert(RViewHolder holder, SecondsKillBean bean, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            TextView btName = holder.getView(R.id.btName);
            TextView tvDes = holder.getView(R.id.tvDes);
            ProgressBar progressBar = holder.getView(R.id.progressBar);
            ImageView ivBtnStatus = holder.getView(R.id.ivBtnStatus);
            ConstraintLayout clLjqg = holder.getView(R.id.clLjqg);
            TextView tvJjAmount = holder.getView(R.id.tvJjAmount);
            ConstraintLayout clYjs = holder.getView(R.id.clYjs);
            TextView btOrgAmount = holder.getView(R.id.btOrgAmount);
            TextView tvAmount = holder.getView(R.id.tvAmount);
            TextView tvOrgAmount = holder.getView(R.id.tvOrgAmount);
            TextView tvBtnStatus = holder.getView(R.id.tvBtnStatus);
            tvJjAmount.setText(bean.getMoney());
            // Replaces the paint's flags with strike-through and turns anti-aliasing on, so the
            // original price appears crossed out.
            if (btOrgAmount.getPaint().getFlags() != Paint.STRIKE_THRU_TEXT_FLAG) {
                btOrgAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                btOrgAmount.getPaint().setAntiAlias(true);
            }
            tvOrgAmount.setText(tvOrgAmount.getContext().getString(R.string.bi) + bean.getOriginalPrice());
            btName.setText(bean.getName());
            tvDes.setText(bean.getDescription());
            btOrgAmount.setText("原价：" + btOrgAmount.getContext().getString(R.string.bi) + bean.getOriginalPrice());
            tvAmount.setText(bean.getMoney());
            // Caches both the source and the resized image on disk, so a card scrolled back into
            // view reloads from local storage.
            Glide.with(ivImg).load(bean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);

            // Ended session: the bar stays visible but empty, scaled to the reserve count, and the
            // ended overlay replaces the buy area.
            if (status.equals("over")) { //已结束
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax(bean.getReserveNum());
                progressBar.setProgress(0);
                clYjs.setVisibility(View.VISIBLE);
                clLjqg.setVisibility(View.GONE);
                tvBtnStatus.setBackground(ContextCompat.getDrawable(tvBtnStatus.getContext(), R.drawable.r45_c6c6c6_bg));
                tvBtnStatus.setText("已结束");
            } else if (status.equals("has_not_started")) { //即将开始
                // INVISIBLE rather than GONE keeps the bar's space in the layout.
                progressBar.setVisibility(View.INVISIBLE);
                clYjs.setVisibility(View.GONE);
                clLjqg.setVisibility(View.VISIBLE);
                tvBtnStatus.setBackground(ContextCompat.getDrawable(tvBtnStatus.getContext(), R.drawable.r45_red_bg));
                tvBtnStatus.setText("即将开始");
            } else if (status.equals("started")) { //进行中
                clYjs.setVisibility(View.GONE);
                clLjqg.setVisibility(View.VISIBLE);
                progressBar.setMax(bean.getReserveNum());
                progressBar.setProgress(bean.getNum());
                progressBar.setVisibility(View.VISIBLE);
                // Stock remains while the sold count is below the reserve. For example, num 3 of
                // reserveNum 10 shows the price button, while 10 of 10 falls to the sold-out look.
                if (bean.getNum() < bean.getReserveNum()) {
                    ivBtnStatus.setImageResource(R.mipmap.ms_ljqg);
                    tvBtnStatus.setBackground(ContextCompat.getDrawable(tvBtnStatus.getContext(), R.drawable.r45_red_bg));
                    tvBtnStatus.setText(bean.getMoney()+"元抢购");
                } else {
                    tvBtnStatus.setBackground(ContextCompat.getDrawable(tvBtnStatus.getContext(), R.drawable.r45_c6c6c6_bg));
                    tvBtnStatus.setText("已抢完");
                }
            } else {
                clYjs.setVisibility(View.GONE);
                clLjqg.setVisibility(View.VISIBLE);
                progressBar.setMax(bean.getReserveNum());
                progressBar.setProgress(bean.getNum());
                progressBar.setVisibility(View.VISIBLE);
                tvBtnStatus.setText("已抢完");
                tvBtnStatus.setBackground(ContextCompat.getDrawable(tvBtnStatus.getContext(), R.drawable.r45_c6c6c6_bg));
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_seconds_kill;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }

    class BottomViewHolder implements RViewItem<SecondsKillBean> {


        @Override
        public boolean isItemView(SecondsKillBean model, int position) {
            return model.getViewType() == 3;
        }

        @Override
        public void convert(RViewHolder holder, SecondsKillBean bean, int position) {
            RecyclerView rvBox = (RecyclerView) holder.getView(R.id.rvBox);
            // A recycled strip already has its horizontal layout manager, so one is created only
            // the first time this view binds.
            if (rvBox.getLayoutManager() == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvBox.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvBox.setLayoutManager(linearLayoutManager);
            }
            // A fresh inner adapter is built on each bind, using the card size from the
            // constructor, and it replaces whatever the recycled strip showed.
            SecondsKillRecommendedAdapter adapter = new SecondsKillRecommendedAdapter(bean.getBlindBoxInfoBeans(), childWidth, childHeight);
            rvBox.setAdapter(adapter);
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_seconds_kill_bottom;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }
}
