/*
 * Shows one tab of blind boxes as one list with up to three parts: new-user boxes, then three-draw
 * boxes, then the paged main list, which is filtered by the typeId argument when one is given. A
 * refresh clears both section fields and asks for new-user boxes (only when logged in) and
 * three-draw boxes. The new-user reply, or the logged-out branch, then requests the first main
 * page, and each reply comes back through a presenter callback on this fragment. The data list is
 * shared with the adapter and RefreshHelper, so callbacks edit it in place and then notify the
 * adapter. While the fragment is resumed, a once-a-second countdown to the end of the day in GMT+8
 * sends formatted text to the adapter.
 */
package com.xj.xyhe.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseLazyMVPFragment;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.loadsir.callback.LoadingCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.box.IBlindBoxContract;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.presenter.box.BlindBoxPresenter;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.LcThreeBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails02Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails03Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetailsActivity;
import com.xj.xyhe.view.adapter.box.BlindBoxAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 盲盒
 */

public class ItemBlindBoxFragment extends BaseLazyMVPFragment<MultiplePresenter> implements IBlindBoxContract.IBlindBoxView {

    @BindView(R.id.rvItem)
    RecyclerView rvItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same instance is handed to RefreshHelper and BlindBoxAdapter in initView, so it is
     * edited in place and never reassigned.
     */
    private List<BlindBoxInfoBean> data = new ArrayList<>();

    /**
     * Read from the arguments in initView; if it is null or empty, loadData requests the
     * unfiltered list.
     */
    private String typeId;
    private BlindBoxAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private RefreshHelper refreshHelper;
    private BlindBoxPresenter blindBoxPresenter;
    public static final String TYPE_ID_KEY = "typeId";
    /**
     * Null or empty means there is no new-user section; getNewUserBoxData clears it at the start
     * of each refresh.
     */
    private List<BlindBoxInfoBean> newUserData;
    /**
     * Set only by a non-empty three-draw reply; getBlindBoxListInfo uses it to place the section
     * if the main list arrives later.
     */
    private List<BlindBoxInfoBean> threeTakeData;
    private Disposable countdownDisposable;
    /**
     * Lets onResume skip its first call, because initView has already started the countdown.
     */
    private boolean isFirst = true;

