/*
 * Runs the app's home screen: it sizes its views from the screen metrics, fills a paged box
 * carousel with a matching horizontal banner strip, and shows a purchase marquee, a coupon entry,
 * a new-user entry and a flash-sale strip. Five presenters, bundled in one MultiplePresenter, load
 * the data, and their results come back through the view-contract callbacks below. For logged-in
 * users the box list is loaded in two steps: new-user boxes first, then the general list, with the
 * new-user boxes placed at the front. The pager page, the selected banner item and
 * homeBlindBoxBean are kept on one shared index, and the open and pay flows read that box. Two
 * RxJava countdowns, one to the end of the day and one to the end of the flash-sale slot, are
 * stopped in onPause and started again on every resume after the first.
 */
package com.xj.xyhe.view.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.model.event.MainEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.BaseMVPFragment;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.jxccp.ui.view.JXInitActivity;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.manager.AliLogManager;
import com.xj.xyhe.manager.AudioPlayerManager;
import com.xj.xyhe.model.box.BoxMarqueeContract;
import com.xj.xyhe.model.box.SecondsKillContract;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;
import com.xj.xyhe.model.entity.BoxBuyRecordBean;
import com.xj.xyhe.model.entity.CouponInfoBean;
import com.xj.xyhe.model.entity.HomeBlindBoxBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.NewUserBean;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.model.entity.SecondsKillDetailsBean;
import com.xj.xyhe.model.entity.SecondsKillTimeBean;
import com.xj.xyhe.model.home.HomeContract;
import com.xj.xyhe.model.me.MeCouponContract;
import com.xj.xyhe.model.me.NewUserContract;
import com.xj.xyhe.presenter.box.BoxMarqueePresenter;
import com.xj.xyhe.presenter.box.SecondsKillPresenter;
import com.xj.xyhe.presenter.home.HomePresenter;
import com.xj.xyhe.presenter.me.MeCouponPresenter;
import com.xj.xyhe.presenter.me.NewUserPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.box.BoxSubmitOrderActivity;
import com.xj.xyhe.view.activity.box.CouponBoxListActivity;
import com.xj.xyhe.view.activity.box.NewHandleActivity;
import com.xj.xyhe.view.activity.mall.WebViewActivity;
import com.xj.xyhe.view.activity.me.AgreementActivity;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;
import com.xj.xyhe.view.activity.zero.ZeroBuyActivity;
import com.xj.xyhe.view.adapter.BannerFragmentAdapter;
import com.xj.xyhe.view.adapter.MarqueeAdapter;
import com.xj.xyhe.view.adapter.home.HomeBannerListAdapter;
import com.xj.xyhe.view.adapter.home.HomeCouponAdapter;
import com.xj.xyhe.view.adapter.home.HomeMsAdapter;
import com.xj.xyhe.view.fragment.box.ItemHomeBoxFragment;
import com.xj.xyhe.view.widget.RvMarqueeView;
import com.xj.xyhe.view.widget.TiltedTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five view contracts so that every presenter built in createPresenter can deliver its
 * results to this one fragment.
 */
