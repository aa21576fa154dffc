/*
 * Binds a product detail list of GoodsInfoBean rows to three row layouts chosen by each bean's
 * view type: 2 gives the header, 1 gives one detail image loaded by Glide, and 0 gives an empty
 * row. The constructor's type decides which header widgets show. A type of 3 turns on the
 * blue-diamond rebate and deduction labels, and 2 swaps the bean's money for the fixed
 * permutationPrice and hides the red-diamond and collect areas. The header bind stores the collect
 * views in fields so updateCollectStatus can change them later, and keeps the first bound Banner
 * so the carousel is set up once.
 */
package com.xj.xyhe.view.adapter.mall;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.view.widget.banner.BannerLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class MallGoodsDetailsAdapter extends RViewAdapter<GoodsInfoBean> {

    /**
     * Price text shown in the header amount in place of the bean's money, used only when type is
     * 2.
     */
    private  String permutationPrice;
    /**
     * Carousel captured from the first header bind; once it is non-null, later binds skip
     * initBanner, so the images are set up a single time.
     */
    private Banner banner;
    /**
     * Collect icon and label from the most recent header bind, kept so updateCollectStatus can
     * refresh them without rebinding the list.
     */
    private ImageView ivCollection;
    private TextView tvCollectionStatus;

    /**
     * Header mode from the constructor: 3 shows the rebate and deduction labels, 2 shows
     * permutationPrice and hides the red-diamond and collect areas, and other values show the
     * plain price layout.
     */
    private int type;

    /**
     * Registers the three row styles; the base adapter picks a style per row through each style's
     * isItemView, which here tests getViewType for 2, 1 and 0.
     */
    public MallGoodsDetailsAdapter(List<GoodsInfoBean> data,int type,String permutationPrice) {
        super(data);
        this.type=type;
        this.permutationPrice =permutationPrice;
        addItemStyles(new HeadViewHolder());
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    /**
     * Receives taps on the header collect area; while it is null, taps do nothing.
     */
    private OnGoodsListener onGoodsListener;

    public void setOnGoodsListener(OnGoodsListener onGoodsListener) {
        this.onGoodsListener = onGoodsListener;
    }

    public interface OnGoodsListener {
        void onCollectClick();
    }

    /**
     * Placeholder row for view type 0 that binds nothing and has clicks turned off.
     */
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
            Banner banner = holder.getView(R.id.banner);
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            TextView tvBiNum = holder.getView(R.id.tvBiNum);
            BoldTextView btTitle = holder.getView(R.id.btTitle);
            TextView tvBlueDK = holder.getView(R.id.tvBlueDK);
            TextView tvBlackBlue = holder.getView(R.id.tvBlackBlue);
            TextView tvMemberBlueDK = holder.getView(R.id.tvMemberBlueDK);
            TextView btNum = holder.getView(R.id.btNum);
            ImageView ivGoodsLc = holder.getView(R.id.ivGoodsLc);// 零存零购金额
            TextView tvZhDes = holder.getView(R.id.tvZhDes);// 组合商品描述
            LinearLayout llBi =  holder.getView(R.id.llBi);// X个红钻

            if (type != 3){// 非零存零购
                ivGoodsLc.setVisibility(View.GONE);
                tvBlackBlue.setVisibility(View.GONE);
                tvBlueDK.setVisibility(View.GONE);
                tvMemberBlueDK.setVisibility(View.GONE);
            }else {// 零存零购
               ivGoodsLc.setVisibility(View.VISIBLE);

               // Rounds the money string half-up to a whole number of rebate diamonds, e.g. "12.5"
               // gives 13 and "0.4" gives 0, which hides the rebate label.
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
                    // Only the first deduction entry is shown; a null or empty list hides both
                    // deduction labels, just as a missing info bean does.
                    if (bean.getBlueDiamondInfoBean().getShopCanUseBlueDiamondVos() != null
                            && bean.getBlueDiamondInfoBean().getShopCanUseBlueDiamondVos().size()>0){

                        BlueDiamondInfoBean.ShopCanUseBlueDiamondVosDTO shopCanUseBlueDiamondVos = bean.getBlueDiamondInfoBean().getShopCanUseBlueDiamondVos().get(0);

                        tvBlueDK.setVisibility(View.VISIBLE);
                        tvMemberBlueDK.setVisibility(View.VISIBLE);
                        tvBlueDK.setText("蓝钻可抵 "+tvBlueDK.getContext().getString(R.string.bi)+shopCanUseBlueDiamondVos.getNonMemberNum());
                        tvMemberBlueDK.setText("会员可抵 "+tvBlueDK.getContext().getString(R.string.bi)+shopCanUseBlueDiamondVos.getMemberNum());
                    }else {
                        tvBlueDK.setVisibility(View.GONE);
                        tvMemberBlueDK.setVisibility(View.GONE);
                    }
                }
            }
            // Overwritten on every header bind so that updateCollectStatus targets the views now
            // on screen.
            ivCollection = holder.getView(R.id.ivCollection);
            LinearLayout llCollection = holder.getView(R.id.llCollection);
            tvCollectionStatus = holder.getView(R.id.tvCollectionStatus);
            if (type == 2){// 组合零售价
                btAmount.setText(permutationPrice);
                tvZhDes.setVisibility(View.VISIBLE);
                llBi.setVisibility(View.GONE);
                llCollection.setVisibility(View.GONE);
            }else {
                btAmount.setText(bean.getMoney());
                tvZhDes.setVisibility(View.GONE);
                llBi.setVisibility(View.VISIBLE);
                llCollection.setVisibility(View.VISIBLE);
            }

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
            // The Banner is captured only on the first bind, so rebinding the header neither
            // reloads nor restarts the carousel.
            if (MallGoodsDetailsAdapter.this.banner==null){
                MallGoodsDetailsAdapter.this.banner =banner;
                initBanner(bean);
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
     * Splits the comma-separated image string into slide URLs, e.g. "a.jpg,b.jpg" gives two
     * slides, and autoplays every 3000 ms. A null or empty string returns before any setup, and
     * because the banner field is already set, later binds do not retry.
     */
    private void initBanner(GoodsInfoBean bean) {
        if (TextUtils.isEmpty(bean.getImgs()))
            return;
        List<String> urls = Arrays.asList(bean.getImgs().split(","));
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerLoader());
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
     * Detail row for view type 1: loads getDetailsUrl into the image with Glide, caching both the
     * original and the transformed data on disk.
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
        // Does nothing until a header has been bound, since the views are captured only in
        // convert; 1 shows the collected state and anything else the uncollected one.
        if (ivCollection==null || tvCollectionStatus == null)
            return;
        ivCollection.setImageResource(isCollect == 1?R.mipmap.icon_zan:R.mipmap.icon_zan_un);
        tvCollectionStatus.setText(isCollect == 1?"已收藏":"收藏");
    }
    /**
     * Parses with Double.parseDouble, so a null string throws NullPointerException and non-numeric
     * text throws NumberFormatException. It then rounds half-up at scale 0, e.g. 2.5 gives 3 and
     * -2.5 gives -3, and the int cast caps values beyond the int range.
     */
    private int toNum(String png){
        double v = Double.parseDouble(png);
        BigDecimal bigDecimal0 = new BigDecimal(v);
        BigDecimal big = bigDecimal0.setScale(0, BigDecimal.ROUND_HALF_UP);
        return (int) big.doubleValue();
    }
}
