/*
 * Shows a paged list of the user's blind boxes of one type, with an optional banner row on top.
 * Loading runs in a fixed order: initData shows the loading state and fetches the banner, and only
 * the banner callback, on success or failure, sends the first page request. The banner is
 * therefore known before any rows are built. Each page result passes through RefreshHelper, which
 * shares the data list with the adapter. The banner is then put back as row 0, and a placeholder
 * row fills an empty list. Item, refund and banner taps open other screens, and a WarehouseEvent
 * restarts from page one.
 */
package com.xj.xyhe.view.fragment.me;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.event.WarehouseEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseLazyMVPFragment;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.loadsir.callback.LoadingCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.MallBannerBean;
import com.xj.xyhe.model.entity.RecycleDetailsBean;
import com.xj.xyhe.model.entity.WarehouseBlindBoxBean;
import com.xj.xyhe.model.entity.WarehouseGoodsBean;
import com.xj.xyhe.model.mall.MallBannerContract;
import com.xj.xyhe.model.mall.MallBannerModel;
import com.xj.xyhe.model.me.WarehouseContract;
import com.xj.xyhe.presenter.mall.MallBannerPresenter;
import com.xj.xyhe.presenter.me.WarehousePresenter;
import com.xj.xyhe.view.activity.box.BoxRefundActivity;
import com.xj.xyhe.view.activity.box.NewHandleActivity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails02Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails03Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.mall.WebViewActivity;
import com.xj.xyhe.view.adapter.me.WarehouseBlindBoxAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemWarehouseBlindBoxFragment extends BaseLazyMVPFragment<MultiplePresenter> implements WarehouseContract.IWarehouseView, MallBannerContract.IMallBannerView {

    /**
     * Values callers may pass as the type argument; the fragment forwards type unchanged to the
     * list request.
     */
    public static final int ALL = -1;
    public static final int YKQ = 1;
    public static final int DKQ = 2;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    /**
     * Blind box type from the arguments bundle, sent with every list request.
     */
    private int type;
    private List<WarehouseBlindBoxBean> data = new ArrayList<>();
    private WarehouseBlindBoxAdapter warehouseBlindBoxAdapter;
    private LoginInfoBean loginInfoBean;
    private RefreshHelper refreshHelper;
    private WarehousePresenter warehousePresenter;
    /**
     * Holds the banner request's subscription so onDestroyView can dispose it while it is still
     * running.
     */
    private Disposable disposable;
    private MallBannerPresenter mallBannerPresenter;
    /**
     * Last banner response. It stays null if no banner call has succeeded, and then no banner row
     * is added.
     */
    private MallBannerBean mallBannerBean;


    public static ItemWarehouseBlindBoxFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ItemWarehouseBlindBoxFragment fragment = new ItemWarehouseBlindBoxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warehouse_blind_box_item;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter mPresenter = new MultiplePresenter(this);
        mPresenter.addPresenter(warehousePresenter = new WarehousePresenter());
        mPresenter.addPresenter(mallBannerPresenter = new MallBannerPresenter());
        return mPresenter;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        type = getArguments().getInt("type");
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // Pages of 20; the helper fills the same data list the adapter draws from.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
        warehouseBlindBoxAdapter = new WarehouseBlindBoxAdapter(data);
        rvGoods.setAdapter(warehouseBlindBoxAdapter);
        warehouseBlindBoxAdapter.setItemListener(new ItemListener<WarehouseBlindBoxBean>() {
            @Override
            public void onItemClick(View view, WarehouseBlindBoxBean data, int position) {
                // Opens the handling screen, passing the fixed value 1 with the item's id and box
                // id.
                NewHandleActivity.start(mContext, 1, data.getId(), data.getBoxid());
            }

            @Override
            public boolean onItemLongClick(View view, WarehouseBlindBoxBean data, int position) {
                return false;
            }
        });

        warehouseBlindBoxAdapter.setOnWarehouseBlindBoxListener(new WarehouseBlindBoxAdapter.OnWarehouseBlindBoxListener() {
            @Override
            public void onRefundClick(WarehouseBlindBoxBean data) {
                // The refund screen receives the box's amount and id.
                BoxRefundActivity.start(mContext, data.getMoney(), data.getId());
            }

            @Override
            public void onBannerClick(MallBannerBean.ShufflingListDTO data) {
                if (data == null) {
                    return;
                }
                // The box id is taken from the link's boxid query parameter first, then from the
                // shop id. A link whose query holds boxid=12 yields 12; a link without it falls
                // back to getShopid().
                String boxId = "";
                if (!TextUtils.isEmpty(data.getHrefUrl())) {
                    // getQueryParameter returns null when the parameter is absent, and the isEmpty
                    // check below treats that like an empty string.
                    boxId = Uri.parse(data.getHrefUrl()).getQueryParameter("boxid");
                }
                if (TextUtils.isEmpty(boxId)) {
                    boxId = data.getShopid();
                }

                // An http link opens in the web view only when no box id exists. A banner with
                // neither an id nor a link does nothing.
                if (TextUtils.isEmpty(boxId) && !TextUtils.isEmpty(data.getHrefUrl()) && data.getHrefUrl().contains("http")) {
                    WebViewActivity.start(mContext, data.getHrefUrl());
                    return;
                }
                if (!TextUtils.isEmpty(boxId)){
                    // getActivityType must not be null here. "activity_one" and "activity_four"
                    // each pick their own detail screen, and every other value opens the 02
                    // screen.
                    if (data.getActivityType().equals("activity_one")){
                        NewUserBlindBoxDetailsActivity.start(mContext, boxId);
                    }else if (data.getActivityType().equals("activity_four")){
                        NewUserBlindBoxDetails03Activity.start(mContext, boxId);
                    }else {
                        NewUserBlindBoxDetails02Activity.start(mContext, boxId);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A refresh event may have paged the helper on before this first load.
        refreshHelper.refreshData();
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });
        // The loading state stays until a list result or a failure calls showSuccess.
        loadService.showCallback(LoadingCallback.class);
        // The first page is requested from the banner callback rather than here.
        requestBannerStatus();
    }

    private void request() {
        // pageNo and pageSize come from the helper at call time.
        warehousePresenter.getWarehouseBlindBoxList(loginInfoBean.getId(), type, refreshHelper.pageNo, refreshHelper.pageSize);
    }


    @Override
    public void getWarehouseBlindBoxList(List<WarehouseBlindBoxBean> list) {
        loadService.showSuccess();
        // The banner row from the previous rebuild is dropped; it is added again below.
        if (data.size() > 0 && data.get(0).getIs_open() == 3) {
            data.remove(0);
        }
        if (list != null && list.size() > 0) {
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(list);
            } else {
                refreshHelper.finishLoadMore(list);
            }
            // A short page means no later page exists, so load-more is ended. For example, 7 rows
            // against a page size of 20 ends paging.
            if (list.size() < refreshHelper.pageSize) {
                refreshHelper.loadComplete(data.size());
            }
        } else {
            refreshHelper.loadComplete(data.size());
        }
        // A refresh that returns nothing empties the list, so the earlier rows are not left
        // showing next to the empty result.
        if (refreshHelper.isRefresh && (list == null || list.size() == 0)) {
            data.clear();
        }
        // An empty list gets one row with is_open 4, which the adapter draws as the placeholder.
        if (data.size() == 0) {
            WarehouseBlindBoxBean goodsListBean = new WarehouseBlindBoxBean();
            goodsListBean.setIs_open(4);
            data.add(goodsListBean);
        }
        // The banner row, marked with is_open 3, goes in last at index 0, so it sits above either
        // the real rows or the placeholder.
        if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() > 0) {
            WarehouseBlindBoxBean bean = new WarehouseBlindBoxBean();
            bean.setIs_open(3);
            bean.setShufflingListDTOS(mallBannerBean.getShufflingList());
            data.add(0, bean);
        }
        warehouseBlindBoxAdapter.notifyData();
    }

    @Override
    public void deleteRecycleGoods(String goodsId) {

    }

    @Override
    public void onFail(int status, String msg) {
        // Clears the loading and progress states so a failed first load does not leave the loading
        // screen up.
        loadService.showSuccess();
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getRecycleDetails(RecycleDetailsBean recycleDetailsBean) {

    }

    @Override
    public void getWarehouseGoodsList(List<WarehouseGoodsBean> list) {

    }

    @Override
    public void goodsRecycle(String goodsId) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(WarehouseEvent event) {
        // Resets the helper to page one before asking again; the banner is not fetched again here.
        refreshHelper.refreshData();
        request();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Disposes only a live banner request, so its callback cannot run after the views are
        // gone.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        super.onDestroyView();
    }

    private void requestBannerStatus() {
        MallBannerModel.newInstance().getMallBanner("to_be_extracted", loginInfoBean.getId(), new ResultCallback<HttpResult<MallBannerBean>>() {
            @Override
            public void onSuccess(HttpResult<MallBannerBean> result) {
                // Returns early when there is no context or the activity is finishing. mContext is
                // cast to Activity, so it must be one.
                if (mContext == null || ((Activity) mContext).isFinishing()) {
                    return;
                }
                mallBannerBean = result.getData();
                // On success the banner is stored first and then the first page is requested.
                request();
            }

            @Override
            public void onFail(int status, String msg) {
                if (mContext == null || ((Activity) mContext).isFinishing()) {
                    return;
                }
                // A failed banner call still requests the list, which is then built without a
                // banner row.
                request();
            }

            @Override
            public void onDisposable(Disposable d) {
                // Captured so onDestroyView can cancel it.
                disposable = d;
            }
        });
    }

    /**
     * Presenter callback path; like the direct model callback, it stores the banner and requests
     * the list.
     */
    @Override
    public void getMallBanner(MallBannerBean data) {
        mallBannerBean = data;
        request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the countdown in the adapter's activity layout when the fragment resumes,
        // paired with the cancel in onPause.
        if (warehouseBlindBoxAdapter != null && warehouseBlindBoxAdapter.getMsActivity02Layout() != null){
            warehouseBlindBoxAdapter.getMsActivity02Layout().startCountdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (warehouseBlindBoxAdapter != null && warehouseBlindBoxAdapter.getMsActivity02Layout() != null){
            warehouseBlindBoxAdapter.getMsActivity02Layout().cancelCountTime();
        }
    }
}
