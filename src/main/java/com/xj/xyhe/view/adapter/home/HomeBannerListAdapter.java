/*
 * Binds home blind-box entries to card rows sized from the height of the hosting list, using one
 * of two layouts chosen by the entry's isNewBox flag. The constructor shrinks the given height by
 * 26 dp, and both row styles size each card from that value. The selected card scales up with a
 * short animation while the other cards rest at 0.8. The new-box style also records its time view
 * per position in a shared map, which setTitme writes to and notifyData clears before a full
 * rebind.
 */
package com.xj.xyhe.view.adapter.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.HomeBlindBoxBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerListAdapter extends RViewAdapter<HomeBlindBoxBean> {
    private Context context;
    /**
     * Pixel height for each card: the list height passed in minus 26 dp, set once in the
     * constructor.
     */
    private int rvHeight = 0;

    private int itemWidth = 0;
    private int itemHeight = 0;
    private int itemMaxWidth = 0;
    private int itemMaxHeight = 0;

    public HomeBannerListAdapter(Context context, List<HomeBlindBoxBean> mData, int rvHeight) {
        super(mData);
        // Example: a 600 px list at 3x density loses 78 px (26 dp), so cards get 522 px.
        this.rvHeight = rvHeight - DensityUtils.dip2px(26);
        this.context = context;
        // The two styles test isNewBox in opposite ways, so each entry matches exactly one of
        // them.
        addItemStyles(new HomeBannerListViewHolder());
        addItemStyles(new NewHomeBannerListViewHolder());
    }

    public int getRvHeight() {
        return rvHeight;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemMaxHeight() {
        return itemMaxHeight;
    }

    public int getItemMaxWidth() {
        return itemMaxWidth;
    }


    /**
     * Scales X and Y together from 0.8 to 0.95 over 200 ms, so a selected card grows from the
     * resting size of unselected cards.
     */
    private void startMaxAnimator(View ivDetails) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.8f, 0.95f);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            ivDetails.setScaleX(value);
            ivDetails.setScaleY(value);
        });
        valueAnimator.start();

    }

    private void startMinAnimator(View ivDetails) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.8f, 0.8f);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            ivDetails.setScaleX(value);
            ivDetails.setScaleY(value);
        });
        valueAnimator.start();

    }

    /**
     * Clears the recorded time views before the full rebind, so only rows bound again after this
     * call receive later setTitme text.
     */
    public void notifyData() {
        map.clear();
        notifyDataSetChanged();
    }

    /**
     * Maps position to the countdown view last bound there. A later bind at the same position
     * replaces the earlier view.
     */
    private Map<Integer, TextView> map = new HashMap<>();

    /**
     * Writes the same text to every recorded view. Entries come only from new-box rows, so rows in
     * the other style are never touched.
     */
    public void setTitme(String time) {
        if (map == null && map.size() == 0) return;
        for (Integer key : map.keySet()) {
            TextView tvTime = map.get(key);
            tvTime.setText(time);
        }


    }

    /**
     * Style for entries whose isNewBox is true. Unlike the other style, it has a tvTime view that
     * it registers in the map.
     */
    class NewHomeBannerListViewHolder implements RViewItem<HomeBlindBoxBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_home_banner_list_new;
        }

        @Override
        public boolean isItemView(HomeBlindBoxBean entity, int position) {
            return entity.isNewBox();
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, HomeBlindBoxBean entity, int position) {
            ConstraintLayout layout = holder.getView(R.id.clItem);
            ImageView ivDetails = holder.getView(R.id.ivDetails);
            TextView btTitle = holder.getView(R.id.btTitle);
            TextView tvTime = holder.getView(R.id.tvTime);
            layout.getLayoutParams().height = rvHeight;
            // Width is 0.7054545 of the height. With rvHeight 522 this gives (int) 368.25 = 368
            // px.
            layout.getLayoutParams().width = (int) (rvHeight * 0.7054545f);
            btTitle.setText(entity.getName());


            // DiskCacheStrategy.ALL keeps both the fetched source and the decoded result on disk
            // for later binds.
            Glide.with(ivDetails.getContext()).load(entity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDetails);

            // Keeps the time view last bound at each position, so a row rebound with another
            // recycled view still gets the countdown.
            map.put(position, tvTime);

            // Selected cards animate up to 0.95. Others are set straight to 0.8, so a recycled
            // view that was scaled up does not keep that size.
            if (entity.isSelect()) {
                startMaxAnimator(layout);
            } else {

                layout.setScaleX(0.8f);
                layout.setScaleY(0.8f);
            }


        }
    }


    /**
     * Style for entries whose isNewBox is false. It gives the same sizing, image loading and
     * scaling as the new-box style but records no time view.
     */
    class HomeBannerListViewHolder implements RViewItem<HomeBlindBoxBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_home_banner_list;
        }

        @Override
        public boolean isItemView(HomeBlindBoxBean entity, int position) {
            return !entity.isNewBox();
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, HomeBlindBoxBean entity, int position) {
            ConstraintLayout layout = holder.getView(R.id.clItem);
            ImageView ivDetails = holder.getView(R.id.ivDetails);
            TextView btTitle = holder.getView(R.id.btTitle);
            layout.getLayoutParams().height = rvHeight;
            layout.getLayoutParams().width = (int) (rvHeight * 0.7054545f);
            btTitle.setText(entity.getName());


            Glide.with(ivDetails.getContext()).load(entity.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDetails);

            if (entity.isSelect()) {
                startMaxAnimator(layout);
            } else {

                layout.setScaleX(0.8f);
                layout.setScaleY(0.8f);
            }


        }
    }
}
