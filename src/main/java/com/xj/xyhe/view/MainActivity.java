/*
 * Runs the app's main screen: a five-column menu grid drives a TabPager of five fragments, and a
 * chain of network requests shows startup popups one after another. The initial tab comes from the
 * intent's "position" extra and goes through goPosition, which every tab switch (menu tap, VIP
 * button, MainEvent) also uses. After the version check, the update dialog is shown or skipped,
 * then getDTQGoods sets the home label and calls getBanner, and getBanner calls isMember. The
 * banner popups then follow one another through the stored banner list and end with a member tip
 * for non-members. EventBus events keep the warehouse badge count current, and an update service
 * is bound to report download progress.
 */
package com.xj.xyhe.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.event.DtqBoxNumEvent;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.model.event.MainEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.LogUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.cjj.commonlibrary.view.weigit.TabPager;
import com.xj.xyhe.R;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.manager.AliLog;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MainMenuBean;
import com.xj.xyhe.model.entity.MallBannerBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.VersionUpdateBean;
import com.xj.xyhe.model.entity.WarehouseBlindBoxBean;
import com.xj.xyhe.model.entity.WarehouseGoodsBean;
import com.xj.xyhe.model.mall.MallBannerModel;
import com.xj.xyhe.model.me.MemberModel;
import com.xj.xyhe.model.me.WarehouseModel;
import com.xj.xyhe.model.version.VersionContract;
import com.xj.xyhe.presenter.presenter.VersionPresenter;
import com.xj.xyhe.service.UpdateApkService;
import com.xj.xyhe.view.activity.LoginActivity;
import com.xj.xyhe.view.activity.action.ActionWebViewActivity;
import com.xj.xyhe.view.activity.me.VipInfoActivity;
import com.xj.xyhe.view.adapter.MainMenuAdapter;
import com.xj.xyhe.view.dialog.AppUpdateDialog;
import com.xj.xyhe.view.dialog.AppUpdateProgressDialog;
import com.xj.xyhe.view.dialog.BoxTipDialog;
import com.xj.xyhe.view.dialog.GoodsTipDialog;
import com.xj.xyhe.view.fragment.BlindBoxFragment;
import com.xj.xyhe.view.fragment.HomeFragment;
import com.xj.xyhe.view.fragment.MeFragment;
import com.xj.xyhe.view.fragment.box.SecondsKillFragment;
import com.xj.xyhe.view.fragment.box.WarehouseManagerFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMVPActivity<MultiplePresenter> implements VersionContract.IVersionView {

    @BindView(R.id.rvMainMenu)
    RecyclerView rvMainMenu;
    @BindView(R.id.tabPager)
    TabPager tabPager;
    @BindView(R.id.llVip01)
    LinearLayout llVip01;
    /**
     * Holds menuBeans, so flag or badge changes need notifyDataSetChanged before they show.
     */
    private MainMenuAdapter mainMenuAdapter;
    private HomeFragment homeFragment;
    private BlindBoxFragment blindBoxFragment;
    private SecondsKillFragment secondsKillFragment;
    private MeFragment meFragment;
    /**
     * Index order must match menuBeans, because goPosition uses one index for both the pager page
     * and the menu entry.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<MainMenuBean> menuBeans = new ArrayList<>();
    private VersionPresenter versionPresenter;
    /**
     * Makes isMember() send its request at most once per activity instance; it is set before the
     * login check, so a logged-out call also uses it up.
     */
    private boolean isMemberDialog = false;
    /**
     * Result of the last membership response; goPosition and the popup chain read it to decide
     * whether to show llVip01 and the member tip.
     */
    private boolean isMember = false;
    /**
     * Becomes true once the first banner popup is built, after which getBanner returns without a
     * request, so repeated getDTQGoods calls do not show the popups again.
     */
    private boolean isBanner = false;
    /**
     * Kept after getBanner so the popup handlers can reach the next entries of the same list.
     */
    private MallBannerBean mallBannerBean;
    /**
     * Tab to open first, 0 when the intent has no "position" extra.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        position = getIntent().getIntExtra("position", 0);
        // Five columns, one per menu entry, so the five entries fill a single row.
        rvMainMenu.setLayoutManager(new GridLayoutManager(this, 5));
        mainMenuAdapter = new MainMenuAdapter(menuBeans);
        rvMainMenu.setAdapter(mainMenuAdapter);
        // Paired with the unregister in onDestroy; the three @Subscribe methods get events only
        // between these two calls.
        EventBus.getDefault().register(this);
        // initMenuData must run before initFragments, because initFragments ends with goPosition,
        // which indexes menuBeans and refreshes the adapter.
        initMenuData();
        initFragments();
        perCode();
    }

    /**
     * Starts the one-click-login pre-fetch only for logged-out users, with a 5000 ms timeout; the
     * result is only logged.
     */
    private void perCode() {
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo != null) return;
        JVerificationInterface.preLogin(MainActivity.this, 5000, (type, content) -> {
            LogUtils.i("xkff", "[" + type + "]message=" + content);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getVersionInfo();
        getDTHNum();
    }

    private void getVersionInfo() {
        // Sends the platform name; the reply arrives in getVersionInfo(VersionUpdateBean).
        versionPresenter.getVersionInfo("android");
    }

    /**
     * Builds the five menu entries in tab order: home, blind box, a middle entry with empty text
     * and zero resources, warehouse (index 3, which carries the badge count) and me. Only the
     * first starts selected.
     */
    private void initMenuData() {
        menuBeans.add(new MainMenuBean(getString(R.string.home), R.mipmap.icon_home, R.mipmap.icon_home_un, ContextCompat.getColor(this, R.color.color_0D130A), ContextCompat.getColor(this, R.color.color_999999), true, 0));
        menuBeans.add(new MainMenuBean(getString(R.string.blind_box), R.mipmap.icon_box, R.mipmap.icon_box_un, ContextCompat.getColor(this, R.color.color_0D130A), ContextCompat.getColor(this, R.color.color_999999), false, 0));
        menuBeans.add(new MainMenuBean("", 0, 0, 0, 0, false, 0));
        menuBeans.add(new MainMenuBean(getString(R.string.cangku), R.mipmap.icon_cangku, R.mipmap.icon_cangku_un, ContextCompat.getColor(this, R.color.color_0D130A), ContextCompat.getColor(this, R.color.color_999999), false, 0));
        menuBeans.add(new MainMenuBean(getString(R.string.me), R.mipmap.icon_me, R.mipmap.icon_me_un, ContextCompat.getColor(this, R.color.color_0D130A), ContextCompat.getColor(this, R.color.color_999999), false, 0));
        mainMenuAdapter.setItemListener(new ItemListener<MainMenuBean>() {
            @Override
            public void onItemClick(View view, MainMenuBean mainMenuBean, int position) {
                goPosition(position);
                if (position == 0) {
                    AliLog.setHomePageTabClick();
                } else if (position == 1) {
                    AliLog.setBoxPageTabClick();
                } else if (position == 2) {
                    AliLog.setMsTabClick();
                } else if (position == 3) {
                    AliLog.setCangKuTabClick();
                } else if (position == 4) {
                    AliLog.setMeTabClick();
                }
            }

            @Override
            public boolean onItemLongClick(View view, MainMenuBean mainMenuBean, int position) {
                return false;
            }
        });
        mainMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to a tab and syncs everything tied to it. Tab 3 needs a login: without one,
     * LoginActivity opens and nothing else changes. Otherwise exactly one menu entry is marked
     * selected, and home or me gets the active status (the last index counts as me). Tab 0 also
     * refreshes the home label through getDTQGoods.
     */
    private void goPosition(int position) {
        if (position == 3) {
            LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
            if (loginInfo == null) {
                LoginActivity.start(this);
                return;
            }
        }
        tabPager.setCurrentItem(position);
        for (int i = 0; i < menuBeans.size(); i++) {
            menuBeans.get(i).setSelect(i == position);
        }
        mainMenuAdapter.notifyDataSetChanged();
        if (position == 0) {
            getDTQGoods();
            homeFragment.setActionStatus(true);
            meFragment.setActionStatus(false);
        } else if (position == menuBeans.size() - 1) {
            meFragment.setActionStatus(true);
            homeFragment.setActionStatus(false);
        } else {
            meFragment.setActionStatus(false);
            homeFragment.setActionStatus(false);
        }
        // llVip01 is hidden on tabs 2 and 3. On other tabs it is shown only for non-members, and
        // for members it keeps its current state.
        if (position == 2 || position == 3) {
            llVip01.setVisibility(View.GONE);
        } else {
            if (!isMember) {
                llVip01.setVisibility(View.VISIBLE);
            }
        }
        // The seconds-kill fragment reloads each time its tab is chosen.
        if (position == 2) {
            secondsKillFragment.refreshData();
        }
        // Countdowns run only while their tab is current and the fragment is attached; any other
        // case gets the cancel call, so leaving tab 1 or tab 4 stops its timer.
        if (position == 1 && blindBoxFragment.isAdded()) {
            blindBoxFragment.startCountdown();
        } else {
            blindBoxFragment.cancelCountdown();
        }
        if (position == 4 && meFragment.isAdded()) {
            meFragment.startMsCountdown();
        } else {
            meFragment.cancelMsCountdown();
        }
    }

    /**
     * Fetches the logged-in user's warehouse goods, and the size of the returned list becomes the
     * badge on menu entry 3. For example, 7 items give a badge of 7. An empty list, a failed
     * result or a logged-out user leaves the old badge in place, and clearing it is left to
     * LoginRefreshEvent.
     */
    private void getDTHNum() {
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo == null) return;
        WarehouseModel.newInstance().getWarehouseGoodsList(loginInfo.getId(), 0, 1, 1000, new ResultCallback<HttpResult<List<WarehouseGoodsBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<WarehouseGoodsBean>> result) {
                // The callback can arrive after the activity is closing, so views are not touched
                // then.
                if (isFinishing()) return;
                if (result.isSuccess()) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        menuBeans.get(3).setNum(result.getData().size());
                        mainMenuAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onDisposable(Disposable d) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Builds the fragments in menu order and serves these same instances from the pager adapter.
     * The warehouse fragment is not kept in a field because goPosition never calls it. The last
     * call applies the intent's tab, so a request for tab 3 while logged out opens login and the
     * pager stays on its first page.
     */
    private void initFragments() {
        homeFragment = HomeFragment.newInstance();
        blindBoxFragment = BlindBoxFragment.newInstance();
        secondsKillFragment = SecondsKillFragment.newInstance();
        meFragment = MeFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(blindBoxFragment);
        fragments.add(secondsKillFragment);
        fragments.add(WarehouseManagerFragment.newInstance());
        fragments.add(meFragment);
        tabPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        goPosition(this.position);
    }

    /**
     * Failures of the version request are ignored here, so the popup chain then starts only when
     * tab 0 is selected.
     */
    @Override
    public void onFail(int errCode, String errMsg) {

    }


    /**
     * Both buttons need a login. llVip switches to tab 2, and llVip01 opens the VIP web page with
     * the user id appended.
     */
    @OnClick({R.id.llVip, R.id.llVip01})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llVip:
                LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
                if (loginInfo == null) {
                    LoginActivity.start(this);
                    return;
                }
                goPosition(2);
                break;
            case R.id.llVip01:
                LoginInfoBean loginInfo02 = LoginInfoManager.getInstance().getLoginInfo();
                if (loginInfo02 == null) {
                    LoginActivity.start(this);
                    return;
                }
                ActionWebViewActivity.start(this, "https://h5.shop.example/h5/#pages/sale/vip1?userId=" + loginInfo02.getId(), 1);
                break;
        }
    }

    /**
     * Shown as non-cancelable, so only the dialog's own controls close it.
     */
    private void showBoxTipDialog(List<WarehouseBlindBoxBean> results) {
        BoxTipDialog boxTipDialog = new BoxTipDialog(this);
        boxTipDialog.setData(results);
        boxTipDialog.setCancelable(false);
        boxTipDialog.show();
    }

    /**
     * Asks for the user's first warehouse goods. Any returned item shows the label on the home
     * fragment, and an empty or null list hides it. getBanner is called after either outcome, but
     * not on failure. This runs both from tab 0 and from the version callback, so it can run more
     * than once, and getBanner's guard keeps the popups to one round.
     */
    public void getDTQGoods() {
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo == null) return;
        WarehouseModel.newInstance().getWarehouseGoodsList(loginInfo.getId(), 0, 1, 10, "", new ResultCallback<HttpResult<List<WarehouseGoodsBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<WarehouseGoodsBean>> result) {
                if (isFinishing()) return;
                if (result.getData() != null && result.getData().size() > 0) {
                    if (homeFragment != null && homeFragment.isAdded()) {
                        homeFragment.showCangkuLabeal("待提取", true);
                    }
                } else {
                    if (homeFragment != null && homeFragment.isAdded()) {
                        homeFragment.showCangkuLabeal("待提取", false);
                    }
                }
                getBanner();
            }

            @Override
            public void onDisposable(Disposable d) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Gets the user's membership and stores it in isMember, which sets llVip01: hidden for
     * members, shown otherwise. Null data or a failure keeps the previous state.
     */
    private void isMember() {
        if (isMemberDialog) return;
        isMemberDialog = true;
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo == null) return;
        MemberModel.newInstance().isMember(loginInfo.getId(), new ResultCallback<HttpResult<MemberInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<MemberInfoBean> result) {
                if (isFinishing()) return;
                if (result.isSuccess()) {
                    if (result.getData() == null) return;
                    isMember = result.getData().isIsMember();
                    if (result.getData().isIsMember()) {
                        llVip01.setVisibility(View.GONE);
                    } else {
                        llVip01.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onDisposable(Disposable d) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Non-cancelable like the box dialog, so back presses do not close it.
     */
    private void showGoodsDialog(List<WarehouseGoodsBean> results) {
        GoodsTipDialog goodsTipDialog = new GoodsTipDialog(this);
        goodsTipDialog.setData(results);
        goodsTipDialog.setCancelable(false);
        goodsTipDialog.show();
    }

    /**
     * Full-width member promotion. The close icon only dismisses it, while a tap on the background
     * sends logged-out users to login (the dialog stays open) and otherwise dismisses it and opens
     * the VIP info screen.
     */
    private void showMemberTipDialog(MemberInfoBean bean) {
        CustomDialog customDialog = new CustomDialog(this, 1f, 0, Gravity.CENTER) {
            @Override
            protected void onBindView() {
                ImageView ivClose = getView(R.id.ivClose);
                ivClose.setOnClickListener(v -> dismiss());
                ImageView ivBg = getView(R.id.ivBg);
                ivBg.setOnClickListener(v -> {
                    LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
                    if (loginInfo == null) {
                        LoginActivity.start(MainActivity.this);
                        return;
                    }
                    dismiss();
                    VipInfoActivity.start(MainActivity.this);
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dailog_vip_tip;
            }
        };
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Lets other screens switch tabs, with the same login rule for tab 3 as a menu tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(MainEvent mainEvent) {
        goPosition(mainEvent.getPosition());
    }

    /**
     * Type 1 fetches the badge count again, and any other type clears the warehouse badge to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(LoginRefreshEvent loginRefreshEvent) {
        if (loginRefreshEvent.getType() == 1) {
            getDTHNum();
        } else {
            menuBeans.get(3).setNum(0);
            mainMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the warehouse badge count again whenever this event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(DtqBoxNumEvent loginRefreshEvent) {
        getDTHNum();
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // versionPresenter is kept in a field so getVersionInfo() can call it, and it is added to
        // the multiple presenter.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        versionPresenter = new VersionPresenter();
        multiplePresenter.addPresenter(versionPresenter);
        return multiplePresenter;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // unbindService throws when the connection was never bound, as when no update was started,
        // so the exception is swallowed before super.onDestroy runs.
        try {
            unbindService(mConnection);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Compares versions by removing the dots and parsing the rest as integers. For example, local
     * "1.2.3" becomes 123 and server "1.3.0" becomes 130, and 130 > 123 shows the update dialog.
     * When the server version is not newer or the result is null, the chain goes straight on to
     * getDTQGoods.
     */
    @Override
    public void getVersionInfo(VersionUpdateBean result) {
        if (result != null) {
            int appVersion = Integer.parseInt(AppUtils.getAppVersionName().replace(".", ""));
            int serviceVersion = Integer.parseInt(result.getAppVersion().replace(".", ""));
            if (serviceVersion > appVersion) {
                AppUpdateDialog appUpdateDialog = new AppUpdateDialog(this);
                appUpdateDialog.setContent(result.getContent());
                appUpdateDialog.setOnAppUpdateListener(new AppUpdateDialog.OnAppUpdateListener() {
                    @Override
                    public void onAppUpdateClick() {
                        // Binds the update service with the download URL; the progress dialog is
                        // set up later in onServiceConnected.
                        Intent intent = new Intent(MainActivity.this, UpdateApkService.class);
                        intent.putExtra("downUrl", result.getDownloadUrl());
                        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                    }

                    @Override
                    public void onCloseClick() {
                        // For a forced update ("yes"), closing the dialog finishes the activity;
                        // otherwise the startup chain goes on.
                        if (result.getIsForceUpdate().equals("yes")) {
                            finish();
                        } else {
                            getDTQGoods();
                        }
                    }
                });
                appUpdateDialog.setCancelable(false);
                appUpdateDialog.show();
            } else {
                getDTQGoods();
            }
        } else {
            getDTQGoods();
        }
    }

    /**
     * On connect, the binder is cast to the service's local binder and the service is kept so the
     * progress listener can be attached; on disconnect the reference is cleared.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            UpdateApkService.LocalBinder localBinder = (UpdateApkService.LocalBinder) service;
            localService = localBinder.getService();
            showUpdateProgress();
        }

        public void onServiceDisconnected(ComponentName arg0) {
            localService = null;
        }
    };
    private UpdateApkService localService;

    /**
     * The dialog is made non-cancelable but not shown here; each progress callback passes the
     * value to showDialog, which displays it.
     */
    private void showUpdateProgress() {
        //显示下载进度
        AppUpdateProgressDialog appUpdateProgressDialog = new AppUpdateProgressDialog(this);
        appUpdateProgressDialog.setCancelable(false);
        localService.setOnDownProgressListener(new UpdateApkService.OnDownProgressListener() {
            @Override
            public void onDownProgress(int progress) {
                appUpdateProgressDialog.showDialog(progress);
            }
        });
    }

    /**
     * Loads the "home_pop" banner list once per activity, guarded by isBanner. When the list has
     * entries, the first one is shown with index 0. isMember() follows any successful response,
     * even with no popup, but not a failed one.
     */
    private void getBanner() {
        if (isBanner) return;
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo == null) return;
        MallBannerModel.newInstance().getMallBanner("home_pop", loginInfo.getId(), new ResultCallback<HttpResult<MallBannerBean>>() {
            @Override
            public void onSuccess(HttpResult<MallBannerBean> result) {
                if (isFinishing()) return;
                if (result.isSuccess()) {
                    mallBannerBean = result.getData();
                    if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() > 0) {
                        if (!isBanner) {
                            showTuijianDialog(mallBannerBean.getShufflingList().get(0), 0);
                        }
                    }
                }
                isMember();
            }

            @Override
            public void onDisposable(Disposable d) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Shows one banner entry as a popup and tracks its list index in pos. Closing it or tapping
     * the image opens entry pos+1 if the list has one, up to index 4. After the last entry,
     * non-members get the member tip. For example, with 3 entries the popups go 0, 1, 2, then the
     * tip, since size >= 4 fails.
     */
    private void showTuijianDialog(MallBannerBean.ShufflingListDTO shufflingListDTO, int pos) {
        if (shufflingListDTO == null) return;
        CustomDialog customDialog = new CustomDialog(this, 0.9f, 0, Gravity.CENTER) {
            @Override
            protected void onBindView() {
                ImageView ivImg = getView(R.id.ivImg);
                ImageView ivClose = getView(R.id.ivClose);
                ivImg.setOnClickListener(v -> {
                    dismiss();
                    if (!TextUtils.isEmpty(shufflingListDTO.getHrefUrl())) {
                        if (shufflingListDTO.getHrefUrl().contains("http://") || shufflingListDTO.getHrefUrl().contains("https://")) {
                            ActionWebViewActivity.start(MainActivity.this, shufflingListDTO.getHrefUrl());
                        } else {
                            // The id comes from the "boxid" query parameter, or from the shop id
                            // when that is empty. For example, "a.b.SomeActivity?boxid=12" starts
                            // a.b.SomeActivity with id "12".
                            String id = Uri.parse(shufflingListDTO.getHrefUrl()).getQueryParameter("boxid");
                            if (TextUtils.isEmpty(id)) {
                                id = shufflingListDTO.getShopid();
                            }
                            try {
                                //通过类的全路径获取class实例
                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                // Without a "?", indexOf returns -1 and substring throws; the
                                // catch only prints the stack trace, so nothing opens.
                                intent.setClassName(getPackageName(), shufflingListDTO.getHrefUrl().substring(0, shufflingListDTO.getHrefUrl().indexOf("?")));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (pos == 0) {
                        if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() >= 2) {
                            showTuijianDialog(mallBannerBean.getShufflingList().get(1), 1);
                        } else {
                            if (!isMember) {
                                showMemberTipDialog(null);
                            }
                        }
                    } else if (pos == 1) {
                        if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() >= 3) {
                            showTuijianDialog(mallBannerBean.getShufflingList().get(2), 2);
                        } else {
                            if (!isMember) {
                                showMemberTipDialog(null);
                            }
                        }
                    } else if (pos == 2) {
                        if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() >= 4) {
                            showTuijianDialog(mallBannerBean.getShufflingList().get(3), 3);
                        } else {
                            if (!isMember) {
                                showMemberTipDialog(null);
                            }
                        }
                    } else if (pos == 3) {
                        if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() >= 5) {
                            showTuijianDialog(mallBannerBean.getShufflingList().get(4), 4);
                        } else {
                            if (!isMember) {
                                showMemberTipDialog(null);
                            }
                        }
                    } else {
                        if (!isMember) {
                            showMemberTipDialog(null);
                        }
                    }
                    AliLog.setHomeDialogClick();
                });
                ivClose.setOnClickListener(v -> {
                    dismiss();

                    if (pos == 0) {
                        if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() >= 2) {
                            showTuijianDialog(mallBannerBean.getShufflingList().get(1), 1);
                        } else {
                            if (!isMember) {
                                showMemberTipDialog(null);
                            }
                        }
                    } else if (pos == 1) {
                        if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() >= 3) {
                            showTuijianDialog(mallBannerBean.getShufflingList().get(2), 2);
                        } else {
                            if (!isMember) {
                                showMemberTipDialog(null);
                            }
                        }
                    } else if (pos == 2) {
                        if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() >= 4) {
                            showTuijianDialog(mallBannerBean.getShufflingList().get(3), 3);
                        } else {
                            if (!isMember) {
                                showMemberTipDialog(null);
                            }
                        }
                    } else if (pos == 3) {
                        if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() >= 5) {
                            showTuijianDialog(mallBannerBean.getShufflingList().get(4), 4);
                        } else {
                            if (!isMember) {
                                showMemberTipDialog(null);
                            }
                        }
                    } else {
                        if (!isMember) {
                            showMemberTipDialog(null);
                        }
                    }

                    AliLog.setHomeDialogClose();
                });
                // Caches both the original and resized image on disk, so a popup shown again loads
                // from cache.
                Glide.with(ivImg).load(shufflingListDTO.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
                AliLog.setHomeDialogShowNum();
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_new_user;
            }
        };
        // Set when the first popup is built, before any network reply, so later getBanner calls
        // return at once.
        isBanner = true;
        customDialog.setCancelable(false);
        customDialog.show();
    }

}
