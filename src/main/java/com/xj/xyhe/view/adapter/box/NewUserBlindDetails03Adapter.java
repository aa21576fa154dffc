/*
 * Binds a list of NewUserBlindDetailsBean into two row styles: a header row for items with
 * viewType 1 and box rows for items with viewType 2. The header fills three horizontal lists,
 * sizes the box view and countdown panel from the screen width, and keeps the countdown text views
 * and the first BoxDetailsView it binds in fields, so setCountdown and destroy only take effect
 * after a header has been bound. Box rows reuse one ImgHorAdapter per position from a map, and
 * notifyData clears that map and updates the row count used to hide the last divider. Clicks on
 * the header are forwarded to an optional OnNewUserBoxListener.
 */
package com.xj.xyhe.view.adapter.box;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.NewUserBlindDetailsBean;
import com.xj.xyhe.view.adapter.mall.ZeroGoodsChildAdapter;
import com.xj.xyhe.view.widget.BoxDetailsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewUserBlindDetails03Adapter extends RViewAdapter<NewUserBlindDetailsBean> {
    /**
     * Reassigned on every header bind and null until the first one, which is why setCountdown
     * checks each for null before writing.
     */
    private TextView tvMinute,tvHour,tvSeconds;
    /**
     * Captured only once, on the first header bind whose item has box details, and later header
     * binds never replace it.
     */
    private BoxDetailsView boxDetailsView;
    private OnNewUserBoxListener onNewUserBoxListener;
    private int scaleWidth;
    /**
     * Cache of inner adapters keyed by layout position, filled by box rows and emptied only by
     * notifyData.
     */
    private Map<Integer, ImgHorAdapter> map = new HashMap<>();
    /**
     * Row count used to find the last row: taken from the constructor list, 0 for a null list, and
     * later only from notifyData.
     */
    private int size = 0;

    /**
     * Does nothing until a header bind has captured a BoxDetailsView.
     */
    public void destroy() {
        if (boxDetailsView != null) {
            boxDetailsView.onDestroy();
        }
    }

    public NewUserBlindDetails03Adapter(List<NewUserBlindDetailsBean> data) {
        super(data);
        size = data != null ? data.size() : 0;
        // Screen width in pixels, read once here; every size below derives from it, so a width
        // change after construction is not picked up.
        scaleWidth = App.getContext().getResources().getDisplayMetrics().widthPixels;
        addItemStyles(new HeadViewHolder());
        addItemStyles(new ContentViewHolder());
    }

    class HeadViewHolder implements RViewItem<NewUserBlindDetailsBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_new_user_blind_details_head;
        }

        @Override
        public boolean isItemView(NewUserBlindDetailsBean item, int position) {
            // Header style is chosen only for viewType 1; box rows use viewType 2.
            return item.getViewType() == 1;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public void convert(RViewHolder holder, NewUserBlindDetailsBean item, int layoutPosition) {
            ImageView ivBg = (ImageView) holder.getView(R.id.ivBg);
            BoxDetailsView boxView = (BoxDetailsView) holder.getView(R.id.boxView);
            RecyclerView ryGoods = (RecyclerView) holder.getView(R.id.rvGoods);
            RecyclerView ryLevel = (RecyclerView) holder.getView(R.id.rvLevel);
            RecyclerView ryWinningGoods = (RecyclerView) holder.getView(R.id.rvWinningGoods);
            RelativeLayout reNewBoxDes = (RelativeLayout) holder.getView(R.id.reNewBoxDes);
            ImageView ivAmountLabel = (ImageView) holder.getView(R.id.ivAmountLabel);
            tvMinute = (TextView) holder.getView(R.id.tvMinute);
            tvHour = (TextView) holder.getView(R.id.tvHour);
            tvSeconds = (TextView) holder.getView(R.id.tvSeconds);
            TextView tvSelectAllGoods = (TextView) holder.getView(R.id.tvSelectAllGoods);
            LinearLayout llVip = (LinearLayout) holder.getView(R.id.llVip);
            ImageView ivAllGoods = (ImageView) holder.getView(R.id.ivAllGoods);

            tvSelectAllGoods.setOnClickListener(v -> {
                if (onNewUserBoxListener != null) {
                    onNewUserBoxListener.onSelectAllGoodsClick();
                }
            });

            llVip.setOnClickListener(v -> {
                if (onNewUserBoxListener != null) {
                    onNewUserBoxListener.onOpenVipClick();
                }
            });

            ivAllGoods.setOnClickListener(v -> {
                if (onNewUserBoxListener != null) {
                    onNewUserBoxListener.onOpenGoodsClick();
                }
            });

            // The VIP entry is shown only to non-members.
            llVip.setVisibility(item.isMember()?View.GONE:View.VISIBLE);

            // A recycled holder keeps its layout manager, so it is created only on the first bind
            // of that view; the same check guards the other two lists.
            if (ryWinningGoods.getLayoutManager() == null) {
                LinearLayoutManager manager = new LinearLayoutManager(ryWinningGoods.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ryWinningGoods.setLayoutManager(manager);
            }

            // When the list is null no adapter is set, so a recycled view keeps whatever adapter
            // it had before.
            if (item.getRecommendedBoxBeans() != null) {
                // Three items share the width left after the margin: if dip2px(40f) gives 120 on a
                // 1080-pixel screen, each item is (1080 - 120) / 3 = 320 pixels.
                int width = (scaleWidth - DensityUtils.dip2px(40f)) / 3;
                ryWinningGoods.setAdapter(new BlindBoxRecommendedAdapter(item.getRecommendedBoxBeans(), width));
            }

            if (ryGoods.getLayoutManager() == null) {
                LinearLayoutManager manager = new LinearLayoutManager(ryGoods.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ryGoods.setLayoutManager(manager);
            }

            if (ryLevel.getLayoutManager() == null) {
                LinearLayoutManager manager = new LinearLayoutManager(ryLevel.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ryLevel.setLayoutManager(manager);
            }

            // The empty check also keeps the division below from dividing by zero.
            if (item.getLevelVosBeans() != null && item.getLevelVosBeans().size() > 0) {
                int itemWidth = scaleWidth - DensityUtils.dip2px(24f);
                int width;
                // Fewer than five levels split the whole width; five or more each get a quarter,
                // so four fit and the rest scroll. With 1008 pixels, 3 levels get 336 each and 6
                // levels get 252 each.
                if (item.getLevelVosBeans().size() < 5) {
                    width = itemWidth / item.getLevelVosBeans().size();
                } else {
                    width = itemWidth / 4;
                }
                ryLevel.setAdapter(new LevelVosAdapter(item.getLevelVosBeans(), width));
            }

            // A fresh goods adapter is built on every header bind, unlike the cached box-row
            // adapters.
            ryGoods.setAdapter(new ZeroGoodsChildAdapter(item.getGoodsInfoBeans()));

            initBoxParams(boxView);
            initCountdownParams(reNewBoxDes, ivAmountLabel);

            // Only the first bind with details calls setData, so new details on later binds are
            // not pushed to the view; getInfo() must be non-null here.
            if (item.getBlindBoxDetailsBean() != null && boxDetailsView == null) {
                boxDetailsView = boxView;
                boxDetailsView.setData(item.getBlindBoxDetailsBean().getList(), item.getBlindBoxDetailsBean().getInfo().getImg());
            }

            Glide.with(ivBg).load(R.mipmap.box_details_bg).into(ivBg);
        }
    }

    /**
     * Sets the size straight on the existing layout params from two fixed ratios. For a 1080-pixel
     * screen: 1080 / 0.738189 gives 1463, times 0.5577428 gives a height of 815, and the width is
     * 864.
     */
    private void initBoxParams(BoxDetailsView boxView) {
        int width = scaleWidth;
        int height = (int) (width / 0.738189f);
        boxView.getLayoutParams().height = (int) (height * 0.5577428f);
        boxView.getLayoutParams().width = (int) (scaleWidth * 0.8f);
    }

    /**
     * Both views must already carry RelativeLayout.LayoutParams, or the casts fail. With width
     * 1008, height is 1008 × 0.5746479 = 579, and the label's top margin is 579 / 612 × 200 = 189.
     */
    private void initCountdownParams(View view, View imageView) {
        int width = scaleWidth - DensityUtils.dip2px(24f);
        int height = (int) (width * 0.5746479f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params1.topMargin = (int) (params.height / 612f * 200f);
        imageView.setLayoutParams(params1);
    }

    /**
     * Writes to the text views of the most recently bound header; strings are shown as given, and
     * any view not yet bound is skipped.
     */
    public void setCountdown(String h, String m, String s) {
        if (tvHour != null) {
            tvHour.setText(h);
        }
        if (tvMinute != null) {
            tvMinute.setText(m);
        }
        if (tvSeconds != null) {
            tvSeconds.setText(s);
        }
    }

    class ContentViewHolder implements RViewItem<NewUserBlindDetailsBean> {
        @Override
        public int getItemLayout() {
            return R.layout.adapter_blind_box_list;
        }

        @Override
        public boolean isItemView(NewUserBlindDetailsBean item, int position) {
            return item.getViewType() == 2;
        }

        @Override
        public boolean openClick() {
            // Box rows return true here, unlike the header.
            return true;
        }

        @Override
        public void convert(RViewHolder holder, NewUserBlindDetailsBean item, int layoutPosition) {
            ImageView ivLine = (ImageView) holder.getView(R.id.ivLine);
            ImageView ivIcon = (ImageView) holder.getView(R.id.ivIcon);
            TextView tvLabel1 = (TextView) holder.getView(R.id.tvLabel1);
            TextView tvLabel2 = (TextView) holder.getView(R.id.tvLabel2);
            BoldTextView btTitle = (BoldTextView) holder.getView(R.id.btTitle);
            BoldTextView btAmount = (BoldTextView) holder.getView(R.id.btAmount);
            TextView tvOldAmount = (TextView) holder.getView(R.id.tvOldAmount);
            TextView tvBuyNum = (TextView) holder.getView(R.id.tvBuyNum);
            ImageView ivCcCard = (ImageView) holder.getView(R.id.ivCcCard);
            ImageView ivSjCard = (ImageView) holder.getView(R.id.ivSjCard);
            RecyclerView ryGoods = (RecyclerView) holder.getView(R.id.rvGoods);

            // Both card badges are hidden on every bind, so a recycled row never shows them.
            ivCcCard.setVisibility(View.GONE);
            ivSjCard.setVisibility(View.GONE);
            // The divider is hidden only where the position equals size - 1; with size 5, the row
            // at position 4 has none. If the list changes without notifyData, the wrong row loses
            // it.
            ivLine.setVisibility(layoutPosition == size - 1 ? View.GONE : View.VISIBLE);


            if (ryGoods.getLayoutManager() == null) {
                LinearLayoutManager manager = new LinearLayoutManager(ryGoods.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ryGoods.setLayoutManager(manager);
            }

            // The adapter is built from the item found at this position the first time it is bound
            // and reused after that. Until notifyData clears the map, changed data at that
            // position keeps showing the old list; getBlindBoxLikeBean() must be non-null.
            if (map.get(layoutPosition) == null) {
                ImgHorAdapter adapter = new ImgHorAdapter(item.getBlindBoxLikeBean().getList());
                ryGoods.setAdapter(adapter);
                map.put(layoutPosition, adapter);
            } else {
                ryGoods.setAdapter(map.get(layoutPosition));
            }

            // Glide's RoundedCorners radius is in pixels, applied after the center crop.
            Glide.with(ivIcon).load(item.getBlindBoxLikeBean().getImg())
                    .transform(new CenterCrop(), new RoundedCorners(12))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivIcon);
            // TextUtils.isEmpty treats null and "" alike, so a missing label hides its view.
            tvLabel1.setVisibility(TextUtils.isEmpty(item.getBlindBoxLikeBean().getLabel1()) ? View.GONE : View.VISIBLE);
            tvLabel2.setVisibility(TextUtils.isEmpty(item.getBlindBoxLikeBean().getLabel2()) ? View.GONE : View.VISIBLE);
            tvLabel1.setText(item.getBlindBoxLikeBean().getLabel1());
            tvLabel2.setText(item.getBlindBoxLikeBean().getLabel2());
            btTitle.setText(item.getBlindBoxLikeBean().getName());
            btAmount.setText(item.getBlindBoxLikeBean().getMoney());
            // The old-price field is always cleared, whatever the data holds.
            tvOldAmount.setText("");
            tvBuyNum.setText(item.getBlindBoxLikeBean().getNum() + "+人已购买");
        }
    }

    /**
     * The cache is cleared before the refresh so rebound rows build adapters from the new data
     * instead of reusing ones tied to old positions.
     */
    public void notifyData(int size) {
        map.clear();
        this.size = size;
        notifyDataSetChanged();
    }

    public void setOnNewUserBoxListener(OnNewUserBoxListener onNewUserBoxListener) {
        this.onNewUserBoxListener = onNewUserBoxListener;
    }

    /**
     * Each callback fires from one header click target and is skipped when no listener is set.
     */
    public interface OnNewUserBoxListener {
        void onOpenGoodsClick();
        void onOpenVipClick();
        void onSelectAllGoodsClick();
    }
}
