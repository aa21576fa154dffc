/*
 * Lists warehouse blind-box entries in one RecyclerView, choosing a row style from getIs_open: 1
 * and 2 are ticket rows with a horizontal goods strip, 3 is a header with a carousel and an
 * activity entry, and 4 is the empty page. Ticket rows cache their inner ImgHorAdapter per adapter
 * position in map, and notifyData clears that cache before a full refresh so new goods lists are
 * picked up. The header remembers the bound Banner view and dto, so the carousel is rebuilt only
 * when either changes, and it hands its MsActivity02Layout out through getMsActivity02Layout.
 * Banner taps and refund taps go to the listener set by setOnWarehouseBlindBoxListener; with no
 * listener set they are dropped.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.model.event.MainEvent;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.MallBannerBean;
import com.xj.xyhe.model.entity.WarehouseBlindBoxBean;
import com.xj.xyhe.view.adapter.box.ImgHorAdapter;
import com.xj.xyhe.view.img.HomeBannerLoader;
import com.xj.xyhe.view.widget.MsActivity02Layout;
import com.xj.xyhe.view.widget.MsActivityLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WarehouseBlindBoxAdapter extends RViewAdapter<WarehouseBlindBoxBean> {
    /**
     * Inner goods adapters keyed by adapter position and reused on rebind instead of being rebuilt
     * from dto.getList(), so after the list changes it must be emptied through notifyData.
     */
    private Map<Integer, ImgHorAdapter> map = new HashMap<>();
    /**
     * The banner view of the latest header bind that set it up.
     */
    private Banner banner;
    /**
     * Header dto last used to set up banner; HeadViewHolder compares it by reference to decide
     * whether to rebuild.
     */
    private WarehouseBlindBoxBean bannerDto;
    private OnWarehouseBlindBoxListener onWarehouseBlindBoxListener;
    /**
     * Last header activity view bound; null until a header row has been bound.
     */
    private MsActivity02Layout msActivity02Layout;
    public WarehouseBlindBoxAdapter(List<WarehouseBlindBoxBean> list) {
        super(list);
        // Styles match is_open values 1, 2, 3 and 4 in registration order.
        addItemStyles(new DKQViewHolder());
        addItemStyles(new YKQViewHolder());
        addItemStyles(new HeadViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    /**
     * 初始化轮播
     */
    private void initBanner(WarehouseBlindBoxBean data) {
        // Collects one image URL per carousel entry; an empty entry list gives a carousel with no
        // images.
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < data.getShufflingListDTOS().size(); i++) {
            imgList.add(data.getShufflingListDTOS().get(i).getImg());
        }
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new HomeBannerLoader());
        banner.setImages(imgList);
        banner.setBannerAnimation(Transformer.Default);
        // Slides advance every 3000 ms with auto play on.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // The click position indexes the same list the images came from, so the listener gets the
        // entry behind the tapped slide.
        banner.setOnBannerListener(position -> {
            if (onWarehouseBlindBoxListener != null) {
                onWarehouseBlindBoxListener.onBannerClick(data.getShufflingListDTOS().get(position));
            }
        });
        // start() applies all the settings above, so it has to come last.
        banner.start();
    }

    /**
     * Use this instead of notifyDataSetChanged after changing the list, so cached goods adapters
     * from old positions are not reattached to new items.
     */
    public void notifyData() {
        map.clear();
        notifyDataSetChanged();
    }

    public void setOnWarehouseBlindBoxListener(OnWarehouseBlindBoxListener onWarehouseBlindBoxListener) {
        this.onWarehouseBlindBoxListener = onWarehouseBlindBoxListener;
    }

    /**
     * Callbacks for a carousel tap in the header and for the refund button on opened tickets.
     */
    public interface OnWarehouseBlindBoxListener {
        void onBannerClick(MallBannerBean.ShufflingListDTO shufflingListDTO);

        void onRefundClick(WarehouseBlindBoxBean warehouseBlindBoxBean);
    }

    /**
     * 待开启抽赏券
     */
    class DKQViewHolder implements RViewItem<WarehouseBlindBoxBean> {

        @Override
        public boolean isItemView(WarehouseBlindBoxBean model, int position) {
            return model.getIs_open() == 1;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseBlindBoxBean dto, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            TextView tvNum = holder.getView(R.id.tvNum);
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            // The layout manager is set only on a view's first bind; recycled views keep the one
            // they already have.
            if (rvGoods.getLayoutManager() == null) {
                LinearLayoutManager fullyLinearLayoutManager2 = new LinearLayoutManager(rvGoods.getContext());
                fullyLinearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvGoods.setLayoutManager(fullyLinearLayoutManager2);
            }
            // The first bind of a position builds its goods adapter; later binds of that position
            // reuse the cached one even if the dto's list has changed.
            if (map.get(position) == null) {
                ImgHorAdapter rvImgAdapter = new ImgHorAdapter(dto.getList());
                rvGoods.setAdapter(rvImgAdapter);
                map.put(position, rvImgAdapter);
            } else {
                rvGoods.setAdapter(map.get(position));
            }
            btAmount.setText(dto.getMoney());
            btName.setText(dto.getName());
            // Quantity is shown with an x prefix, e.g. 3 becomes x3.
            tvNum.setText("x" + dto.getNum());
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk for
            // reuse.
            Glide.with(ivImg)
                    .load(dto.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImg);
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_warehouse_blind_box_dkq;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * 已开启抽赏券
     */
    class YKQViewHolder implements RViewItem<WarehouseBlindBoxBean> {

        @Override
        public boolean isItemView(WarehouseBlindBoxBean model, int position) {
            return model.getIs_open() == 2;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseBlindBoxBean dto, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            BoldTextView btName = holder.getView(R.id.btName);
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            TextView tvNum = holder.getView(R.id.tvNum);
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            TextView btRefund = holder.getView(R.id.btRefund);
            // The click listener is replaced on every bind, so a recycled row reports the dto it
            // currently shows.
            btRefund.setOnClickListener(v -> {
                if (onWarehouseBlindBoxListener != null) {
                    onWarehouseBlindBoxListener.onRefundClick(dto);
                }
            });
            if (rvGoods.getLayoutManager() == null) {
                LinearLayoutManager fullyLinearLayoutManager2 = new LinearLayoutManager(rvGoods.getContext());
                fullyLinearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvGoods.setLayoutManager(fullyLinearLayoutManager2);
            }
            if (map.get(position) == null) {
                ImgHorAdapter rvImgAdapter = new ImgHorAdapter(dto.getList());
                rvGoods.setAdapter(rvImgAdapter);
                map.put(position, rvImgAdapter);
            } else {
                rvGoods.setAdapter(map.get(position));
            }
            btAmount.setText(dto.getMoney());
            btName.setText(dto.getName());
            tvNum.setText("x" + dto.getNum());
            Glide.with(ivImg)
                    .load(dto.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImg);
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_warehouse_blind_box_ykq;
        }

        @Override
        public boolean openClick() {
            // Returns true where the other three styles return false, so only opened-ticket rows
            // enable the adapter's item click handling.
            return true;
        }
    }

    /**
     * 处理MsActivity02Layout点击、展示，放在这个里面处理
     */
    class HeadViewHolder implements RViewItem<WarehouseBlindBoxBean> {

        @Override
        public boolean isItemView(WarehouseBlindBoxBean model, int position) {
            return model.getIs_open() == 3;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseBlindBoxBean dto, int position) {
            // Kept in a field so getMsActivity02Layout can return the most recently bound header
            // view.
            msActivity02Layout = holder.getView(R.id.msActivity);
            // Tapping the activity area posts MainEvent(2) on the default EventBus for whichever
            // subscriber handles it.
            msActivity02Layout.setOnClickListener(v -> EventBus.getDefault().post(new MainEvent(2)));
            Banner bannerView = holder.getView(R.id.banner);
            // Set up again only for a new banner view or a new header dto, so rebinding the same
            // header does not restart its slides.
            if (banner != bannerView || bannerDto != dto) {
                banner = bannerView;
                bannerDto = dto;
                initBanner(dto);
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
     * 空白页
     */
    class EmptyViewHolder implements RViewItem<WarehouseBlindBoxBean> {

        @Override
        public boolean isItemView(WarehouseBlindBoxBean model, int position) {
            // Empty-state page for is_open 4; convert leaves the inflated layout as it is.
            return model.getIs_open() == 4;
        }

        @Override
        public void convert(RViewHolder holder, WarehouseBlindBoxBean dto, int position) {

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
     * Sizes and places childView to the edit area reported by view; posted so it runs after view
     * has been laid out and can report those bounds. The cast requires childView's parent to be a
     * RelativeLayout.
     */
    private void initParams(MsActivityLayout view, ConstraintLayout childView) {
        view.post(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) childView.getLayoutParams();
            layoutParams.width = view.getEditWidth();
            layoutParams.height = view.getEditHeight();
            layoutParams.topMargin = view.getEditTop();
            layoutParams.leftMargin = view.getEditLeft();
            childView.setLayoutParams(layoutParams);
        });
    }


    /**
     * Returns null until a header row has been bound, and afterwards the view from the most recent
     * header bind.
     */
    public MsActivity02Layout getMsActivity02Layout() {
        return msActivity02Layout;
    }
}