    /**
     * 创建
     *
     * @param typeId 类型ID
     * @return ItemBlindBoxFragment
     */
    public static ItemBlindBoxFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_ID_KEY, typeId);
        ItemBlindBoxFragment itemBlindBoxFragment = new ItemBlindBoxFragment();
        itemBlindBoxFragment.setArguments(bundle);
        return itemBlindBoxFragment;
    }


    @Override
    protected MultiplePresenter createPresenter() {
        // The blindBoxPresenter field is assigned here, and every request method calls it
        // directly, so this must run before any request.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(blindBoxPresenter = new BlindBoxPresenter());
        return multiplePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_blind_box;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroyView; a LoginRefreshEvent reaches refreshData
        // while the view exists.
        EventBus.getDefault().register(this);
        typeId = getArguments().getString(TYPE_ID_KEY);
        linearLayoutManager = new LinearLayoutManager(mContext);
        rvItem.setLayoutManager(linearLayoutManager);
        // Page size 20 drives the pageNo/pageSize sent by loadData and the short-page check in
        // getBlindBoxListInfo.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
        adapter = new BlindBoxAdapter(data);
        rvItem.setLayoutManager(linearLayoutManager);
        rvItem.setAdapter(adapter);
        // Routes by boxType, which splitLabels set from the source request: 2 is new-user (split
        // further by activityType), 1 is the main list and 3 is three-draw; any other value does
        // nothing.
        adapter.setItemListener(new ItemListener<BlindBoxInfoBean>() {
            @Override
            public void onItemClick(View v, BlindBoxInfoBean responseData, int position) {
                if (responseData.getBoxType() == 2) {
                    if (responseData.getActivityType().equals("activity_one")) {
                        NewUserBlindBoxDetailsActivity.start(mContext, responseData.getId());
                    } else if (responseData.getActivityType().equals("activity_four")) {
                        NewUserBlindBoxDetails03Activity.start(mContext, responseData.getId());
                    } else {
                        NewUserBlindBoxDetails02Activity.start(mContext, responseData.getId());
                    }
                } else if (responseData.getBoxType() == 1) {
                    BlindBoxDetailsActivity.start(mContext, responseData.getId(), false, false);
                } else if (responseData.getBoxType() == 3) {
                    LcThreeBoxDetailsActivity.start(mContext, responseData.getId());
                }
            }

            @Override
            public boolean onItemLongClick(View v, BlindBoxInfoBean responseData, int position) {
                return false;
            }
        });
        startCountdown();
    }


    @Override
    protected void initData() {
        super.initData();
        // Load-more goes through request(true), which fetches only the next main page, never the
        // sections.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request(true);
        });
        // The loading layout stays until getBlindBoxListInfo or onFail calls showSuccess.
        loadService.showCallback(LoadingCallback.class);
        request(false);
    }

    /**
     * 获取首页新人专享盲盒
     */
    private void getNewUserBoxData() {
        // Cleared so an old section is not reinserted if the new reply is empty.
        newUserData = null;
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        // When logged in, the main list is requested later by getNewUserZxBoxList; when logged
        // out, there is no new-user section, so it is requested at once. In both cases the
        // three-draw request goes out alongside it.
        if (loginInfo != null) {
            blindBoxPresenter.getNewUserZxBoxList(loginInfo.getId());
        } else {
            loadData();
        }
        getThreeTakeBoxData();
    }

    /**
     * 三抽盲盒
     */
    private void getThreeTakeBoxData() {
        // Cleared first so the main list doesn't place the previous section before this reply does.
        threeTakeData = null;
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo != null) {
            // The three-draw list is always page 1 with 10 items and is never paged; guests send
            // an empty user id.
            blindBoxPresenter.getThreeTakeBoxList(loginInfo.getId(), 1, 10);
        } else {
            blindBoxPresenter.getThreeTakeBoxList("", 1, 10);
        }
    }

    private void request(boolean isLoadMore) {
        // Load-more fetches only the next main page; a refresh resets paging and reloads the
        // sections, which chain on to the main list.
        if (isLoadMore) {
            refreshHelper.loadMoreData();
            loadData();
        } else {
            refreshHelper.refreshData();
            getNewUserBoxData();
        }
    }

    private void loadData() {
        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        // Guests send an empty user id rather than null.
        String userId = "";
        if (loginInfo != null) {
            userId = loginInfo.getId();
        }
        if (TextUtils.isEmpty(typeId)) {
            blindBoxPresenter.getBlindBoxListInfo(userId, refreshHelper.pageNo, refreshHelper.pageSize);
        } else {
            blindBoxPresenter.getBlindBoxListByType(userId, typeId, refreshHelper.pageNo, refreshHelper.pageSize);
        }
    }


    @Override
    public void getBlindBoxListInfo(List<BlindBoxInfoBean> responseData) {
        loadService.showSuccess();
        if (responseData != null && responseData.size() > 0) {
            // Tags items with boxType 1. The local data shadows the field, which is why the field
            // is qualified below.
            List<BlindBoxInfoBean> data = splitLabels(responseData, 1);
            if (refreshHelper.isRefresh) {
                // After finishRefresh, new-user items go in at index 0 and three-draw items right
                // after them. Example: 2 new-user and 3 three-draw give indexes 0–1, then 2–4,
                // then the main page.
                refreshHelper.finishRefresh(data);
                if (newUserData != null && newUserData.size() > 0) {
                    ItemBlindBoxFragment.this.data.addAll(0, newUserData);
                }
                if (threeTakeData != null && threeTakeData.size() > 0) {
                    if (newUserData != null && newUserData.size() > 0) {
                        ItemBlindBoxFragment.this.data.addAll(newUserData.size(), threeTakeData);
                    } else {
                        ItemBlindBoxFragment.this.data.addAll(0, threeTakeData);
                    }
                }
            } else {
                refreshHelper.finishLoadMore(data);
            }
            // A page shorter than pageSize, e.g. 12 of 20, means no more pages; loadComplete gets
            // the full count, sections included.
            if (responseData.size() < refreshHelper.pageSize) {
                refreshHelper.loadComplete(ItemBlindBoxFragment.this.data.size());
            }
        } else {
            if (refreshHelper.isRefresh) {
                // An empty main reply on refresh rebuilds the list from the sections alone, in the
                // same order.
                ItemBlindBoxFragment.this.data.clear();
                if (newUserData != null && newUserData.size() > 0) {
                    ItemBlindBoxFragment.this.data.addAll(newUserData);
                }
                if (threeTakeData != null && threeTakeData.size() > 0) {
                    ItemBlindBoxFragment.this.data.addAll(threeTakeData);
                }
            }
            refreshHelper.loadComplete(ItemBlindBoxFragment.this.data.size());
        }
        if (ItemBlindBoxFragment.this.data.size() == 0) {
            // A placeholder from createEmptyData keeps the list from being empty when nothing at
            // all is available.
            ItemBlindBoxFragment.this.data.add(BlindBoxInfoBean.createEmptyData());
        }
        adapter.notifyData();
    }

    /**
     * 首页新人专享盲盒
     *
     * @param responseData 返回数据
     */
    @Override
    public void getNewUserZxBoxList(List<BlindBoxInfoBean> responseData) {
        // Reset before parsing so an empty reply drops the section. The main list is requested
        // only after this point, so getBlindBoxListInfo sees the result.
        newUserData = null;
        if (responseData != null && responseData.size() > 0) {
            newUserData = splitLabels(responseData, 2);
        }
        loadData();
    }

    /**
     * 三抽盲盒
     *
     * @param responseData 返回数据
     */
    @Override
    public void getThreeTakeBoxList(List<BlindBoxInfoBean> responseData) {
        // This reply can arrive before or after the main list. If the list already holds the
        // new-user items, the items go in after them now. Otherwise threeTakeData is kept and
        // getBlindBoxListInfo places it.
        if (responseData != null && responseData.size() > 0) {
            threeTakeData = splitLabels(responseData, 3);
            if (data != null && data.size() > 0) {
                if (newUserData != null && newUserData.size() > 0) {
                    // The insert index newUserData.size() is only right when those items are at
                    // the front, so nothing is inserted unless all of them are present.
                    if (data.containsAll(newUserData)) {
                        data.addAll(newUserData.size(), threeTakeData);
                    }
                } else {
                    data.addAll(0, threeTakeData);
                }
                adapter.notifyData();
            }
        }

    }

    @Override
    public void onFail(int code, String desc) {
        // A failure ends the refresh or load-more state, shows the server message and drops the
        // loading layout.
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(desc);
        loadService.showSuccess();
    }

    /**
     * Tags every item with the given boxType and splits labels on single spaces: "new hot" sets
     * label1 "new" and label2 "hot", one word sets only label1, and three or more words set
     * neither. The same list is returned, changed in place.
     */
    private List<BlindBoxInfoBean> splitLabels(List<BlindBoxInfoBean> list, int type) {
        for (int i = 0; i < list.size(); i++) {
            BlindBoxInfoBean dataBean = list.get(i);
            dataBean.setBoxType(type);
            if (!TextUtils.isEmpty(dataBean.getLabels())) {
                String[] split = dataBean.getLabels().split(" ");
                if (split.length == 1) {
                    dataBean.setLabel1(split[0]);
                } else if (split.length == 2) {
                    dataBean.setLabel1(split[0]);
                    dataBean.setLabel2(split[1]);
                }
            }
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(LoginRefreshEvent refreshEvent) {
        request(false);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Formats a count of seconds as HH:MM:SS, padding each part below 10 with a zero. Example:
     * 3725 gives 1 h, a remainder of 125, 2 min and 5 s, so "01:02:05".
     */
    private void setCountdownText(long mss) {
        long hours = (int) (mss / 3600);
        long minutes = ((mss % 3600) / 60);
        long seconds = ((mss % 3600) % 60);
        StringBuilder number = new StringBuilder();
        number.append(hours < 10 ? "0" + hours : hours).append(":").append(minutes < 10 ? "0" + minutes : minutes).append(":").append(seconds < 10 ? "0" + seconds : seconds);
        if (adapter != null) {
            adapter.countDownText(number.toString());
        }
    }

    /**
     * 倒计时到当天 23:59:59（GMT+8）
     */
    private void startCountdown() {
        // Disposes any running ticker so only one updates the adapter.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // The day is taken in GMT+8, so the target is 23:59:59 there. Milliseconds are not reset,
        // so endTime keeps the current millisecond.
        Calendar current = Calendar.getInstance();
        current.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        current.set(Calendar.HOUR_OF_DAY, 23);
        current.set(Calendar.MINUTE, 59);
        current.set(Calendar.SECOND, 59);
        Long endTime = current.getTimeInMillis();
        Long nowTime = System.currentTimeMillis();
        // Example: at 23:00:00 GMT+8, second is 3599; intervalRange emits 0 to 3598, so the text
        // shows 3599 down to 1 seconds left.
        Long second = (endTime - nowTime) / 1000;
        countdownDisposable = Flowable.intervalRange(0, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(num -> {
                    setCountdownText(second - num);
                })
                .doOnComplete(() -> {

                })
                .subscribe();
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes restart the ticker that onPause disposed, with the remaining time worked
        // out again.
        if (!isFirst) {
            startCountdown();
        }
        isFirst = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelCountdown();
    }

    @Override
    public void onDestroy() {
        // Also disposed here in case onPause did not run first.
        cancelCountdown();
        super.onDestroy();
    }
}
