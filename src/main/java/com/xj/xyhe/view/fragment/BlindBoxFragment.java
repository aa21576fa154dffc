/*
 * Hosts the blind-box tab page: a tab strip over a pager of box-type lists, a banner image, a
 * zero-box entry and a flash-sale countdown strip. One MultiplePresenter holds four presenters
 * whose results arrive through the view-interface callbacks here. Data flows from initData to the
 * server type list, which builds the tabs. Login state drives the new-user and zero-box checks,
 * which pick the banner. Clicks go through onClick. EventBus registration in initView is paired
 * with unregistration in onDestroyView, and the countdown runs only between onResume and onPause.
 */
package com.xj.xyhe.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.model.event.MainEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.BaseMVPFragment;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.jxccp.ui.view.JXInitActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.manager.AliLogManager;
import com.xj.xyhe.model.box.IBlindBoxTypeContract;
import com.xj.xyhe.model.box.ZeroBoxContract;
import com.xj.xyhe.model.entity.BlindBoxTypeBean;
import com.xj.xyhe.model.entity.IsBuyZeroBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MallBannerBean;
import com.xj.xyhe.model.entity.NewUserBean;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.model.entity.SecondsKillTimeBean;
import com.xj.xyhe.model.mall.MallBannerContract;
import com.xj.xyhe.model.mall.MallBannerModel;
import com.xj.xyhe.model.me.NewUserContract;
import com.xj.xyhe.presenter.box.BlindBoxTypePresenter;
import com.xj.xyhe.presenter.box.ZeroBoxPresenter;
import com.xj.xyhe.presenter.mall.MallBannerPresenter;
import com.xj.xyhe.presenter.me.NewUserPresenter;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails02Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails03Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.mall.WebViewActivity;
import com.xj.xyhe.view.adapter.FragmentAdapter;
import com.xj.xyhe.view.adapter.box.MsHorAdapter;
import com.xj.xyhe.view.widget.MsActivityLayout;

import io.reactivex.disposables.Disposable;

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

