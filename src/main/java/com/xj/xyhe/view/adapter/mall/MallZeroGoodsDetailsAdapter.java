/*
 * Binds a product detail list like the regular goods detail adapter, but the header shows one
 * large preview image and a horizontal strip of thumbnails in place of a carousel. Rows are picked
 * by each bean's view type: 2 gives the header, 1 a detail image loaded with Glide, and 0 an empty
 * row. On the first header bind, the strip and preview are built from the bean's comma-separated
 * image string, and tapping a thumbnail loads that image into the preview. The collect views are
 * kept in fields for updateCollectStatus, and collect taps go to a listener typed with the regular
 * adapter's interface.
 */
package com.xj.xyhe.view.adapter.mall;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.entity.GoodsHorImgBean;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.view.widget.banner.Banner01Loader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MallZeroGoodsDetailsAdapter extends RViewAdapter<GoodsInfoBean> {
    private Banner banner;
    private ImageView ivCollection;
    private TextView tvCollectionStatus;
    private int type;
    /**
     * The listener type comes from MallGoodsDetailsAdapter, so callers can pass the same interface
     * to either adapter.
     */
    private MallGoodsDetailsAdapter.OnGoodsListener onGoodsListener;
    /**
     * Thumbnail models built once by initGoodsHor; a non-null value means the strip is already
     * built and makes later calls return early.
     */
    private List<GoodsHorImgBean> data;
    private GoodsHorImgAdapter goodsHorImgAdapter;
    /**
     * Strip RecyclerView captured on the first header bind; it serves as the guard that lets
     * initGoodsHor run only once.
     */
    private RecyclerView rvHorGoods;
    /**
     * Large preview image, reassigned on every header bind; thumbnail taps load into whichever
     * view was bound last.
     */
    private ImageView ivDisplay;
    /**
     * Registers the header, content and empty row styles, matched by view types 2, 1 and 0.
     */
    public MallZeroGoodsDetailsAdapter(List<GoodsInfoBean> data) {
        super(data);
        this.type=this.type;
        addItemStyles(new HeadViewHolder());
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }


    public void setOnGoodsListener(MallGoodsDetailsAdapter.OnGoodsListener onGoodsListener) {
        this.onGoodsListener = onGoodsListener;
    }

    public interface OnGoodsListener {
        void onCollectClick();
    }


    class EmptyViewHolder implements RViewItem<GoodsInfoBean> {
        @Override
        public boolean isItemView(GoodsInfoBean item, int position) {
            return item.getViewType() == 0;
        }

        @Override
        public void convert(RViewHolder holder, final GoodsInfoBean bean, final int position) {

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

    class HeadViewHolder implements RViewItem<GoodsInfoBean> {
        @Override
        public boolean isItemView(GoodsInfoBean item, int position) {
            return item.getViewType() == 2;
        }

        @Override
        public void convert(RViewHolder holder, final GoodsInfoBean bean, int position) {
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            TextView tvBiNum = holder.getView(R.id.tvBiNum);
            BoldTextView btTitle = holder.getView(R.id.btTitle);
            TextView tvBlueDK = holder.getView(R.id.tvBlueDK);
            TextView tvBlackBlue = holder.getView(R.id.tvBlackBlue);
            TextView tvMemberBlueDK = holder.getView(R.id.tvMemberBlueDK);
            TextView btNum = holder.getView(R.id.btNum);
            ImageView ivGoodsLc = holder.getView(R.id.ivGoodsLc);// 零存零购金额
            ivDisplay = holder.getView(R.id.ivDisplay);//  横向展示图片
            LinearLayout llBi =  holder.getView(R.id.llBi);// X个红钻
            // The red-diamond area is always hidden in this header.
            llBi.setVisibility(View.GONE);

            RecyclerView rvDisplayImg = holder.getView(R.id.rvDisplayImg);
            // The layout manager is set only when missing, so rebinding the same holder keeps its
            // existing horizontal manager instead of replacing it.
            if (rvDisplayImg.getLayoutManager()==null){
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvDisplayImg.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvDisplayImg.setLayoutManager(linearLayoutManager);
            }

            if (type != 3){// 非零存零购
                ivGoodsLc.setVisibility(View.GONE);
                tvBlackBlue.setVisibility(View.GONE);
                tvBlueDK.setVisibility(View.GONE);
                tvMemberBlueDK.setVisibility(View.GONE);
            }else {// 零存零购
                ivGoodsLc.setVisibility(View.VISIBLE);
                // Half-up whole number of rebate diamonds, e.g. "7.5" gives 8; a result of 0 hides
                // the rebate label.
                int backNum = toNum(bean.getMoney());
                if (backNum > 0){
                    tvBlackBlue.setVisibility(View.VISIBLE);
                    tvBlackBlue.setText("返蓝钻x" + backNum);
                }else{
                    tvBlackBlue.setVisibility(View.GONE);
                }

                if (bean.getBlueDiamondInfoBean() == null){
                    tvBlueDK.setVisibility(View.GONE);
                    tvMemberBlueDK.setVisibility(View.GONE);
                }else {
                    // Only the non-member and member amounts of the first deduction entry are
                    // shown.
                    if (bean.getBlueDiamondInfoBean().getShopCanUseBlueDiamondVos() != null
                            && bean.getBlueDiamondInfoBean().getShopCanUseBlueDiamondVos().size()>0){

                        BlueDiamondInfoBean.ShopCanUseBlueDiamondVosDTO shopCanUseBlueDiamondVos = bean.getBlueDiamondInfoBean().getShopCanUseBlueDiamondVos().get(0);

                        tvBlueDK.setVisibility(View.VISIBLE);
                        tvMemberBlueDK.setVisibility(View.VISIBLE);
                        tvBlueDK.setText("蓝钻可抵 "+tvBlueDK.getContext().getString(R.string.bi)+shopCanUseBlueDiamondVos.getNonMemberNum());
                        tvMemberBlueDK.setText("会员可抵 "+tvBlueDK.getContext().getString(R.string.bi)+shopCanUseBlueDiamondVos.getMemberNum());
                    }
                }
            }
            // Stored so updateCollectStatus can change the collect views now on screen.
            ivCollection = holder.getView(R.id.ivCollection);
            LinearLayout llCollection = holder.getView(R.id.llCollection);
            tvCollectionStatus = holder.getView(R.id.tvCollectionStatus);

            btAmount.setText(bean.getMoney());

            tvBiNum.setText("x"+bean.getFuNum()+"红钻");
            btTitle.setText(bean.getName());
            btNum.setText(bean.getNum()+"+人已购买");

            // An is_collect of 1 shows the collected icon and label; any other value shows the
            // uncollected ones.
            ivCollection.setImageResource(bean.getIs_collect() == 1?R.mipmap.icon_zan:R.mipmap.icon_zan_un);
            tvCollectionStatus.setText(bean.getIs_collect() == 1?"已收藏":"收藏");

            llCollection.setOnClickListener(v -> {
                if (onGoodsListener!=null)
                    onGoodsListener.onCollectClick();
            });

            // The strip is built only on the first bind; because rvHorGoods is set before
            // initGoodsHor runs, an empty image string still marks it as done.
            if (MallZeroGoodsDetailsAdapter.this.rvHorGoods==null){
                MallZeroGoodsDetailsAdapter.this.rvHorGoods =rvDisplayImg;
                initGoodsHor(bean);
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_goods_details_head;
        }

        @Override
        public boolean openClick() {
            return false;
        }


    }
    /**
     * Splits the comma-separated image string into carousel slides loaded by Banner01Loader and
     * autoplays every 3000 ms; it returns without setup when the string is null or empty.
     */
    private void initBanner(GoodsInfoBean bean) {
        if (TextUtils.isEmpty(bean.getImgs()))
            return;
        List<String> urls = Arrays.asList(bean.getImgs().split(","));
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new Banner01Loader());
        //设置图片集合
        banner.setImages(urls);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否自动轮播（不设置则没有轮播效果）
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置点击事件
        banner.setOnBannerListener(position -> {

        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Turns the comma-separated image string into thumbnail models, e.g. "a.jpg,b.jpg,c.jpg" gives
     * three, with true passed only for the first. It returns early when the string is null or
     * empty or when data already exists.
     */
    private void initGoodsHor(GoodsInfoBean bean){
        if (TextUtils.isEmpty(bean.getImgs()))
            return;

        if (data != null)
            return;
        List<String> urls = Arrays.asList(bean.getImgs().split(","));
        data = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            data.add(new GoodsHorImgBean( i == 0,urls.get(i)));
        }

        // Shows the first image in the preview before any thumbnail is tapped; this is skipped if
        // the preview view has not been captured.
        if (data.size() > 0){
            if (ivDisplay != null){
                Glide.with(ivDisplay)
                        .load(data.get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivDisplay);
            }
        }
        if (rvHorGoods != null){
            goodsHorImgAdapter = new GoodsHorImgAdapter(data);
            rvHorGoods.setAdapter(goodsHorImgAdapter);
            // A tap loads the image at the tapped position into the preview; the position indexes
            // the same list that was handed to GoodsHorImgAdapter, so both stay in the same order.
            goodsHorImgAdapter.setItemListener(new ItemListener<GoodsHorImgBean>() {
                @Override
                public void onItemClick(View itemView, GoodsHorImgBean item, int position) {
                    Glide.with(ivDisplay)
                            .load(data.get(position).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivDisplay);
                }

                @Override
                public boolean onItemLongClick(View itemView, GoodsHorImgBean item, int position) {
                    return false;
                }
            });
        }
    }
    /**
     * Detail row for view type 1: loads getDetailsUrl into the image with Glide, with full disk
     * caching.
     */
    class ContentViewHolder implements RViewItem<GoodsInfoBean> {
        @Override
        public boolean isItemView(GoodsInfoBean item, int position) {
            return item.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, final GoodsInfoBean bean, int position) {
            ImageView ivImg = holder.getView(R.id.ivImg);
            Glide.with(ivImg.getContext()).load(bean.getDetailsUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);

        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_goods_details_content;
        }

        @Override
        public boolean openClick() {
            return false;
        }


    }

    /*更新收藏状态*/
    public void updateCollectStatus(int isCollect){
        // Does nothing before the first header bind has captured the views; 1 shows the collected
        // state and anything else the uncollected one.
        if (ivCollection==null || tvCollectionStatus == null)
            return;
        ivCollection.setImageResource(isCollect == 1?R.mipmap.icon_zan:R.mipmap.icon_zan_un);
        tvCollectionStatus.setText(isCollect == 1?"已收藏":"收藏");
    }
    /**
     * Parses with Double.parseDouble, so null throws NullPointerException and non-numeric text
     * throws NumberFormatException. It then rounds half-up at scale 0, e.g. 0.5 gives 1 and 0.49
     * gives 0, and the int cast caps values outside the int range.
     */
    private int toNum(String png){
        double v = Double.parseDouble(png);
        BigDecimal bigDecimal0 = new BigDecimal(v);
        BigDecimal big = bigDecimal0.setScale(0, BigDecimal.ROUND_HALF_UP);
        return (int) big.doubleValue();
    }
}
