/*
 * Shows warehouse goods in a list where each WarehouseGoodsBean is drawn with one of seven row
 * styles, chosen from its shop_status and, when that is 0, its permutation_status. The constructor
 * registers the styles. Each style's isItemView tests a bean, and its convert fills the row. Row
 * buttons pass the bound bean to one OnGoodsListener set through setOnGoodsListener, and every
 * callback is skipped while that listener is null. The head row writes its Banner, its bean and
 * its activity view into adapter fields, so the banner is refilled only when those change and the
 * last activity view is available from getMsActivity02Layout.
 */
package com.xj.xyhe.view.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.model.event.MainEvent;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.model.entity.MallBannerBean;
import com.xj.xyhe.model.entity.WarehouseGoodsBean;
import com.xj.xyhe.view.img.HomeBannerLoader;
import com.xj.xyhe.view.widget.MsActivity02Layout;
import com.xj.xyhe.view.widget.MsActivityLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WarehouseGoodsAdapter extends RViewAdapter<WarehouseGoodsBean>{

    /**
     * Banner of the most recently bound head row. HeadViewHolder.convert compares it, together
     * with bannerBean, to decide whether initBanner must run again.
     */
    private Banner banner;
    private WarehouseGoodsBean bannerBean;
    /**
     * Null until setOnGoodsListener is called. Every click handler checks it before calling, so
     * clicks before then do nothing.
     */
    private OnGoodsListener onGoodsListener;

    public WarehouseGoodsAdapter(List<WarehouseGoodsBean> data) {
        super(data);
        // The statuses map to styles without overlap: status 0 splits on permutation_status 0
        // (DTQ) or 1 (YZH), and statuses 1, 2, 3, 4 and 5 each have a single style.
        addItemStyles(new DTQViewHolder());
        addItemStyles(new YTQViewHolder());
        addItemStyles(new YHSViewHolder());
        addItemStyles(new YZHViewHolder());
        addItemStyles(new HeadViewHolder());
        addItemStyles(new Head01ViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    public void setOnGoodsListener(OnGoodsListener onGoodsListener){
        this.onGoodsListener = onGoodsListener;
    }

    /**
     * Copies each shuffling item's image in list order, so banner page n shows item n and the
     * click listener can index the same list by position. It reads the banner field, so the caller
     * must assign that field first, as HeadViewHolder does.
     */
    private void initBanner(WarehouseGoodsBean bean) {
        List images = new ArrayList();
        for (int i = 0; i < bean.getShufflingListDTOS().size(); i++) {
            images.add(bean.getShufflingListDTOS().get(i).getImg());
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new HomeBannerLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        // The listener captures the bean it was filled from, so clicks resolve against that
        // bean's list.
        banner.setOnBannerListener(position -> {
            if (onGoodsListener != null) {
                onGoodsListener.onBannerClick(bean.getShufflingListDTOS().get(position));
            }
        });
        // start is called only after the images, loader, animation, delay and listener are all set
        // on the banner.
        banner.start();
    }

    /**
     * Set by HeadViewHolder.convert on every head-row bind. It stays null until a status-3 row has
     * been bound.
     */
    private MsActivity02Layout msActivity02Layout;
    /**
     * post defers the copy to the view's message queue, so the edit width, height, top and left
     * are read when that runnable runs rather than at call time.
     */
    private void initParams(MsActivityLayout msActivityLayout, ConstraintLayout layout) {
        msActivityLayout.post(() -> {
            // The cast requires the layout's parent to give it RelativeLayout.LayoutParams. The
            // same params object is modified and then set back.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            //修改图片的宽高
            layoutParams.width = msActivityLayout.getEditWidth();
            layoutParams.height = msActivityLayout.getEditHeight();
            layoutParams.topMargin = msActivityLayout.getEditTop();
            layoutParams.leftMargin = msActivityLayout.getEditLeft();
            layout.setLayoutParams(layoutParams);
        });
    }

    public MsActivity02Layout getMsActivity02Layout(){
        return msActivity02Layout;
    }

    /**
     * Row for shop_status 5: a fixed image loaded from app resources, with no data from the bean.
     */
    class Head01ViewHolder implements RViewItem<WarehouseGoodsBean> {
        @Override
        public boolean isItemView(WarehouseGoodsBean bean, int position) {
            return bean.getShop_status() == 5;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseGoodsBean bean, int layoutPosition) {
            ImageView ivBanner = holder.getView(R.id.banner);
            Glide.with(ivBanner).load(R.mipmap.icon_mall_banner).into(ivBanner);
            ivBanner.setOnClickListener(v -> {
                if(onGoodsListener != null){
                    // Passes null instead of a shuffling item, so the listener can tell this fixed
                    // image apart from a head-banner slide.
                    onGoodsListener.onBannerClick(null);
                }
            });
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_warehouse_head_01;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * Row for shop_status 3: the activity view plus the image banner built from the bean's
     * shuffling list.
     */
    class HeadViewHolder implements RViewItem<WarehouseGoodsBean> {
        @Override
        public boolean isItemView(WarehouseGoodsBean bean, int position) {
            return bean.getShop_status() == 3;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseGoodsBean bean, int layoutPosition) {
            // Overwritten on each bind, so getMsActivity02Layout returns the view from the latest
            // head-row bind.
            msActivity02Layout = holder.getView(R.id.msActivity);
            msActivity02Layout.setOnClickListener(v -> {
                // Tapping the activity view posts MainEvent(2) on the default EventBus and then
                // records the click through AliLog.
                EventBus.getDefault().post(new MainEvent(2));
                AliLog.setCkMsTimeClick();
            });
            // The banner is filled again only for a new Banner view or a new head bean, so
            // rebinding the same row does not restart its slides.
            Banner banner = holder.getView(R.id.banner);
            if (WarehouseGoodsAdapter.this.banner != banner || bannerBean != bean) {
                WarehouseGoodsAdapter.this.banner = banner;
                bannerBean = bean;
                initBanner(bean);
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_warehouse_head;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * Row for shop_status 2, showing money, name, image and a delete button.
     */
    class YHSViewHolder implements RViewItem<WarehouseGoodsBean> {
        @Override
        public boolean isItemView(WarehouseGoodsBean bean, int position) {
            return bean.getShop_status() == 2;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseGoodsBean bean, int layoutPosition) {
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);
            TextView tvBi = holder.getView(R.id.tvBi);
            TextView tvDelete = holder.getView(R.id.tvDelete);

            btAmount.setText(bean.getMoney());
            String name = bean.getShop_name();
            btName.setText(name);
            // The count is prefixed with "x", so a box_fu_bi of 3 shows as "x3".
            tvBi.setText("x" + bean.getBox_fu_bi());

            Glide.with(ivImg).load(bean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);

            // A new listener is attached on every bind and captures the current bean. A recycled
            // row therefore reports the bean it shows now.
            tvDelete.setOnClickListener(v -> {
                if (onGoodsListener != null) {
                    onGoodsListener.onDeleteClick(bean);
                }
            });
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_warehouse_yhs;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }


    /**
     * Row for shop_status 0 with permutation_status 1. It shows a selection icon but no delete,
     * exchange or area buttons.
     */
    class YZHViewHolder implements RViewItem<WarehouseGoodsBean> {
        @Override
        public boolean isItemView(WarehouseGoodsBean bean, int position) {
            return bean.getShop_status() == 0 && bean.getPermutation_status() == 1;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseGoodsBean bean, int layoutPosition) {
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);

            ImageView ivCheckbox = holder.getView(R.id.ivCheckbox);
            TextView tvBi = holder.getView(R.id.tvBi);

            btAmount.setText(bean.getMoney());
            String name = bean.getShop_name();
            btName.setText(name);
            tvBi.setText("x" + bean.getBox_fu_bi());
            // The icon only reflects isSelect at bind time. Nothing here toggles it, so it changes
            // only when the row is bound again.
            ivCheckbox.setImageResource(bean.isSelect() ? R.mipmap.icon_radio : R.mipmap.icon_radio_un);

            Glide.with(ivImg).load(bean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);

        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_warehouse_yzh;
        }

        /**
         * YZH and DTQ are the only styles that return true here, and they are the two styles with
         * a selection checkbox.
         */
        @Override
        public boolean openClick() {
            return true;
        }
    }

    /**
     * Row for shop_status 1. It binds the same fields and delete callback as the status-2 row, but
     * inflates its own layout.
     */
    class YTQViewHolder implements RViewItem<WarehouseGoodsBean> {
        @Override
        public boolean isItemView(WarehouseGoodsBean bean, int position) {
            return bean.getShop_status() == 1;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseGoodsBean bean, int layoutPosition) {
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);
            TextView tvBi = holder.getView(R.id.tvBi);
            TextView tvDelete = holder.getView(R.id.tvDelete);

            btAmount.setText(bean.getMoney());
            String name = bean.getShop_name();
            btName.setText(name);
            tvBi.setText("x" + bean.getBox_fu_bi());

            Glide.with(ivImg).load(bean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);

            tvDelete.setOnClickListener(v -> {
                if (onGoodsListener != null) {
                    onGoodsListener.onDeleteClick(bean);
                }
            });
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_warehouse_ytq;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * Row for shop_status 0 with permutation_status 0, with exchange, area and delete buttons plus
     * the selection icon.
     */
    class DTQViewHolder implements RViewItem<WarehouseGoodsBean> {
        @Override
        public boolean isItemView(WarehouseGoodsBean bean, int position) {
            return bean.getShop_status() == 0 && bean.getPermutation_status() == 0;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseGoodsBean bean, int layoutPosition) {
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);
            TextView tvTqStatus = holder.getView(R.id.tvTqStatus);

            ImageView ivCheckbox = holder.getView(R.id.ivCheckbox);
            TextView tvBi = holder.getView(R.id.tvBi);

            TextView tvBdArea = holder.getView(R.id.tvBdArea);
            TextView tvDelete = holder.getView(R.id.tvDelete);
            ImageView ivLabel = holder.getView(R.id.ivLabel);

            btAmount.setText(bean.getMoney());
            String name = bean.getShop_name();
            btName.setText(name);
            String activityType = bean.getActivityType();
            // Only "activity_four" rows show the area button and label. The else branch hides
            // both, so a recycled view does not keep them visible from an earlier bean.
            if(activityType.equals("activity_four")){
                tvBdArea.setVisibility(View.VISIBLE);
                ivLabel.setVisibility(View.VISIBLE);
            }else{
                tvBdArea.setVisibility(View.GONE);
                ivLabel.setVisibility(View.GONE);
            }
            tvBi.setText("x" + bean.getBox_fu_bi());
            ivCheckbox.setImageResource(bean.isSelect() ? R.mipmap.icon_radio : R.mipmap.icon_radio_un);

            tvTqStatus.setOnClickListener(v -> {
                if (onGoodsListener != null) {
                    // The status is read again at click time, so the exchange callback fires only
                    // while the bean still has permutation_status 0, even if it changed after
                    // binding.
                    if(bean.getPermutation_status() == 0){
                        onGoodsListener.onGoodsZhClick(bean);
                    }
                }
            });

            tvBdArea.setOnClickListener(v -> {
                if (onGoodsListener != null) {
                    // The activity type is likewise checked again at click time, so onGoodsBdClick
                    // is reached only for "activity_four" beans.
                    if(bean.getActivityType().equals("activity_four")){
                        onGoodsListener.onGoodsBdClick(bean);
                    }
                }
            });

            tvDelete.setOnClickListener(v -> {
                if (onGoodsListener != null) {
                    onGoodsListener.onDeleteClick(bean);
                }
            });

            Glide.with(ivImg).load(bean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_warehouse_dtq;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }

    /**
     * Row for shop_status 4. convert binds nothing because layout_empty is shown unchanged.
     */
    class EmptyViewHolder implements RViewItem<WarehouseGoodsBean> {
        @Override
        public boolean isItemView(WarehouseGoodsBean bean, int position) {
            return bean.getShop_status() == 4;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseGoodsBean bean, int layoutPosition) {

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
     * Callbacks for row actions. onBannerClick receives a shuffling item from the head banner, or
     * null when the fixed status-5 image is tapped.
     */
    public interface OnGoodsListener {
        void onDeleteClick(WarehouseGoodsBean bean);

        void onBannerClick(MallBannerBean.ShufflingListDTO shufflingListDTO);

        void onGoodsZhClick(WarehouseGoodsBean bean);

        void onGoodsBdClick(WarehouseGoodsBean bean);
    }
}