public class BlindBoxFragment extends BaseMVPFragment<MultiplePresenter> implements IBlindBoxTypeContract.IBlindBoxTypeView, MallBannerContract.IMallBannerView,
        NewUserContract.INewUserView, ZeroBoxContract.IZeroBoxView {

    /**
     * Creates the fragment with an empty argument bundle; no values are passed in.
     */
    public static BlindBoxFragment newInstance() {

        Bundle args = new Bundle();

        BlindBoxFragment fragment = new BlindBoxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ivZeroBox)
    ImageView ivZeroBox;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.rvMsBox)
    RecyclerView rvMsBox;
    @BindView(R.id.msActivity)
    MsActivityLayout msActivity;
    /**
     * Tab entries in display order: the two local entries from addTitles come first, then the
     * server's box types, so index i here matches page i in fragments.
     */
    private List<BlindBoxTypeBean> titles = new ArrayList<>();
    private BlindBoxTypePresenter blindBoxTypePresenter;
    /**
     * Pages for the pager; kept index-aligned with titles, which is why initFragment skips the
     * first two titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Screen width in pixels, read in initView and used to size tab titles.
     */
    private int screenWidth = 0;
    private MallBannerPresenter mallBannerPresenter;
    private NewUserPresenter newUserPresenter;
    private ZeroBoxPresenter zeroBoxPresenter;
    private MallBannerBean mallBannerBean;
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * Banner chosen by getBannerRequest and read by onClick; while it is null, a banner tap does
     * nothing.
     */
    private MallBannerBean.ShufflingListDTO shufflingListDTO;
    /**
     * Result of the new-user check; the zero-box click needs it for the box id and does nothing
     * without it.
     */
    private NewUserBean newUserBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blind_box;
    }

    @Override
    protected void initView(View rootView) {

        // Casts the host context to BaseActivity to read the status bar height, so this fragment
        // works only inside such an activity.
        ActionBar.setPaddingTop(rootView, ((BaseActivity) mContext).getStatusBarHeight());
        ActionBar.setTitle(rootView, "在线开盒 100%中奖 3件包邮");
        ActionBar.setLeftIcon(rootView, R.mipmap.icon_box_logo, null);
        // The right icon opens customer service, but only for a logged-in user; otherwise it
        // routes to login and stops.
        ActionBar.setRightIcon(rootView, R.mipmap.icon_box_kefu, view -> {
            if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                LoginActivity.start(mContext);
                return;
            }
            Intent btnIntent = new Intent(mContext, JXInitActivity.class);
            // SINGLE_TOP reuses the chat activity if it is already on top instead of stacking a
            // second copy.
            btnIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(btnIntent);
        });
        // Registered here and unregistered in onDestroyView so refreshData stops receiving events
        // once the view is gone.
        EventBus.getDefault().register(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMsBox.setLayoutManager(manager);
        // Sizes rvMsBox to fit the area measured by msActivity; this runs after layout.
        initParams();
        AliLog.setCkPageShowNum();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The local tabs must be added before the server list arrives so they stay at positions 0
        // and 1.
        addTitles();
        blindBoxTypePresenter.getBlindBoxTypeList();
        getNewUser();
        // Each flash-sale callback replaces the adapter wholesale with a new one built from that
        // round's list and id.
        msActivity.setOnMsListener(new MsActivityLayout.OnMsListener() {
            @Override
            public void onMsCallback(SecondsKillTimeBean timeBean, List<SecondsKillBean> list, int id) {
                    MsHorAdapter msHorAdapter = new MsHorAdapter(list, id);
                    rvMsBox.setAdapter(msHorAdapter);
            }
        });
    }

    /**
     * A logged-in user triggers both the new-user and zero-box checks, and the zero-box result
     * later picks the banner. A guest skips both and gets the banner path that excludes
     * new-user-box banners.
     */
    private void getNewUser() {
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo != null) {
            newUserPresenter.isNewUser(loginInfo.getId());
            zeroBoxPresenter.isBuyZeroBox(loginInfo.getId());
        } else {
            getBannerRequest(true);
        }
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Each sub-presenter is registered with the one MultiplePresenter so they share this
        // fragment as their view.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        blindBoxTypePresenter = new BlindBoxTypePresenter();
        mallBannerPresenter = new MallBannerPresenter();
        newUserPresenter = new NewUserPresenter();
        zeroBoxPresenter = new ZeroBoxPresenter();
        multiplePresenter.addPresenter(blindBoxTypePresenter);
        multiplePresenter.addPresenter(mallBannerPresenter);
        multiplePresenter.addPresenter(newUserPresenter);
        multiplePresenter.addPresenter(zeroBoxPresenter);
        return multiplePresenter;
    }

    /**
     * Builds the pages for server types and wires the tab strip to the pager; it expects titles to
     * already include the server list.
     */
    private void initFragment() {
        for (int i = 0; i < titles.size(); i++) {
            // Indices 0 and 1 already have pages from addTitles, so only server types get new
            // pages here.
            if (i > 1) {
                fragments.add(ItemBlindBoxFragment.newInstance(titles.get(i).getId()));
            }
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        // A limit equal to the tab count keeps every page alive instead of recreating pages when
        // switching tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(fragmentAdapter);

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
                // The two local tabs get a narrower width. For example, with screenWidth 1080 they
                // are 154 px wide and server tabs are 216 px, using integer division.
                int width = index > 1 ? screenWidth / 5 : screenWidth / 7;
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setWidth(width);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_7B7A8B));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_fc442b));
                // Tapping a title moves the pager to that index; ViewPagerHelper keeps the
                // indicator in step.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(mContext, R.color.color_fc442b));
                indicator.setRoundRadius(12);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initParams() {
        // Posting defers the sizing until after layout, when msActivity can report its measured
        // edit area.
        rvMsBox.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires rvMsBox's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvMsBox.getLayoutParams();
                params.width = msActivity.getEditWidth();
                params.height = msActivity.getEditHeight();
                params.topMargin = msActivity.getEditTop();
                params.leftMargin = msActivity.getEditLeft();
                rvMsBox.setLayoutParams(params);
            }
        });
    }

    /**
     * Creates the two fixed tabs, with empty type ids, and their pages; the second page's list is
     * created with "-1".
     */
    private void addTitles() {
        titles.add(new BlindBoxTypeBean("全部", ""));
        titles.add(new BlindBoxTypeBean("推荐", ""));
        fragments.add(ItemBlindBoxFragment.newInstance(""));
        fragments.add(ItemBlindBoxFragment.newInstance("-1"));
    }

    @Override
    public void getBlindBoxTypeList(List<BlindBoxTypeBean> list) {
        // An empty or null list returns before initFragment, so the pager and tab strip are never
        // set up.
        if (list == null || list.size() == 0) {
            return;
        }
        titles.addAll(list);
        initFragment();
    }

    @Override
    public void onFail(int error, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getMallBanner(MallBannerBean mallBannerBean) {
        this.mallBannerBean = mallBannerBean;
        // A null result still clears the stored bean but leaves bannerImgs as it was.
        if (mallBannerBean == null) return;
        bannerImgs.clear();
        if (this.mallBannerBean.getShufflingList() != null && this.mallBannerBean.getShufflingList().size() > 0) {
            for (int i = 0; i < this.mallBannerBean.getShufflingList().size(); i++) {
                bannerImgs.add(this.mallBannerBean.getShufflingList().get(i).getImg());
            }
        }
    }

    @Override
    public void isNewUser(NewUserBean newUserBean) {
        this.newUserBean = newUserBean;
        // New users see the zero-box entry and are logged as user type 2; everyone else has it
        // hidden and is type 3.
        if (newUserBean.isNew()) {
            ivZeroBox.setVisibility(View.VISIBLE);
            AliLogManager.getInstance().setUserType(2);
        } else {
            ivZeroBox.setVisibility(View.GONE);
            AliLogManager.getInstance().setUserType(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(LoginRefreshEvent event) {
        // Type 1 re-runs the login-dependent checks; any other type hides the zero-box entry.
        if (event.getType() == 1) {
            getNewUser();
        } else {
            ivZeroBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.ivBanner, R.id.ivZeroBox, R.id.msActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msActivity:
                // Asks the main screen, through EventBus, to switch to section 2, then logs the
                // click.
                EventBus.getDefault().post(new MainEvent(2));
                AliLog.setCkPageSelectMoreClick();
                break;
            case R.id.ivZeroBox:
                // Guests are sent to login and the click is not logged.
                if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                    LoginActivity.start(mContext);
                    return;
                }
                if (newUserBean!=null){
                   ActionWebViewActivity.start(mContext,"https://h5.example/h5/#/pages/sale/newWelfare?boxid="+newUserBean.getBoxId()+"&userId="+ LoginInfoManager.getInstance().getLoginInfo().getId()+"&t="+System.currentTimeMillis());
                }
                AliLog.setCkPageNewUserBoxClick();
                break;
            case R.id.ivBanner:
                // No banner has been chosen yet, so there is nothing to open.
                if (shufflingListDTO == null) return;
                // 是否购买过新人盒子
                if (shufflingListDTO.getShowType().equals("not_buy_new_user_box")) {
                    // The box id comes from the "boxid" query parameter of the link, falling back
                    // to shopid. It stays empty when there is no link.
                    String boxId = "";
                    if (!TextUtils.isEmpty(shufflingListDTO.getHrefUrl())) {
                        Uri uri = Uri.parse(shufflingListDTO.getHrefUrl());
                        boxId = uri.getQueryParameter("boxid");
                        if (TextUtils.isEmpty(boxId) && !TextUtils.isEmpty(shufflingListDTO.getShopid())) {
                            boxId = shufflingListDTO.getShopid();
                        }
                    }
                    // Without a box id, the link opens in a web view only if it contains "http".
                    // The early return skips the banner click log.
                    if (TextUtils.isEmpty(boxId)) {
                        if (shufflingListDTO.getHrefUrl() != null && shufflingListDTO.getHrefUrl().contains("http")) {
                            WebViewActivity.start(mContext, shufflingListDTO.getHrefUrl());
                        }
                        return;
                    } else {
                        // The activity type chooses the detail screen: "activity_one" and
                        // "activity_four" have their own screens, and any other value uses the 02
                        // screen.
                        if (shufflingListDTO.getActivityType().equals("activity_one")) {
                            NewUserBlindBoxDetailsActivity.start(mContext, boxId);
                        } else if (shufflingListDTO.getActivityType().equals("activity_four")) {
                            NewUserBlindBoxDetails03Activity.start(mContext, boxId);
                        } else {
                            NewUserBlindBoxDetails02Activity.start(mContext, boxId);
                        }
                    }
                } else if (shufflingListDTO.getShowType().equals("all_user")) {
                    // Banners for all users open the regular box detail page for shopid, with both
                    // flags false.
                    BlindBoxDetailsActivity.start(mContext, shufflingListDTO.getShopid(), false, false);
                } else {
                    // Any other show type is treated as a plain link and opened only when it
                    // contains "http".
                    if (!TextUtils.isEmpty(shufflingListDTO.getHrefUrl()) && shufflingListDTO.getHrefUrl().contains("http")) {
                        WebViewActivity.start(mContext, shufflingListDTO.getHrefUrl());
                    }
                }
                AliLog.setCkPageBannerClick();
                break;
        }
    }

    /**
     * true shows the first banner that is not for new-user-box non-buyers; false shows the first
     * banner that is. shufflingListDTO is set only to the banner that is shown, and onClick reads it.
     */
    private void getBannerRequest(boolean isBuyNewBox) {
        // Guests request banners with an empty user id.
        String userId = "";
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo != null) {
            userId = loginInfo.getId();
        }
        MallBannerModel.newInstance().getMallBanner("front_page", userId, new ResultCallback<HttpResult<MallBannerBean>>() {
            @Override
            public void onDisposable(Disposable d) {

            }

            @Override
            public void onSuccess(HttpResult<MallBannerBean> result) {
                // Drops the result if the host activity is closing, so Glide is not started on a
                // dying view.
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
                // Both branches stop at the first banner that matches in list order; if none
                // matches, shufflingListDTO and the image keep their earlier values.
                if (isBuyNewBox) {
                    if (result.getData().getShufflingList() != null && result.getData().getShufflingList().size() > 0) {
                        List<MallBannerBean.ShufflingListDTO> shufflingList = result.getData().getShufflingList();
                        for (int j = 0; j < shufflingList.size(); j++) {
                            MallBannerBean.ShufflingListDTO item = shufflingList.get(j);
                            if (!item.getShowType().equals("not_buy_new_user_box")) {
                                shufflingListDTO = item;
                                Glide.with(ivBanner).load(shufflingListDTO.getImg()).
                                        diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBanner);
                                break;
                            }
                        }
                    }
                } else {
                    if (result.getData().getShufflingList() != null && result.getData().getShufflingList().size() > 0) {
                        List<MallBannerBean.ShufflingListDTO> shufflingList = result.getData().getShufflingList();
                        for (int j = 0; j < shufflingList.size(); j++) {
                            MallBannerBean.ShufflingListDTO item = shufflingList.get(j);
                            if (item.getShowType().equals("not_buy_new_user_box")) {
                                shufflingListDTO = item;
                                Glide.with(ivBanner).load(shufflingListDTO.getImg()).
                                        diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBanner);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int error, String msg) {

            }
        });
    }

    @Override
    public void isBuyZeroBox(IsBuyZeroBean isBuyZeroBean) {
        // A null result or "true" shows the regular banner. For example, a getIsBuy of "false"
        // calls getBannerRequest(false), which shows the first "not_buy_new_user_box" banner. The
        // string compare is exact, so "TRUE" also counts as not bought.
        if (isBuyZeroBean != null) {
            if (isBuyZeroBean.getIsBuy().equals("true")) {
                getBannerRequest(true);
            } else {
                getBannerRequest(false);
            }
        } else {
            getBannerRequest(true);
        }

    }

    /**
     * The null check covers calls made while the view is not bound.
     */
    public void startCountdown() {
        if (msActivity != null)
            msActivity.startCountdown();
    }

    public void cancelCountdown() {
        if (msActivity != null)
            msActivity.cancelCountTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown runs only while the fragment is resumed and is cancelled in onPause.
        startCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCountdown();
    }
}
