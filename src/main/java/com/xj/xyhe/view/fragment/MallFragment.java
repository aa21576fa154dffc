/*
 * Builds the mall tab screen: a banner carousel, a group of promo images sized from the screen
 * width, a collapsing header whose top bar fades from transparent to white, and a ViewPager of
 * ItemMallFragment pages under a MagicIndicator tab strip. Three presenters, held by one
 * MultiplePresenter, fetch goods types, banner data and user info, and their results come back
 * through getGoodsTypeList, getMallBanner and getUserInfo. initView sets up the views and
 * registers with EventBus, and onDestroyView undoes that registration. initData adds two fixed
 * tabs before it requests data, so server goods types are appended after them. Login events either
 * fetch user info again or reset the label.
 */
package com.xj.xyhe.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.BaseMVPFragment;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.jxccp.ui.view.JXInitActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MallBannerBean;
import com.xj.xyhe.model.entity.MallGoodsTypeBean;
import com.xj.xyhe.model.entity.UserInfoBean;
import com.xj.xyhe.model.mall.GoodsTypeContract;
import com.xj.xyhe.model.mall.MallBannerContract;
import com.xj.xyhe.model.me.UserInfoContract;
import com.xj.xyhe.presenter.mall.GoodsTypePresenter;
import com.xj.xyhe.presenter.mall.MallBannerPresenter;
import com.xj.xyhe.presenter.me.UserInfoPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.mall.GoodsClassifyActivity;
import com.xj.xyhe.view.activity.mall.SearchActivity;
import com.xj.xyhe.view.activity.mall.WebViewActivity;
import com.xj.xyhe.view.activity.me.ShoppingCartActivity;
import com.xj.xyhe.view.adapter.FragmentAdapter;
import com.xj.xyhe.view.fragment.mall.ItemMallFragment;
import com.xj.xyhe.view.img.HomeBannerLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the three view contracts so each presenter reports back to this fragment; onFail
 * shows the failure message as a toast.
 */
