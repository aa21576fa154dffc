/*
 * Shows one tab of the user's warehouse as a paged goods list for the status given at creation.
 * The ALL and DTQ tabs also get a select-all bar with recycle and extract actions. For tabs other
 * than YHS, the first load fetches the mall banner and then the goods list. Each result is merged
 * into the shared data list, adding a placeholder row for an empty list and a banner or HEAD_01
 * header row at index 0. RefreshHelper holds the paging state over that same list, so refreshData
 * has to run before request. Recycle and delete post BoxEvents, and each tab whose type matches an
 * event reloads itself.
 */
package com.xj.xyhe.view.fragment.me;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.event.BoxEvent;
import com.cjj.commonlibrary.model.event.DtqBoxNumEvent;
import com.cjj.commonlibrary.model.event.LoginRefreshEvent;
import com.cjj.commonlibrary.model.event.WarehouseEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseLazyMVPFragment;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.loadsir.callback.LoadingCallback;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.manager.AliLog;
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
import com.xj.xyhe.view.activity.box.GoodsExtractActivity;
import com.xj.xyhe.view.activity.box.GoodsReplacementActivity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails02Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails03Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.mall.MallActivity;
import com.xj.xyhe.view.activity.mall.WebViewActivity;
import com.xj.xyhe.view.activity.mall.ZeroGoodsReplacementActivity;
import com.xj.xyhe.view.adapter.me.GoodsRecycleAdapter;
import com.xj.xyhe.view.adapter.me.WarehouseGoodsAdapter;
import com.xj.xyhe.view.dialog.TipDialog;
import com.xj.xyhe.view.widget.RefreshHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:我的仓库商品item
 */
