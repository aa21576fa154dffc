/*
 * Shows a two-column grid of goods offered for zero-cost replacement, paged with pull-to-refresh
 * and load-more. initView reads the box id from the intent and gives the same data list to the
 * adapter and to RefreshHelper. initData attaches the refresh listeners and sends the first
 * request. Each request passes RefreshHelper's current page number and size to ZeroGoodsPresenter,
 * which answers through getZeroGoodsList or onFail; both hand the outcome to RefreshHelper, and
 * the list callback also redraws the adapter. zeroGoodsPresenter is assigned only in
 * createPresenter, so request relies on that having been called first.
 */
package com.xj.xyhe.view.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.mall.ZeroGoodsContract;
import com.xj.xyhe.presenter.mall.ZeroGoodsPresenter;
import com.xj.xyhe.view.adapter.mall.GoodsListAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class ZeroGoodsReplacementActivity extends BaseMVPActivity<MultiplePresenter> implements ZeroGoodsContract.IZeroGoodsView {

    /**
     * Passes the box id as the "boxId" extra, which initView reads back and forwards with each
     * item click; SINGLE_TOP reuses an instance already at the top of the task instead of stacking
     * another.
     */
    public static void start(Context context, String boxId) {
        Intent intent = new Intent(context, ZeroGoodsReplacementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("boxId", boxId);
        context.startActivity(intent);
    }

    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private GoodsListAdapter goodsListAdapter;
    /**
     * The one list object shown by the adapter and filled through RefreshHelper, so results added
     * by the helper appear after notifyDataSetChanged without handing the list over again.
     */
    private List<GoodsInfoBean> data = new ArrayList<>();
    private RefreshHelper refreshHelper;
    private ZeroGoodsPresenter zeroGoodsPresenter;
    private String boxId;

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "0元置换");
        ActionBar.setBackIcon(this, v -> finish());
        boxId = getIntent().getStringExtra("boxId");
        refreshHelper = new RefreshHelper(20, refreshLayout);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvGoods.setLayoutManager(manager);
        goodsListAdapter = new GoodsListAdapter(data,GoodsListAdapter.REPLACEMENT);
        rvGoods.setAdapter(goodsListAdapter);
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
        // A full-width row for viewType 0 and half width otherwise, so two ordinary goods share a
        // row. It reads data by position, so data must hold every position the adapter reports.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = data.get(position).getViewType();
                return viewType == 0 ? 2 : 1;
            }
        });
        goodsListAdapter.setItemListener(new ItemListener<GoodsInfoBean>() {
            @Override
            public void onItemClick(View v, GoodsInfoBean item, int p) {
                // Opens the details screen with the tapped goods id, this screen's box id and the
                // fixed value 1.
                ZeroGoodsDetailsActivity.start(ZeroGoodsReplacementActivity.this,item.getId(),boxId,1);
            }

            @Override
            public boolean onItemLongClick(View v, GoodsInfoBean item, int p) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadData();
        });
        request();
    }

    /**
     * The helper's page state is updated before request, so request reads the page number this
     * refresh or load-more asked for.
     */
    private void refreshData(){
        refreshHelper.refreshData();
        request();
    }

    private void loadData(){
        refreshHelper.loadMoreData();
        request();
    }

    private void request() {
        zeroGoodsPresenter.getZeroGoodsList(refreshHelper.pageNo,refreshHelper.pageSize);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(zeroGoodsPresenter = new ZeroGoodsPresenter());
        return multiplePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zero_goods_replacement;
    }

    @Override
    public void getZeroGoodsList(List<GoodsInfoBean> zeroGoodsList) {
        // A non-empty page is passed to finishRefresh or finishLoadMore depending on isRefresh. A
        // short page ends paging: for example, 12 items with a page size of 20 calls loadComplete.
        // A null or empty page also calls loadComplete.
        if (null != zeroGoodsList && zeroGoodsList.size() > 0) {
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(zeroGoodsList);
            } else {
                refreshHelper.finishLoadMore(zeroGoodsList);
            }
            if (zeroGoodsList.size() < refreshHelper.pageSize) {
                refreshHelper.loadComplete(data.size());
            }
        }else {
            refreshHelper.loadComplete(data.size());
        }
        // When nothing has loaded, one placeholder item is added so the grid shows an empty state
        // and the span lookup still has an item at position 0.
        if (data.size() == 0) {
            data.add(GoodsInfoBean.createEmptyData());
        }
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void zeroGoodsZh(String zeroGoodsZh) {

    }

    @Override
    public void onFail(int errorCode, String msg) {
        // Closes any progress dialog, lets RefreshHelper end the pending refresh or load, and
        // shows the server message.
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(msg);
    }
}