public class HomeFragment extends BaseMVPFragment<MultiplePresenter> implements HomeContract.IHomeView,
        NewUserContract.INewUserView, BoxMarqueeContract.IBoxMarqueeView, MeCouponContract.IMeCouponView, SecondsKillContract.ISecondsKillView {
    @BindView(R.id.reCoupon)
    RelativeLayout reCoupon;
    @BindView(R.id.rvListBanner)
    RecyclerView rvListBanner;
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;
    @BindView(R.id.btAmount)
    TiltedTextView btAmount;
    @BindView(R.id.btnOpen)
    ImageView btnOpen;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivMusic)
    ImageView ivMusic;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rvMarquee)
    RvMarqueeView rvMarquee;
    @BindView(R.id.ivTip)
    ImageView ivTip;
    @BindView(R.id.tvCouponNum)
    TextView tvCouponNum;
    @BindView(R.id.tvCangkuLabel)
    TextView tvCangkuLabel;
    @BindView(R.id.tvMsTime01)
    TextView tvMsTime01;
    @BindView(R.id.tvMsTime02)
    TextView tvMsTime02;
    @BindView(R.id.rvMsBox)
    RecyclerView rvMsBox;
    @BindView(R.id.llMsTime)
    LinearLayout llMsTime;
    @BindView(R.id.llVip)
    LinearLayout llVip;
    @BindView(R.id.reMsTime)
    RelativeLayout reMsTime;
    @BindView(R.id.tvLjkt)
    TextView tvLjkt;
    @BindView(R.id.llMsBox)
    LinearLayout llMsBox;

    private HomePresenter homePresenter;
    private BannerFragmentAdapter bannerFragmentAdapter;
    /**
     * Boxes backing the pager fragments. Index i here, in bannerListDatas and in fragments all
     * refer to the same box, with any new-user boxes first.
     */
    private List<HomeBlindBoxBean> bannerDatas = new ArrayList<>();
    private FragmentManager fragmentManager;
    private List<ItemHomeBoxFragment> fragments = new ArrayList<>();
    /**
     * Data for the horizontal banner strip. The selection handlers leave exactly one item with its
     * select flag set.
     */
    private List<HomeBlindBoxBean> bannerListDatas = new ArrayList<>();
    /**
     * Box currently shown, set only by setMoney. It is null until the first list arrives, so the
     * open and try buttons do nothing before then.
     */
    private HomeBlindBoxBean homeBlindBoxBean;
    private ItemHomeBoxFragment itemHomeBoxFragment;
    private HomeBannerListAdapter bannerListAdapter;
    private int currentTotalPosition;
    /**
     * Pixel width handed to each ItemHomeBoxFragment. It stays 0 unless initParams has run.
     */
    private int editWidth;
    private AudioPlayerManager audioPlayerManager;
    /**
     * Flipped by the music button. onResume, onPause and setActionStatus only touch the player
     * while this is true.
     */
    private boolean isMusic = false;//是否播放音乐
    private NewUserPresenter newUserPresenter;
    private NewUserBean newUserBean;
    private LoginInfoBean loginInfoBean;
    /**
     * When true, a login refresh reloads only the box list instead of all five requests. Only
     * showNewUserDialog sets it.
     */
    private boolean isDialogShow = false;
    /**
     * Set by setActionStatus. onResume resumes the marquee only while this is true.
     */
    private boolean isActionStatus = true;
    private BoxMarqueePresenter boxMarqueePresenter;
    private MarqueeAdapter marqueeAdapter;
    private List<BoxBuyRecordBean> marqueeData = new ArrayList<>();
    /**
     * True until the first onResume ends. This keeps that first resume from repeating the requests
     * initData has just made.
     */
    private boolean isFrist = true;
    private MeCouponPresenter meCouponPresenter;
    /**
     * Latest coupon list. It stays null until the first callback, and the coupon button ignores
     * taps while it is null.
     */
    private List<CouponInfoBean> meCoupons;
    /**
     * New-user boxes flagged with setNewBox(true). getBlindBoxList puts them in front of the
     * general list.
     */
    private List<HomeBlindBoxBean> newUserBeans;
    private RelativeLayout.LayoutParams params;
    /**
     * End-of-day countdown. It is disposed before each restart so that only one runs at a time.
     */
    private Disposable countdownDisposable;
    /**
     * Built on the first tap and shown again on later taps.
     */
    private CustomDialog couponDialog;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Pager layout params captured in initParams. Their height is passed to every item fragment,
     * or 0 if they were never captured.
     */
    private RelativeLayout.LayoutParams viewPagerParams;
    /**
     * Flash-sale countdown. onPause sets it to null, and onResume reads null as "no running
     * countdown" and asks for the slot list again.
     */
    private Disposable msCountdownDisposable;
    private SecondsKillPresenter secondsKillPresenter;
    /**
     * First slot whose status is "started" in the latest slot list. Its end time drives
     * msCountdown.
     */
    private SecondsKillTimeBean secondsKillTimeBean;
    /**
     * True while the new-user box request is pending, so that onFail can fall back to the general
     * list.
     */
    private boolean isNewUserBoxLoading = false;

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        // Arguments bundle is empty; the fragment reads all its data from its presenters.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView. The two calls must stay paired, or
        // loginRefresh events reach a destroyed view.
        EventBus.getDefault().register(this);
        initParams();
        tvLjkt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvLjkt.getPaint().setAntiAlias(true);//抗锯齿
        // The adapter keeps marqueeData itself. getBoxBuyRecordList therefore refills that same
        // list in place and never replaces it.
        marqueeAdapter = new MarqueeAdapter(marqueeData);
        rvMarquee.setAdapter(marqueeAdapter);
        rvMsBox.setLayoutManager(new LinearLayoutManager(mContext));
        initAudio();
        // Counts a home page show for logging.
        AliLog.setHomePageShowNum();
    }

    private void initAudio() {
        // Sets a looping track but starts it only when isMusic is true. isMusic begins false, so
        // playback waits for the music button.
        audioPlayerManager = AudioPlayerManager.getInstance();
        audioPlayerManager.setUri("https://media.example/upload/music/10097.mp3");
        audioPlayerManager.setLoopPlayer(true);
        if (isMusic) {
            ivMusic.setImageResource(R.mipmap.music);
            audioPlayerManager.startPlayer();
        }
    }

    private void initParams() {
        // Usable height is the screen height minus 50dp plus the status bar. For example, a 2340px
        // screen where 50dp is 150px and the status bar is 72px gives 2262.
        int height = getResources().getDisplayMetrics().heightPixels - DensityUtils.dip2px(50) + ((BaseActivity) mContext).getStatusBarHeight();
        int mWidth = getResources().getDisplayMetrics().widthPixels;
        int mHeight = getResources().getDisplayMetrics().heightPixels;
        // On a 1080px-wide screen, wScale is 0.96 and topExcess is (int) 2335.68 = 2335. With a
        // height of 2340, realH is -5.
        float wScale = mWidth / 1125f;
        int topExcess = (int) (2433 * wScale);
        int bottomExcess = mHeight;
        int realH = topExcess - bottomExcess;

        // Continuing the example: realH / 2 is integer division, giving -2, so the result is
        // (int)(1161.6 + 2) = 1163, minus the pager's top padding.
        int viewPagerMaxHeight = (int) (1210 * wScale - realH / 2) - viewPager.getPaddingTop();
        editWidth = (int) (902 * wScale);//banner所对应的编辑框宽度（px）
        params = (RelativeLayout.LayoutParams) rvListBanner.getLayoutParams();
        // Banner strip gets 20% of the usable height minus 15dp. With 2262 and 15dp = 45px, that
        // is 452 - 45 = 407, and initData passes this height to the banner adapter.
        params.height = (int) (height * 0.2f) - DensityUtils.dip2px(15);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBottom.getLayoutParams();
        // Bottom bar gets 18% of the usable height minus 15dp. The open button below gets the same
        // share minus 85dp, so it is 70dp shorter than the bar.
        layoutParams.height = (int) (height * 0.18f) - DensityUtils.dip2px(15);
        RelativeLayout.LayoutParams btnOpenParam = (RelativeLayout.LayoutParams) btnOpen.getLayoutParams();
        btnOpenParam.height = (int) (height * 0.18f - DensityUtils.dip2px(85));

        Glide.with(ivBg).load(R.mipmap.box_home_bg).centerCrop().into(ivBg);
        //秒杀代码
        RelativeLayout.LayoutParams reMsTimeParam = (RelativeLayout.LayoutParams) reMsTime.getLayoutParams();
        // Flash-sale header is the screen width minus 80dp wide, with its height kept at the
        // 245/944 ratio. A width of 1080 with 80dp = 240px gives 840 by 218.
        reMsTimeParam.width = mWidth - DensityUtils.dip2px(80);
        reMsTimeParam.height = (int) (reMsTimeParam.width / 944f * 245);
        reMsTime.setLayoutParams(reMsTimeParam);
        RelativeLayout.LayoutParams llMsTimeParam = (RelativeLayout.LayoutParams) llMsTime.getLayoutParams();
        // Countdown box is scaled from the header width. For 840 this gives width 413, height 64,
        // top margin 101 and left margin 373.
        llMsTimeParam.width = (int) (reMsTimeParam.width / 944f * 465);
        llMsTimeParam.height = (int) (reMsTimeParam.width / 944f * 73);
        llMsTimeParam.topMargin = (int) (reMsTimeParam.width / 944f * 114);
        llMsTimeParam.leftMargin = (int) (reMsTimeParam.width / 944f * 420);
        llMsTime.setLayoutParams(llMsTimeParam);
        RelativeLayout.LayoutParams llMsBoxParam = (RelativeLayout.LayoutParams) llMsBox.getLayoutParams();
        // Side box is 60dp wide, with its height at the 453/161 ratio. At 180px wide that is (int)
        // 506.4 = 506.
        llMsBoxParam.width = DensityUtils.dip2px(60);
        llMsBoxParam.height = (int) (llMsBoxParam.width / 161f * 453);
        llMsBox.setLayoutParams(llMsBoxParam);
        LinearLayout.LayoutParams tvMsTime02Param = (LinearLayout.LayoutParams) tvMsTime02.getLayoutParams();
        // Second time label is pushed down by 105/161 of the side box width, which is 117px for a
        // 180px box.
        tvMsTime02Param.topMargin = (int) (llMsBoxParam.width / 161f * 105);
        tvMsTime02.setLayoutParams(tvMsTime02Param);
        viewPagerParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // Pager sits 100dp plus 60% of the header height from the top. With 100dp = 300px and a
        // header of 218 this is (int) 430.8 = 430.
        viewPagerParams.topMargin = (int) (DensityUtils.dip2px(100) + reMsTimeParam.height * 0.6f);
        // Pager height is viewPagerMaxHeight less 120dp, for example 1163 - 360 = 803 before
        // padding. The same value sizes every item fragment.
        viewPagerParams.height = viewPagerMaxHeight - DensityUtils.dip2px(120);
        viewPager.setLayoutParams(viewPagerParams);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvListBanner.setLayoutManager(linearLayoutManager);
        // Falls back to -1 when initParams never captured the strip's params.
        bannerListAdapter = new HomeBannerListAdapter(mContext, bannerListDatas, params == null ? -1 : params.height);
        rvListBanner.setAdapter(bannerListAdapter);
        // With no item animator, the full refresh on every selection change redraws without change
        // animations.
        rvListBanner.setItemAnimator(null);
        // Must follow adapter creation, because it attaches a listener to bannerListAdapter.
        initListener();

        // First load. It needs the presenters that createPresenter assigned.
        getBlindBokData();
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping keeps the price, the banner strip position, the selected box and the
                // select flags on the same index.
                setMoney(i);
                // Rounds currentTotalPosition down to a multiple of the fragment count and adds
                // the page. With 5 fragments and a value of 12, this scrolls to 10 + i.
                rvListBanner.smoothScrollToPosition((currentTotalPosition / fragments.size()) * fragments.size() + i);
                itemHomeBoxFragment = fragments.get(i);
                for (int j = 0; j < bannerListDatas.size(); j++) {
                    bannerListDatas.get(j).setSelect(j == i);
                }
                bannerListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        bannerListAdapter.setItemListener(new ItemListener<HomeBlindBoxBean>() {
            @Override
            public void onItemClick(View view, HomeBlindBoxBean data, int position) {
                rvListBanner.smoothScrollToPosition(position);
                viewPager.setCurrentItem(position);
                itemHomeBoxFragment = fragments.get(position);
                setMoney(position);
                for (int i = 0; i < bannerListDatas.size(); i++) {
                    bannerListDatas.get(i).setSelect(i == position);
                }
                bannerListAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, HomeBlindBoxBean data, int position) {
                return false;
            }
        });
    }

    /**
     * Entries that need a session send guests to LoginActivity and return without doing anything
     * else.
     */
    @OnClick({R.id.btSelectGz, R.id.ivWFSH, R.id.btnOpen, R.id.ivCangku, R.id.ivKefu, R.id.ivZeroBuy, R.id.ivNewHandleTry,
            R.id.ivMusic, R.id.ivTip, R.id.llVip, R.id.reMsTime, R.id.reCoupon, R.id.llMsBox})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivWFSH:
                WebViewActivity.start(mContext, "http://h5.example/h5/#/pages/login/gl");
                break;
            case R.id.btSelectGz:
                AgreementActivity.start(mContext, 5);
                break;
            case R.id.ivCangku:
                if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                    LoginActivity.start(mContext);
                    return;
                }
                WarehouseManagerActivity.start(mContext, 0);
                break;
            case R.id.ivKefu:
                if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                    LoginActivity.start(mContext);
                    return;
                }

                intent = new Intent(mContext, JXInitActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
                break;
            case R.id.btnOpen:
                if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                    LoginActivity.start(mContext);
                    return;
                }
                // Opening needs a selected box, so before the first list loads the tap does
                // nothing.
                if (homeBlindBoxBean == null) {
                    return;
                }
                showSurePayDialog();
                AliLog.setHomePageLjOpenBoxClick();
                break;
            case R.id.ivZeroBuy:
                loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                    return;
                }
                ZeroBuyActivity.start(mContext);
                AliLog.setHomePageZeroBoxClick();
                break;
            case R.id.ivNewHandleTry:
                if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                    LoginActivity.start(mContext);
                    return;
                }
                if (homeBlindBoxBean == null) {
                    return;
                }
                NewHandleActivity.start(mContext, 2, homeBlindBoxBean.getId(), "");
                break;
            case R.id.ivTip:
                // newUserBean is set only when isNewUser reports a new user, so for other users
                // this entry ignores taps.
                if (newUserBean == null) {
                    return;
                }
                if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                    LoginActivity.start(mContext);
                    return;
                }
                ActionWebViewActivity.start(mContext, "https://h5.example/h5/#/pages/sale/newWelfare?boxid=" + newUserBean.getBoxId() + "&userId=" + LoginInfoManager.getInstance().getLoginInfo().getId() + "&t=" + System.currentTimeMillis());
                AliLog.setHomePageNewUserBoxClick();
                break;
            case R.id.ivMusic:
                // A playing track is paused. Otherwise it resumes if it was started before, or
                // starts fresh. isMusic records the choice so the lifecycle methods can restore
                // it.
                if (audioPlayerManager == null) return;
                if (audioPlayerManager.isPlaying()) {
                    isMusic = false;
                    ivMusic.setImageResource(R.mipmap.music_un);
                    audioPlayerManager.pausePlayer();
                } else {
                    isMusic = true;
                    ivMusic.setImageResource(R.mipmap.music);
                    if (audioPlayerManager.isStart()) {
                        audioPlayerManager.resumePlayer();
                    } else {
                        audioPlayerManager.startPlayer();
                    }
                }
                break;
            case R.id.llVip:
                loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
                if (loginInfoBean == null) {
                    LoginActivity.start(mContext);
                    return;
                }
                ActionWebViewActivity.start(mContext, "https://h5.example/h5/#pages/sale/vip1?userId=" + loginInfoBean.getId(), 1);
                break;
            case R.id.reMsTime:
            case R.id.llMsBox:
                // Both flash-sale views post the same MainEvent to the bus for whichever
                // subscriber handles it.
                EventBus.getDefault().post(new MainEvent(2));
                AliLog.setHomePageSelectMore();
                break;
            case R.id.reCoupon:
                // Ignored until the first coupon callback has set meCoupons.
                if (meCoupons == null) return;
                showCouponDialog();
                AliLog.setHomePageCouponClick();
                break;
        }
    }

    /**
     * Fires five independent requests whose results come back through the callbacks in any order.
     * The coupon and new-user requests are skipped for guests.
     */
    public void getBlindBokData() {
        requestBoxList();
        boxMarqueePresenter.getBoxBuyRecordList();
        getCouponList();
        requestNewUser();
        secondsKillPresenter.getSecondsKillTimeList();
    }

    /**
     * 获取首页的最新盲盒
     */
    private void requestBoxList() {
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        // Guests get the general list at once. Logged-in users get the new-user list first, and
        // its callback chains the general list. The flag lets onFail run that chain if the first
        // request fails.
        if (loginInfo == null) {
            homePresenter.getBlindBoxList(1, 10);
        } else {
            isNewUserBoxLoading = true;
            homePresenter.getHomeNewUserZxBoxList(loginInfo.getId());//获取新品的
        }

    }

    private void getCouponList() {
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        // Guests make no request, so meCoupons keeps its previous value.
        if (loginInfo != null) {
            meCouponPresenter.getMeCouponList(loginInfo.getId(), "init", 1, 50);
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // All five presenters are added to one MultiplePresenter and also kept in fields so that
        // this class can call each one directly.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        homePresenter = new HomePresenter();
        multiplePresenter.addPresenter(homePresenter);
        newUserPresenter = new NewUserPresenter();
        multiplePresenter.addPresenter(newUserPresenter);
        boxMarqueePresenter = new BoxMarqueePresenter();
        multiplePresenter.addPresenter(boxMarqueePresenter);
        meCouponPresenter = new MeCouponPresenter();
        multiplePresenter.addPresenter(meCouponPresenter);
        secondsKillPresenter = new SecondsKillPresenter();
        multiplePresenter.addPresenter(secondsKillPresenter);
        return multiplePresenter;
    }

    private void requestNewUser() {
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        // Guests make no request, so ivTip keeps its current visibility.
        if (loginInfo != null) {
            newUserPresenter.isNewUser(loginInfo.getId());
        }
    }

    @Override
    public void getBlindBoxList(List<HomeBlindBoxBean> datas) {
        // Null or empty results are dropped, so the current pager stays as it is.
        if (datas == null || datas.size() == 0) return;
        // Both lists are rebuilt from scratch, and then the new-user boxes are inserted at index
        // 0. With 2 new-user boxes and 10 general boxes, both lists hold 12, with the new-user
        // boxes at 0 and 1.
        bannerListDatas.clear();
        bannerDatas.clear();
        bannerDatas.addAll(datas);
        bannerListDatas.addAll(datas);

        if (newUserBeans != null && newUserBeans.size() > 0) {
            bannerDatas.addAll(0, newUserBeans);
            bannerListDatas.addAll(0, newUserBeans);
            // The day countdown runs only when new-user boxes are shown. Otherwise any running one
            // is stopped.
            countdown();
        } else {
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }

        // Marks the first item to match setMoney(0), which initFragment calls.
        bannerListDatas.get(0).setSelect(true);
        bannerListAdapter.notifyData();
        initFragment();
    }

    @Override
    public void getHomeNewUserZxBoxList(List<HomeBlindBoxBean> datas) {
        // Cleared before chaining, so that a failure of the general request does not start the
        // same chain again from onFail.
        isNewUserBoxLoading = false;
        this.newUserBeans = datas;
        // Flagging the boxes as new makes surePay send them through the new-user order path. A
        // null result leaves newUserBeans null, which getBlindBoxList treats as no new-user boxes.
        if (newUserBeans != null) {
            for (int i = 0; i < newUserBeans.size(); i++) {
                newUserBeans.get(i).setNewBox(true);
            }
        }
        homePresenter.getBlindBoxList(1, 10);
    }

    @Override
    public void onFail(int requestCode, String error) {
        hideProgressDialog();
        ToastUtils.showToast(error);
        if (isNewUserBoxLoading) {
            isNewUserBoxLoading = false;
            homePresenter.getBlindBoxList(1, 10);
        }
    }

    private void initFragment() {
        if (bannerDatas == null || bannerDatas.size() == 0) return;
        // Old child fragments are removed before new ones are built, so the new adapter does not
        // meet fragments from the last list.
        cleanFragment();
        for (int i = 0; i < bannerDatas.size(); i++) {
            // Builds one fragment per box, in bannerDatas order, so that pager index and data
            // index match.
            fragments.add(ItemHomeBoxFragment.newInstance(bannerDatas.get(i), editWidth, viewPagerParams == null ? 0 : viewPagerParams.height));
        }
        fragmentManager = getChildFragmentManager();
        bannerFragmentAdapter = new BannerFragmentAdapter(fragmentManager, fragments);
        viewPager.setAdapter(bannerFragmentAdapter);
        // A new adapter starts on page 0, so setMoney(0) brings the price and homeBlindBoxBean in
        // line with it.
        setMoney(0);
    }

    public void cleanFragment() {
        if (fragmentManager != null) {
            try {
                // Removes every old fragment in one transaction. commitAllowingStateLoss lets this
                // run after state has been saved, and executePendingTransactions applies the
                // removal at once rather than later.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fragments.clear();
    }

    private void setMoney(int index) {
        // index must be below bannerDatas.size(). Callers pass pager positions, which come from
        // fragments built one per entry.
        homeBlindBoxBean = bannerDatas.get(index);
        btAmount.setText(getString(R.string.bi) + homeBlindBoxBean.getMoney() + "/个");
    }

    private void showSurePayDialog() {
        // Bottom dialog describing the box that is selected at the moment it binds.
        CustomDialog payDialog = new CustomDialog(mContext, 1, 0, Gravity.BOTTOM) {
            @Override
            protected int getLayoutId() {
                return R.layout.dialog_box_sure_pay;
            }

            @Override
            protected void onBindView() {
                ImageView ivDetails = (ImageView) getView(R.id.ivDetails);
                TextView tvName = (TextView) getView(R.id.tvName);
                TextView btAmout = (TextView) getView(R.id.btAmout);
                TextView tvOrgPrice = (TextView) getView(R.id.tvOrgPrice);
                ImageView ivClose = (ImageView) getView(R.id.ivClose);
                TextView btOrgPrice = (TextView) getView(R.id.btOrgPrice);
                TextView btSurePay = (TextView) getView(R.id.btSurePay);

                Glide.with(ivDetails).load(homeBlindBoxBean.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDetails);

                tvName.setText(homeBlindBoxBean.getName());
                btAmout.setText("" + homeBlindBoxBean.getMoney());
                btOrgPrice.setText(HomeFragment.this.getString(R.string.bi) + homeBlindBoxBean.getMoney());
                btSurePay.setText("确认支付：" + HomeFragment.this.getString(R.string.bi) + homeBlindBoxBean.getMoney());

                ivClose.setOnClickListener(view -> dismiss());
                // The dialog closes before surePay runs, and surePay may start another activity.
                btSurePay.setOnClickListener(view -> {
                    dismiss();
                    surePay();
                });
            }
        };
        payDialog.show();
    }

    private void surePay() {
        // Login is checked again because the session may have ended while the dialog was open.
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo == null) {
            LoginActivity.start(mContext);
            return;
        }
        // Both branches order one copy of the same box, and only the last flag changes.
        if (homeBlindBoxBean.isNewBox()) {//新人
            BoxSubmitOrderActivity.start(mContext, homeBlindBoxBean.getId(), 1, false, true);
        } else {
            BoxSubmitOrderActivity.start(mContext, homeBlindBoxBean.getId(), 1, false, false);
        }
    }

    @Override
    public void isNewUser(NewUserBean bean) {
        // A null result changes nothing. A non-new result hides the tip but leaves any earlier
        // newUserBean in place.
        if (bean == null) return;
        if (bean.isNew()) {
            newUserBean = bean;
            ivTip.setVisibility(View.VISIBLE);
            AliLogManager.getInstance().setUserType(2);
        } else {
            ivTip.setVisibility(View.INVISIBLE);
            AliLogManager.getInstance().setUserType(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefresh(LoginRefreshEvent event) {
        // Type 1 reloads: all five requests, or only the box list once the new-user dialog has
        // been shown. Any other type hides the entries that need a session.
        if (event.getType() == 1) {
            if (!isDialogShow) {
                getBlindBokData();
            } else {
                requestBoxList();
            }
        } else {
            ivTip.setVisibility(View.INVISIBLE);
            reCoupon.setVisibility(View.GONE);
            tvCangkuLabel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        // Stops the bus subscription, the marquee, the player and the day countdown before the
        // view goes away.
        EventBus.getDefault().unregister(this);
        if (rvMarquee != null) {
            rvMarquee.cancel();
        }
        if (audioPlayerManager != null) {
            audioPlayerManager.release();
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The marquee resumes only while setActionStatus has left it active.
        if (rvMarquee != null && isActionStatus) {
            rvMarquee.resume();
        }
        if (isMusic && audioPlayerManager != null) {
            audioPlayerManager.resumePlayer();
        }
        // Every resume after the first restarts both countdowns and refreshes the coupons.
        if (!isFrist) {
            countdown();
            getCouponList();
            msCountdown();
            // A null disposable here means msCountdown had no started slot to count to. The slot
            // list is then requested again, and its callback starts the countdown.
            if (msCountdownDisposable == null) {
                secondsKillPresenter.getSecondsKillTimeList();
            }
        }
        isFrist = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rvMarquee != null) {
            rvMarquee.pause();
        }
        if (isMusic && audioPlayerManager != null) {
            audioPlayerManager.pausePlayer();
        }
        // Both disposables are set to null as well as disposed, and onResume's null check depends
        // on that.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (msCountdownDisposable != null && !msCountdownDisposable.isDisposed()) {
            msCountdownDisposable.dispose();
            msCountdownDisposable = null;
        }
    }

    private void showNewUserDialog(String img, String boxId) {
        // Dialog cannot be cancelled and can only be closed with its buttons. Showing it sets
        // isDialogShow, which narrows later login refreshes.
        CustomDialog customDialog = new CustomDialog(mContext, 0.8f, 0, Gravity.CENTER) {
            @Override
            protected int getLayoutId() {
                return R.layout.dialog_new_user;
            }

            @Override
            protected void onBindView() {
                ImageView ivImg = (ImageView) getView(R.id.ivImg);
                ImageView ivClose = (ImageView) getView(R.id.ivClose);

                ivImg.setOnClickListener(view -> {
                    dismiss();
                    // The image opens the welfare page only when a box id was given.
                    if (!TextUtils.isEmpty(boxId)) {
                        ActionWebViewActivity.start(HomeFragment.this.mContext, "https://h5.example/h5/#/pages/sale/newWelfare?boxid=" + newUserBean.getBoxId() + "&userId=" + LoginInfoManager.getInstance().getLoginInfo().getId());
                    }
                });
                ivClose.setOnClickListener(view -> dismiss());
                Glide.with(ivImg).load(img).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
            }
        };
        isDialogShow = true;
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Lets the host pause or resume the marquee, and the music too when the user has turned it on.
     */
    public void setActionStatus(boolean status) {
        isActionStatus = status;
        if (isActionStatus) {
            if (rvMarquee != null) {
                rvMarquee.resume();
            }
        } else {
            if (rvMarquee != null) {
                rvMarquee.pause();
            }
        }

        if (isMusic && audioPlayerManager != null) {
            if (isActionStatus) {
                audioPlayerManager.resumePlayer();
            } else {
                audioPlayerManager.pausePlayer();
            }
        }
    }

    @Override
    public void getBoxBuyRecordList(List<BoxBuyRecordBean> datas) {
        // Empty results are dropped. Otherwise the list is stored on App and copied into
        // marqueeData in place, and then the marquee starts.
        if (datas != null && datas.size() > 0) {
            App.boxBuyRecordBeans = datas;
            marqueeData.clear();
            marqueeData.addAll(datas);
            marqueeAdapter.notifyDataSetChanged();
            rvMarquee.start();
        }
    }

    @Override
    public void getMeCouponList(List<CouponInfoBean> datas) {
        // An empty or null list hides the coupon entry. Otherwise the entry shows the number of
        // coupons.
        meCoupons = datas;
        if (meCoupons != null && meCoupons.size() > 0) {
            reCoupon.setVisibility(View.VISIBLE);
            tvCouponNum.setText(meCoupons.size() + "");
        } else {
            reCoupon.setVisibility(View.GONE);
        }
    }

    private void showCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new CustomDialog(mContext, 1, 0, Gravity.CENTER) {
                @Override
                protected int getLayoutId() {
                    return R.layout.dialog_home_coupon;
                }

                @Override
                protected void onBindView() {
                    ImageView ivClose = (ImageView) getView(R.id.ivClose);
                    ivClose.setOnClickListener(view -> dismiss());

                    RecyclerView rvCoupon = (RecyclerView) getView(R.id.rvCoupon);
                    rvCoupon.setLayoutManager(new LinearLayoutManager(HomeFragment.this.mContext));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvCoupon.getLayoutParams();
                    int width = HomeFragment.this.getResources().getDisplayMetrics().widthPixels;
                    // On a 1080px screen: factor is 0.979 and the left margin is 107. heightScale
                    // is 1522/1554 = 0.979, giving a top margin of 460, a width of 1080 - 214 + 5
                    // = 871 and a height of 984.
                    float factor = width / 1103f;
                    params.leftMargin = (int) (110 * factor);
                    float heightScale = (int) (width * 1.41f) / 1554f;
                    params.topMargin = (int) (470 * heightScale);
                    params.width = width - params.leftMargin * 2 + 5;
                    params.height = (int) (heightScale * 1005);
                    rvCoupon.setLayoutParams(params);
                    HomeCouponAdapter homeCouponAdapter = new HomeCouponAdapter(meCoupons);
                    rvCoupon.setAdapter(homeCouponAdapter);
                    homeCouponAdapter.setItemListener(new ItemListener<CouponInfoBean>() {
                        @Override
                        public void onItemClick(View view, CouponInfoBean data, int position) {
                            CouponBoxListActivity.start(HomeFragment.this.mContext, data.getCouponId(), 2);
                        }

                        @Override
                        public boolean onItemLongClick(View view, CouponInfoBean data, int position) {
                            return false;
                        }
                    });
                }
            };
        }
        couponDialog.show();
    }

    /**
     * Lets the host set the warehouse label text and visibility.
     */
    public void showCangkuLabeal(String text, boolean show) {
        tvCangkuLabel.setText(text);
        tvCangkuLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 倒计时
     */
    private void countdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // Target is 23:59:59 today in GMT+8, with the current milliseconds kept. At 22:00:00 the
        // division gives 7199 seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long time = (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        // intervalRange emits 0 to time-1 once per second, starting at once. For 7199, the text
        // runs from 7199 down to 1.
        countdownDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    setCountdownText(time - aLong);
                })
                .doOnComplete(() -> {
                }).subscribe();
    }

    private void setCountdownText(long time) {
        // Splits the seconds into fields and pads each to two digits, so 3725 shows as 01:02:05.
        // Hours are not capped.
        long hour = (int) (time / 3600);
        long remainder = time % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;

        StringBuilder sb = new StringBuilder();
        sb.append((hour < 10 ? "0" : "") + hour + ":")
                .append((minute < 10 ? "0" : "") + minute + ":")
                .append(second < 10 ? "0" + second : second + "");

        if (bannerListAdapter != null) {
            // Pushes the text into the banner adapter, which may not exist yet.
            bannerListAdapter.setTitme(sb.toString());
        }
    }

    private void setMsCountdownText(long time) {
        long hour = (int) (time / 3600);
        long remainder = time % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;

        StringBuilder sb = new StringBuilder();
        sb.append((hour < 10 ? "0" : "") + hour + ":")
                .append((minute < 10 ? "0" : "") + minute + ":")
                .append(second < 10 ? "0" + second : second + "");
        tvMsTime01.setText(sb.toString());
        tvMsTime02.setText(sb.toString());
        // The last value the countdown emits is 1, so the slot list is requested again on the
        // final tick.
        if (time == 1 || time == 0) {
            secondsKillPresenter.getSecondsKillTimeList();
        }
    }

    @Override
    public void getSecondsKillTimeList(List<SecondsKillTimeBean> datas) {
        // Takes the first slot with status "started", loads its boxes and starts its countdown. If
        // no slot has started, the previous secondsKillTimeBean stays.
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                SecondsKillTimeBean secondsKillTimeBean = datas.get(i);
                if (secondsKillTimeBean.getStatus().equals("started")) {
                    this.secondsKillTimeBean = secondsKillTimeBean;
                    secondsKillPresenter.getSecondsKillList(secondsKillTimeBean.getSnapUpDateId(), "box", 1, 100);
                    msCountdown();
                    break;
                }
            }
        }
    }

    @Override
    public void getSecondsKillList(List<SecondsKillBean> datas, String mType) {
        if (datas != null && datas.size() > 0) {
            // Each result gets a new adapter. An empty result leaves the previous list on screen.
            HomeMsAdapter mAdapter = new HomeMsAdapter(datas);
            rvMsBox.setAdapter(mAdapter);
        }
    }

    private void msCountdown() {
        if (msCountdownDisposable != null && !msCountdownDisposable.isDisposed()) {
            msCountdownDisposable.dispose();
        }
        if (secondsKillTimeBean == null) return;
        // Converts the "HH:mm:ss" end time to seconds of the day, so 12:00:00 becomes 43200.
        String[] endT = secondsKillTimeBean.getEndTime().split(":");
        long endTTime = Long.parseLong(endT[0]) * 60 * 60 + Long.parseLong(endT[1]) * 60 + Long.parseLong(endT[2]);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String dateTime = sdf.format(new Date());
        String[] dataT = dateTime.split(":");
        // The current time of day uses GMT+8, as countdown() does.
        // At 11:58:30 with an end of 12:00:00, time is 90.
        long dataTTime = Long.parseLong(dataT[0]) * 60 * 60 + Long.parseLong(dataT[1]) * 60 + Long.parseLong(dataT[2]);
        long time = endTTime - dataTTime;
        // If the slot has already ended, no countdown starts.
        if (time < 0) return;
        msCountdownDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    setMsCountdownText(time - aLong);
                })
                .doOnComplete(() -> {
                    // When the countdown completes, the slot list is requested again so that the
                    // next started slot can be picked.
                    secondsKillPresenter.getSecondsKillTimeList();
                }).subscribe();
    }

    /**
     * Required by an implemented view contract, and this screen ignores the result.
     */
    @Override
    public void getBoxByCouponList(List<BlindBoxInfoBean> datas) {
    }

    /**
     * Required by SecondsKillContract, and this screen ignores the details.
     */
    @Override
    public void getSecondsKillDetails(SecondsKillDetailsBean data) {

    }
}