public class MallFragment extends BaseMVPFragment<MultiplePresenter> implements
        GoodsTypeContract.IGoodsTypeView, MallBannerContract.IMallBannerView, UserInfoContract.IUserInfoView {

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivMall01)
    ImageView ivMall01;
    @BindView(R.id.ivMall02)
    ImageView ivMall02;
    @BindView(R.id.ivMall03)
    ImageView ivMall03;
    @BindView(R.id.ivMall04)
    ImageView ivMall04;
    @BindView(R.id.btHzNum)
    BoldTextView btHzNum;
    @BindView(R.id.ivKefu)
    ImageView ivKefu;
    @BindView(R.id.ivBack01)
    ImageView ivBack;
    /**
     * Tab entries: two fixed local entries from addTitles come first, then the server goods types,
     * so index i here matches page i in fragments.
     */
    private List<MallGoodsTypeBean> titles = new ArrayList<>();
    private GoodsTypePresenter goodsTypePresenter;
    /**
     * ViewPager pages, kept in the same order as titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Screen width in pixels, set in initView and used later to size the tab titles.
     */
    private int screenWidth = 0;
    private MallBannerPresenter mallBannerPresenter;
    /**
     * Last banner response; the banner click listener reads hrefs from it by position, so it has
     * to match the images in imgs.
     */
    private MallBannerBean mallBannerBean;

    /**
     * The same list object is handed to the banner, and getMallBanner refills it in place.
     */
    private List<String> imgs = new ArrayList<>();
    private UserInfoPresenter userInfoPresenter;
    private UserInfoBean userInfoBean;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static MallFragment newInstance() {
        Bundle args = new Bundle();
        MallFragment fragment = new MallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initView(View view) {
        // Padding by the status bar height keeps the top bar and the content below the status bar;
        // mContext must be a BaseActivity or this cast throws.
        llTop.setPadding(0, ((BaseActivity) mContext).getStatusBarHeight(), 0, 0);
        llContent.setPadding(0, ((BaseActivity) mContext).getStatusBarHeight(), 0, 0);
        // Paired with the unregister in onDestroyView, so refreshData only runs while this view
        // exists.
        EventBus.getDefault().register(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        initBanner();
        initAppBar();
        initImgSize();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fixed tabs must exist before the request, because getGoodsTypeList appends server
        // types after them and initFragment only creates pages for indices above 1.
        addTitles();
        request();
        requestUserInfo();
    }

    /**
     * Does nothing when no login is stored; the result arrives in getUserInfo.
     */
    public void requestUserInfo() {
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo != null) {
            userInfoPresenter.getUserInfo(loginInfo.getId());
        }
    }

    /**
     * 设置渐变
     */
    private void initAppBar() {
        // i is the vertical offset: 0 when fully expanded and negative as the header scrolls up.
        // Expanded uses the light icon set on a transparent bar, and past 350 px the dark icon set
        // is used on an opaque bar.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (i == 0) {
                llTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
                ivKefu.setImageResource(R.mipmap.icon_mall_kefu);
                tvSearch.setBackgroundResource(R.drawable.r45_12ffffff_bg);
                tvSearch.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_80ffffff));
                setDrawable(R.mipmap.icon_mall_search, tvSearch);
                ivBack.setImageResource(R.mipmap.icon_white_back);
            } else if (Math.abs(i) > 0 && Math.abs(i) <= 350) {
                // Alpha scales linearly over the first 350 px: an offset of -175 gives 175 / 350 *
                // 255 = 127.5, truncated to 127. Icons are not switched in this range, so they
                // keep the style of whichever end state was last reached.
                int alpha = (int) (Math.abs(i) / 350f * 255);
                llTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            } else {
                // Past 350 px the bar is opaque white, and the search field gets the gray
                // background and the dark search icon.
                llTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
                ivKefu.setImageResource(R.mipmap.icon_gray_kefu);
                tvSearch.setBackgroundResource(R.drawable.r24_gray_bg);
                tvSearch.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_8a8a8a));
                tvSearch.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_8a8a8a));
                setDrawable(R.mipmap.icon_search, tvSearch);
                ivBack.setImageResource(R.mipmap.icon_back);
            }
        });
        // Loads the header background image once, when the fragment is set up.
        Glide.with(ivBg).load(R.mipmap.mall_bg).into(ivBg);
    }

    private void initImgSize() {
        // Two images share a row with 34 dp of margin in total, so each gets half of what is left:
        // on a 1080 px screen with dip2px(34) = 102, (1080 - 102) / 2 = 489.
        int width = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(34)) / 2;
        int width2 = getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(24);
        ConstraintLayout.LayoutParams params01 = (ConstraintLayout.LayoutParams) ivMall01.getLayoutParams();
        // Height is a fixed ratio of that half width: 489 * 0.57142857 ≈ 279.
        params01.height = (int) (width * 0.57142857f);
        ivMall01.setLayoutParams(params01);
        ConstraintLayout.LayoutParams params02 = (ConstraintLayout.LayoutParams) ivMall02.getLayoutParams();
        // ivMall02 and ivMall03 get the same height: 489 * 0.2647059 ≈ 129.
        int h = (int) (width * 0.2647059f);
        params02.height = h;
        ivMall02.setLayoutParams(params02);
        ConstraintLayout.LayoutParams params03 = (ConstraintLayout.LayoutParams) ivMall03.getLayoutParams();
        params03.height = h;
        ivMall03.setLayoutParams(params03);
        // ivMall04 spans the width minus 24 dp: with dip2px(24) = 72, (1080 - 72) * 0.1971831 ≈
        // 198. Its parent is a LinearLayout, so it uses a different params type from the three
        // above.
        LinearLayout.LayoutParams params04 = (LinearLayout.LayoutParams) ivMall04.getLayoutParams();
        params04.height = (int) (width2 * 0.19718310f);
        ivMall04.setLayoutParams(params04);
    }

    /**
     * Draws the image at its intrinsic size to the left of the text and clears the other three
     * sides.
     */
    private void setDrawable(int drawable, TextView textView) {
        Drawable left = getResources().getDrawable(drawable);//获取drawable左边图片
        int minimumWidth = left.getIntrinsicWidth();//获取宽
        int minimumHeight = left.getIntrinsicHeight();//取高
        left.setBounds(0, 0, minimumWidth, minimumHeight);//此处如果不设置，显示不了
        textView.setCompoundDrawables(left, null, null, null);
    }

    /**
     * Both results come back through the view callbacks getGoodsTypeList and getMallBanner.
     */
    private void request() {
        goodsTypePresenter.getGoodsTypeList();
        mallBannerPresenter.getMallBanner("");
    }

    /**
     * These two pages use the ids "-1" and "-2" rather than the empty ids of their titles. They
     * must stay at indices 0 and 1, because initFragment skips those indices.
     */
    private void addTitles() {
        titles.add(new MallGoodsTypeBean("全部", ""));
        titles.add(new MallGoodsTypeBean("推荐", ""));
        fragments.add(ItemMallFragment.newInstance("-1"));
        fragments.add(ItemMallFragment.newInstance("-2"));
    }

    /**
     * Creates pages only for titles after the two fixed ones, which keeps fragments aligned with
     * titles by index. The offscreen limit equals the tab count, so each page stays loaded once it
     * has been created.
     */
    private void initFragment() {
        for (int i = 0; i < titles.size(); i++) {
            if (i > 1)
                fragments.add(ItemMallFragment.newInstance(titles.get(i).getId()));
        }
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index).getName());
                simplePagerTitleView.setTextSize(14);
                // Names longer than two characters get a fifth of the screen width, others an
                // eighth: on a 1080 px screen a two-character name gets 135 px and a
                // four-character name 216 px.
                int width = titles.get(index).getName().length() > 2 ? screenWidth / 5 : screenWidth / 8;
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setWidth(width);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_fc442b));
                // Tapping a title switches the page; ViewPagerHelper.bind below keeps the
                // indicator in step when the user swipes instead.
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(mContext, R.color.color_fc442b));
                linePagerIndicator.setRoundRadius(12.0f);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // The presenter fields are assigned here as they are added; request() and requestUserInfo
        // dereference them, so they depend on this having run.
        MultiplePresenter presenter = new MultiplePresenter(this);
        presenter.addPresenter(goodsTypePresenter = new GoodsTypePresenter());
        presenter.addPresenter(mallBannerPresenter = new MallBannerPresenter());
        presenter.addPresenter(userInfoPresenter = new UserInfoPresenter());
        return presenter;
    }

    @Override
    public void getGoodsTypeList(List<MallGoodsTypeBean> typeBeans) {
        // A null or empty list leaves only the two fixed tabs and skips initFragment, so no
        // adapter is set on the ViewPager.
        if (typeBeans != null) {
            if (typeBeans.size() > 0) {
                titles.addAll(typeBeans);
                initFragment();
            }
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Shopping cart and customer service need a stored login and open the login screen otherwise;
     * back finishes the host activity.
     */
    @OnClick({R.id.llClassify, R.id.tvSearch, R.id.ivShoppingCart, R.id.llKefu, R.id.ivBack01})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack01:
                ((Activity) mContext).finish();
                break;
            case R.id.ivShoppingCart:
                if (LoginInfoManager.getInstance().getLoginInfo() != null) {
                    ShoppingCartActivity.start(mContext);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.llClassify:
                GoodsClassifyActivity.start(mContext);
                break;
            case R.id.llKefu:
                if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                    LoginActivity.start(mContext);
                    return;
                }
                Intent intent = new Intent(mContext, JXInitActivity.class);
                // FLAG_ACTIVITY_SINGLE_TOP reuses JXInitActivity if it is already at the top of
                // the task instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
                break;
            case R.id.tvSearch:
                SearchActivity.start(mContext);
                break;
        }
    }

    @Override
    public void getMallBanner(MallBannerBean mallBannerBean) {
        // The field is stored even when the response is null; the method then returns without
        // touching the banner, so the old images stay on screen.
        this.mallBannerBean = mallBannerBean;
        if (mallBannerBean == null)
            return;
        // The list is rebuilt in place so the banner keeps the same list; a null or empty
        // shuffling list leaves imgs empty before the banner restarts.
        imgs.clear();
        if (this.mallBannerBean.getShufflingList() != null && this.mallBannerBean.getShufflingList().size() > 0) {
            for (int i = 0; i < this.mallBannerBean.getShufflingList().size(); i++) {
                imgs.add(this.mallBannerBean.getShufflingList().get(i).getImg());
            }
        }
        banner.setImages(imgs);
        banner.start();
    }

    private void initBanner() {
        // The banner spans the screen minus 20 dp: with dip2px(20) = 60 on a 1080 px screen, (1080
        // - 60) * 0.33913043 ≈ 345 px high.
        int width = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(20));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        params.height = (int) (width * 0.33913043f);
        banner.setLayoutParams(params);
        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new HomeBannerLoader());
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.Default);
        //轮播间隔时间设置
        banner.setDelayTime(5000);
        //设置是否为自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // imgs is still empty at this point; getMallBanner sets the images later and restarts the
        // banner.
        banner.setImages(imgs);
        //设置点击事件
        banner.setOnBannerListener(position -> {
            // position indexes the shuffling list, which matches imgs because both are built in
            // the same order; an empty href means the slide has no link.
            if (TextUtils.isEmpty(mallBannerBean.getShufflingList().get(position).getHrefUrl()))
                return;
            WebViewActivity.start(mContext, mallBannerBean.getShufflingList().get(position).getHrefUrl());
        });
        banner.start();
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // The label shows getFuNum after a fixed prefix; a null result keeps the previous text.
        this.userInfoBean = userInfoBean;
        if (userInfoBean != null) {
            btHzNum.setText("红钻：" + this.userInfoBean.getFuNum());
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops refreshData from writing to btHzNum
        // after the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(LoginRefreshEvent refreshEvent) {
        // Type 1 fetches user info again; any other type drops the cached user and resets the
        // label to zero on the main thread.
        if (refreshEvent.getType() == 1) {
            requestUserInfo();
        } else {
            btHzNum.setText("红钻：0");
            userInfoBean = null;
        }
    }
}