public class ItemWarehouseGoodsFragment extends BaseLazyMVPFragment<MultiplePresenter> implements
        WarehouseContract.IWarehouseView, MallBannerContract.IMallBannerView {

    /**
     * ALL to YHS are tab types: each is sent to the server as the list type and matched against
     * BoxEvent status.
     */
    public static final int ALL = -1;
    public static final int DTQ = 0;
    public static final int YTQ = 1;
    public static final int YHS = 2;
    /**
     * 商城广告
     */
    public static final int HEAD = 3;
    /**
     * 空数组
     */
    public static final int EMPTY = 4;
    /**
     * HEAD, EMPTY and HEAD_01 go into shop_status of rows built here rather than by the server;
     * allSelect only touches rows whose shop_status is 0.
     */
    public static final int HEAD_01 = 5;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.reBottom)
    RelativeLayout reBottom;
    @BindView(R.id.ivAllSelect)
    ImageView ivAllSelect;
    @BindView(R.id.tvHsGoods)
    TextView tvHsGoods;

    /**
     * Read from the arguments; chooses which list is requested, whether the bottom bar shows and
     * which BoxEvents reload this tab.
     */
    private int type;
    /**
     * Comma-joined selected ids, kept from the recycle button click until recycle() sends them
     * after the dialog is confirmed.
     */
    private String ids;
    /**
     * Sent with every list request; on the ALL and DTQ tabs a value of "1" hides the recycle
     * button.
     */
    private String permutationStatus;
    private WarehousePresenter warehousePresenter;
    private WarehouseGoodsAdapter warehouseGoodsAdapter;
    /**
     * One list shared by the adapter and refreshHelper and changed in place, so every change must
     * be followed by a notify on the adapter.
     */
    private List<WarehouseGoodsBean> data = new ArrayList<>();
    private RefreshHelper refreshHelper;
    private LoginInfoBean loginInfoBean;
    private WarehouseGoodsBean warehouseGoodsBean;
    private RecycleDetailsBean recycleDetailsBean;
    /**
     * Kept across page loads so that getWarehouseGoodsList can select newly loaded rows too.
     */
    private boolean isAllSelect = false;
    private MallBannerPresenter mallBannerPresenter;
    private MallBannerBean mallBannerBean;
    /**
     * Subscription of the banner request, kept so onDestroyView can cancel it.
     */
    private Disposable disposable;

    public static ItemWarehouseGoodsFragment newInstance(int type, String permutationStatus) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("permutationStatus", permutationStatus);
        ItemWarehouseGoodsFragment fragment = new ItemWarehouseGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warehouse_goods_item;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so BoxEvent and WarehouseEvent only
        // reach this fragment while its view exists.
        EventBus.getDefault().register(this);
        type = getArguments().getInt("type");
        permutationStatus = getArguments().getString("permutationStatus");
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // Pages of 20; the helper is handed the same data list, so finishRefresh and
        // finishLoadMore fill the list the adapter shows.
        refreshHelper = new RefreshHelper<WarehouseGoodsBean>(20, refreshLayout);
        refreshHelper.setDatas(data);
        warehouseGoodsAdapter = new WarehouseGoodsAdapter(data);
        rvGoods.setAdapter(warehouseGoodsAdapter);

        // Only the ALL and DTQ tabs get the bottom bar; permutationStatus is dereferenced here, so
        // these tabs need a non-null value.
        if (type == DTQ || type == ALL) {
            reBottom.setVisibility(View.VISIBLE);
            if (permutationStatus.equals("1")) {
                tvHsGoods.setVisibility(View.GONE);
            }
        } else {
            reBottom.setVisibility(View.GONE);
        }

        warehouseGoodsAdapter.setOnGoodsListener(new WarehouseGoodsAdapter.OnGoodsListener() {
            @Override
            public void onGoodsZhClick(WarehouseGoodsBean bean) {
                warehouseGoodsBean = bean;
                GoodsReplacementActivity.start(mContext, bean.getShopid(), bean.getId());
                AliLog.setCkReplacementClick();
            }

            @Override
            public void onDeleteClick(WarehouseGoodsBean bean) {
                warehouseGoodsBean = bean;
                // Deletion runs only after confirmation; on success deleteRecycleGoods posts
                // events that reload the YHS, ALL and YTQ tabs.
                new TipDialog(mContext).setContentText("确定要删除吗？")
                        .setOnTipDialogListener(() -> {
                            showProgressDialog();
                            warehousePresenter.deleteRecycleGoods(loginInfoBean.getId(), bean.getId());
                        }).show();
            }

            @Override
            public void onBannerClick(MallBannerBean.ShufflingListDTO dto) {
                //如果为空 则跳转到商城
                if (dto == null) {
                    MallActivity.start(mContext);
                    return;
                }
                // The box id is the boxid query parameter of hrefUrl, falling back to shopid; e.g.
                // a hrefUrl with boxid=12 gives "12" and opens a box detail screen.
                String boxActivityId = "";
                if (!TextUtils.isEmpty(dto.getHrefUrl())) {
                    Uri uriResult = Uri.parse(dto.getHrefUrl());
                    boxActivityId = uriResult.getQueryParameter("boxid");
                }

                if (TextUtils.isEmpty(boxActivityId)) {
                    boxActivityId = dto.getShopid();
                }

                // Only with no box id at all does an hrefUrl containing "http" open in the web
                // view.
                if (TextUtils.isEmpty(boxActivityId) && !TextUtils.isEmpty(dto.getHrefUrl()) && dto.getHrefUrl().contains("http")) {
                    WebViewActivity.start(mContext, dto.getHrefUrl());
                    return;
                }

                if (!TextUtils.isEmpty(boxActivityId)) {
                    // activityType is dereferenced here: "activity_one" and "activity_four" pick
                    // their own screens, any other value opens the third one.
                    if (dto.getActivityType().equals("activity_one")) {
                        //一期活动盲盒
                        NewUserBlindBoxDetailsActivity.start(mContext, boxActivityId);
                    } else if (dto.getActivityType().equals("activity_four")) {
                        //四期活动盲盒
                        NewUserBlindBoxDetails03Activity.start(mContext, boxActivityId);
                    } else {
                        //新人专享盲盒
                        NewUserBlindBoxDetails02Activity.start(mContext, boxActivityId);
                    }
                }

                // Reached only for a non-null dto that did not go to the web view, even if no box
                // id was found.
                AliLog.setCkBannerClick();
            }

            @Override
            public void onGoodsBdClick(WarehouseGoodsBean bean) {
                //0元换盒详情
                ZeroGoodsReplacementActivity.start(mContext, bean.getId());
            }
        });
    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Both presenters share one MultiplePresenter and this view; the fields keep them so calls
        // can go to each one directly.
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        warehousePresenter = new WarehousePresenter();
        multiplePresenter.addPresenter(warehousePresenter);
        mallBannerPresenter = new MallBannerPresenter();
        multiplePresenter.addPresenter(mallBannerPresenter);
        return multiplePresenter;
    }

    @Override
    protected void initData() {
        super.initData();
        initListener();
        // A refresh event may have paged the helper on before this first load.
        refreshHelper.refreshData();

        // Load more advances the helper's page first, so request() asks for the next page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });

        // The loading screen stays until getWarehouseGoodsList or onFail calls showSuccess; with
        // no login info neither request runs, so it stays.
        loadService.showCallback(LoadingCallback.class);
        //当不是已换盒 则发送获取商城广告接口
        if (type != YHS) {
            // Both banner callbacks, success and failure, call request(), so the list loads only
            // once the banner is known and its header can be placed.
            requestBannerStatus();
        } else {
            request();
        }
    }

    private void initListener() {
        // A tap flips the row's select flag whatever its shop_status, then redraws the whole list.
        warehouseGoodsAdapter.setItemListener(new ItemListener<WarehouseGoodsBean>() {
            @Override
            public void onItemClick(View v, WarehouseGoodsBean t, int position) {
                if (t.isSelect()) {
                    t.setSelect(false);
                } else {
                    t.setSelect(true);
                }
                warehouseGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View v, WarehouseGoodsBean t, int position) {
                return false;
            }
        });
    }

    /**
     * Uses the helper's current pageNo and pageSize; does nothing without login info.
     */
    private void request() {
        if (loginInfoBean != null) {
            warehousePresenter.getWarehouseGoodsList(loginInfoBean.getId(), type, refreshHelper.pageNo, refreshHelper.pageSize,permutationStatus);
        }
    }

    @Override
    public void getWarehouseBlindBoxList(List<WarehouseBlindBoxBean> list) {

    }

    /**
     * Merges one page: e.g. with pageSize 20, a refresh returning 7 rows goes to finishRefresh,
     * and 7 < 20 calls loadComplete to stop further loading.
     */
    @Override
    public void getWarehouseGoodsList(List<WarehouseGoodsBean> list) {
        loadService.showSuccess();
        if (list != null && list.size() > 0) {
            if (refreshHelper.isRefresh) {
                //刷新
                refreshHelper.finishRefresh(list);
            } else {
                //加载更多
                refreshHelper.finishLoadMore(list);
            }
            if (list.size() < refreshHelper.pageSize) {
                refreshHelper.loadComplete(data.size());
            }
        } else {
            // A null or empty page ends paging at the current size.
            refreshHelper.loadComplete(data.size());
        }
        //如果是刷新 且数组为空 则清空原来数组
        if (refreshHelper.isRefresh) {
            if (list == null || list.size() == 0) {
                data.clear();
            }
        }

        // A list left empty gets a single EMPTY row (shop_status 4), which the adapter draws
        // instead of nothing.
        if (data.size() == 0) {
            WarehouseGoodsBean warehouseGoodsBean = new WarehouseGoodsBean();
            warehouseGoodsBean.setShop_status(4);
            data.add(warehouseGoodsBean);
        }

        //如果频道不是已换盒 则需要显示商城广告
        if (type != 2) {
            //只有第一个数组的时候
            if (refreshHelper.isRefresh) {
                //当商城广告有数据才显示
                if (mallBannerBean != null && mallBannerBean.getShufflingList() != null && mallBannerBean.getShufflingList().size() > 0) {
                    WarehouseGoodsBean warehouseGoodsBean1 = new WarehouseGoodsBean();
                    warehouseGoodsBean1.setShop_status(HEAD);
                    warehouseGoodsBean1.setShufflingListDTOS(mallBannerBean.getShufflingList());
                    data.add(0, warehouseGoodsBean1);
                }
            }
        } else {
            if (refreshHelper.isRefresh) {
                WarehouseGoodsBean warehouseGoodsBean1 = new WarehouseGoodsBean();
                warehouseGoodsBean1.setShop_status(HEAD_01);
                data.add(0, warehouseGoodsBean1);
            }
        }

        // allSelect notifies the adapter itself, after marking the new shop_status 0 rows as
        // selected.
        if (isAllSelect) {
            allSelect();
        } else {
            warehouseGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRecycleDetails(RecycleDetailsBean recycleDetailsBean) {
        hideProgressDialog();
        this.recycleDetailsBean = recycleDetailsBean;
        if (recycleDetailsBean != null) {
            showHsDialog();
        }
    }

    @Override
    public void goodsRecycle(String result) {
        ToastUtils.showToast("回收成功");
        hideProgressDialog();
        EventBus.getDefault().post(new BoxEvent(2, ALL));
        EventBus.getDefault().post(new BoxEvent(2, DTQ));
        EventBus.getDefault().post(new BoxEvent(2, YHS));
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        EventBus.getDefault().post(new DtqBoxNumEvent());
    }

    @Override
    public void deleteRecycleGoods(String result) {
        hideProgressDialog();
        EventBus.getDefault().post(new BoxEvent(2, YHS));
        EventBus.getDefault().post(new BoxEvent(2, ALL));
        EventBus.getDefault().post(new BoxEvent(2, YTQ));
    }

    @OnClick({R.id.ivAllSelect, R.id.tvHsGoods, R.id.tvTqGoods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAllSelect:
                // The icon follows isAllSelect; only the deselect path sends the select-all log.
                if (isAllSelect) {
                    allSelectUn();
                    isAllSelect = false;
                    ivAllSelect.setImageResource(R.mipmap.icon_radio_un);
                    AliLog.setCkSelectAllClick();
                } else {
                    allSelect();
                    isAllSelect = true;
                    ivAllSelect.setImageResource(R.mipmap.icon_radio);
                }

                break;
            case R.id.tvHsGoods:
                // Stored in the field, not a local, because recycle() sends the same ids after the
                // dialog is confirmed.
                ids = getIds();
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showToast("请选择商品");
                    return;
                }
                showProgressDialog();
                // Recycling starts with a detail fetch; getRecycleDetails then shows the dialog
                // whose confirm calls recycle().
                warehousePresenter.getRecycleDetails(loginInfoBean.getId(), ids);
                AliLog.setCkRecycleClick();
                break;
            case R.id.tvTqGoods:
                ids = getIds();
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showToast("请选择商品");
                    return;
                }
                GoodsExtractActivity.start(mContext, ids);
                AliLog.setCkTiQuClick();
                break;
        }
    }

    /**
     * Rows with shop_status 0 only; header and EMPTY rows keep their flag.
     */
    private void allSelect() {
        for (int i = 0; i < data.size(); i++) {
            WarehouseGoodsBean warehouseGoodsBean = data.get(i);
            if (warehouseGoodsBean.getShop_status() == 0) {
                warehouseGoodsBean.setSelect(true);
            }
        }
        warehouseGoodsAdapter.notifyDataSetChanged();
    }

    private void allSelectUn() {
        for (int i = 0; i < data.size(); i++) {
            WarehouseGoodsBean warehouseGoodsBean = data.get(i);
            if (warehouseGoodsBean.getShop_status() == 0) {
                warehouseGoodsBean.setSelect(false);
            }
        }
        warehouseGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected rows: e.g. ids 5 and 9 give "5,9," and the trailing comma is cut
     * to "5,9"; with nothing selected it returns "".
     */
    private String getIds() {
        String ids = "";

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                ids += data.get(i).getId() + ",";
            }
        }

        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }

        return ids;
    }

    @Override
    public void onFail(int code, String strMsg) {
        loadService.showSuccess();
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(strMsg);
    }

    /**
     * Only type-2 events whose status equals this tab's type reload it, e.g. BoxEvent(2, DTQ)
     * reloads just the DTQ tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BoxEvent event) {
        if (event.getType() == 2) {
            if (event.getStatus() == type) {
                refreshHelper.refreshData();
                request();
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Cancels the banner request if still pending, so its callbacks do not call request()
        // after the view is gone.
        if (disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        super.onDestroyView();
    }

    private void showHsDialog() {
        // A full-width dialog anchored to the bottom; it is bound when shown and reads
        // recycleDetailsBean, set just before by getRecycleDetails.
        new CustomDialog(mContext, 1.0f, 0f, Gravity.BOTTOM) {
            @Override
            protected int getLayoutId() {
                return R.layout.dialog_goods_hs;
            }

            @Override
            protected void onBindView() {
                TextView tvGoodsNum = (TextView) getView(R.id.tvGoodsNum);
                BoldTextView btRedNum = (BoldTextView) getView(R.id.btRedNum);
                BoldTextView btSure = (BoldTextView) getView(R.id.btSure);
                RecyclerView rvRecycle = (RecyclerView) getView(R.id.rvGoods);
                ImageView ivClose = (ImageView) getView(R.id.ivClose);

                rvRecycle.setLayoutManager(new LinearLayoutManager(ItemWarehouseGoodsFragment.this.mContext));
                tvGoodsNum.setText("共" + recycleDetailsBean.getNum() + "件商品");
                // The count is appended to "" so setText gets text, not a number that would be
                // taken as a resource id.
                btRedNum.setText(recycleDetailsBean.getFuNum() + "");
                ivClose.setOnClickListener(v -> dismiss());
                // Confirm closes the dialog first, then sends the recycle request.
                btSure.setOnClickListener(v -> {
                    dismiss();
                    recycle();
                });

                GoodsRecycleAdapter goodsRecycleAdapter = new GoodsRecycleAdapter(recycleDetailsBean.getRecycleInfoVos());
                rvRecycle.setAdapter(goodsRecycleAdapter);
            }
        }.show();
    }

    private void recycle() {
        //去回收库存盒子
        showProgressDialog();
        // ids is the value stored at the last recycle button click.
        warehousePresenter.goodsRecycle(loginInfoBean.getId(), ids);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(WarehouseEvent warehouseEvent) {
        refreshHelper.refreshData();
        request();
    }

    @Override
    public void getMallBanner(MallBannerBean mallBannerBean) {
        this.mallBannerBean = mallBannerBean;
        request();
    }

    /**
     * 获取商城广告条
     */
    private void requestBannerStatus() {
        // No login, no request: request() would not run either.
        if (loginInfoBean == null) {
            return;
        }
        // Asks for the banner of the "to_be_extracted" position directly through the model rather
        // than through mallBannerPresenter.
        MallBannerModel.newInstance().getMallBanner("to_be_extracted", loginInfoBean.getId(), new ResultCallback<HttpResult<MallBannerBean>>() {
            @Override
            public void onSuccess(HttpResult<MallBannerBean> result) {
                // mContext is cast to Activity, and a finishing host gets no list request.
                if (mContext == null || ((Activity) mContext).isFinishing()) {
                    return;
                }
                mallBannerBean = result.getData();
                request();
            }

            @Override
            public void onFail(int code, String strMsg) {
                // On failure the list still loads, without a banner header unless an earlier
                // banner was stored.
                if (mContext == null || ((Activity) mContext).isFinishing()) {
                    return;
                }
                request();
            }

            @Override
            public void onDisposable(Disposable disposable) {
                // Kept so onDestroyView can cancel this request.
                ItemWarehouseGoodsFragment.this.disposable = disposable;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown inside the adapter's layout runs only while the fragment is resumed:
        // started here, cancelled in onPause.
        if(warehouseGoodsAdapter!=null){
            if (warehouseGoodsAdapter.getMsActivity02Layout()!=null){
                warehouseGoodsAdapter.getMsActivity02Layout().startCountdown();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(warehouseGoodsAdapter!=null){
            if (warehouseGoodsAdapter.getMsActivity02Layout()!=null){
                warehouseGoodsAdapter.getMsActivity02Layout().cancelCountTime();
            }
        }
    }

}
