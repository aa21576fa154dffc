/*
 * Shows a two-column grid of goods for one id passed to newInstance, fetched 20 per page. initView
 * reads the id and hands the same data list to the adapter and to RefreshHelper. initData then
 * installs the load-more and item-click listeners and makes the first request. Each reply arrives
 * in getGoodsList or onFail, which settle the helper's loading state; getGoodsList also redraws
 * the adapter.
 */
package com.xj.xyhe.view.fragment.mall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseLazyMVPFragment;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.mall.GoodsListContract;
import com.xj.xyhe.presenter.mall.GoodsListPresenter;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;
import com.xj.xyhe.view.adapter.mall.GoodsListAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class ItemMallFragment extends BaseLazyMVPFragment<MultiplePresenter> implements GoodsListContract.IGoodsListView {
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RefreshHelper refreshHelper;
    private GoodsListAdapter adapter;
    /**
     * Read from the arguments in initView; "-1" and "-2" both select the plain goods list, and any
     * other value the classified list.
     */
    private String id;
    private GoodsListPresenter goodsListPresenter;
    /**
     * This one list object is given to the adapter and to refreshHelper, so pages the helper
     * stores are what the grid shows.
     */
    private List<GoodsInfoBean> data = new ArrayList<>();

    public static ItemMallFragment newInstance(String id) {
        ItemMallFragment fragment = new ItemMallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter presenter = new MultiplePresenter<>(this);
        // request uses goodsListPresenter, which is assigned only here.
        presenter.addPresenter(goodsListPresenter = new GoodsListPresenter());
        return presenter;
    }

    @Override
    protected void initView(View view) {
        // Assumes the fragment was made by newInstance; if no arguments were set, getArguments()
        // returns null and this line throws.
        id = getArguments().getString("id");
        adapter = new GoodsListAdapter(data,GoodsListAdapter.SHOP);
        // Page size 20; request reads pageNo and pageSize from this helper.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvGoods.setLayoutManager(manager);
        rvGoods.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Called before request so the helper has updated its paging state before request
            // reads pageNo and pageSize.
            refreshHelper.loadMoreData();
            request();
        });
        adapter.setItemListener(new ItemListener<GoodsInfoBean>() {
            @Override
            public void onItemClick(View view, GoodsInfoBean item, int position) {
                GoodsDetailsActivity.start(mContext, item.getId(), 1);
            }

            @Override
            public boolean onItemLongClick(View view, GoodsInfoBean item, int position) {
                return false;
            }
        });
        request();
    }

    private void request() {
        // Both special ids make the same unfiltered call. id must be non-null, or equals throws.
        if (id.equals("-1")) {
            goodsListPresenter.getGoodsList(refreshHelper.pageNo, refreshHelper.pageSize);
        } else if (id.equals("-2")) {
            goodsListPresenter.getGoodsList(refreshHelper.pageNo, refreshHelper.pageSize);
        } else {
            goodsListPresenter.getClassifyGoodsList(1, id, 0, refreshHelper.pageNo, refreshHelper.pageSize);
        }
    }

    @Override
    public void onFail(int errorCode, String message) {
        ToastUtils.showToast(message);
        refreshHelper.finishFailed();
    }

    @Override
    public void getGoodsList(List<GoodsInfoBean> list) {
        if (list != null && list.size() > 0) {
            // A non-empty page goes to finishRefresh or finishLoadMore, depending on whether the
            // helper is in refresh mode.
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(list);
            } else {
                refreshHelper.finishLoadMore(list);
            }
            // If the list is still empty at this point, a createEmptyData placeholder is added so
            // the grid has a row to draw.
            if (data.size() == 0) {
                data.add(GoodsInfoBean.createEmptyData());
            }
        } else {
            // A null or empty page ends loading. With nothing loaded yet, the placeholder is added
            // first, so loadComplete receives 1, not 0.
            if (data.size() == 0) {
                data.add(GoodsInfoBean.createEmptyData());
            }
            refreshHelper.loadComplete(data.size());
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_item;
    }
}
