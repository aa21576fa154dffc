/*
 * Shows one page of the user's collected items, paged twenty at a time with pull-to-refresh and
 * load-more: a two-column grid for type 1 and a single column otherwise. The type comes from
 * newInstance's arguments. initView picks the layout manager and links a RefreshHelper and
 * CollectionAdapter to one shared list; initData installs the refresh listeners and sends the
 * first request. The presenter replies through getCollectList or onFail. Taps open goods or
 * blind-box details, depending on which adapter callback fires.
 */
package com.xj.xyhe.view.fragment.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.CollectInfoBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.me.CollectContract;
import com.xj.xyhe.presenter.CollectPresenter;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.mall.GoodsDetailsActivity;
import com.xj.xyhe.view.adapter.me.CollectionAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class ItemCollectionFragment extends BaseMVPFragment<MultiplePresenter> implements CollectContract.ICollectView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;

    private CollectPresenter collectPresenter;
    private LoginInfoBean loginInfoBean;
    private List<CollectInfoBean> data = new ArrayList<>();
    private CollectionAdapter collectionAdapter;
    private RefreshHelper refreshHelper;
    /**
     * 1 selects the grid layout and 2 turns on label splitting in getCollectList; the value is
     * also sent with every request and passed to the adapter.
     */
    private int type;

    public static ItemCollectionFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        ItemCollectionFragment fragment = new ItemCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(collectPresenter = new CollectPresenter());
        return multiplePresenter;
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getInt("type");

        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        if (type == 1) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rvGoods.setLayoutManager(gridLayoutManager);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Entries with view type 0 span both columns and all others take one, so two
                    // ordinary entries share a row.
                    int viewType = data.get(position).getViewType();
                    if (viewType == 0) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rvGoods.setLayoutManager(linearLayoutManager);
        }

        // Twenty per page; helper and adapter hold the same list, so the data.size() checks in
        // getCollectList see what the helper stored.
        refreshHelper = new RefreshHelper<>(20, refreshLayout);
        refreshHelper.setDatas(data);

        collectionAdapter = new CollectionAdapter(data,type);
        rvGoods.setAdapter(collectionAdapter);
        collectionAdapter.setOnCollectionListener(new CollectionAdapter.OnCollectionListener() {
            @Override
            public void onGoodsClick(CollectInfoBean data) {
                // Goods open with the shop id and 1; blind boxes open with the box id and two
                // false flags.
                GoodsDetailsActivity.start(mContext, data.getShopid(), 1);
            }

            @Override
            public void onBlindBoxClick(CollectInfoBean data) {
                BlindBoxDetailsActivity.start(mContext, data.getBoxid(), false, false);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each listener lets the helper handle the gesture first, so request reads the helper's
        // pageNo and pageSize afterwards.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshHelper.loadMoreData();
                request();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshHelper.refreshData();
                request();
            }
        });
        // First load; it needs collectPresenter from createPresenter and loginInfoBean and
        // refreshHelper from initView.
        request();
    }

    private void request() {
        collectPresenter.getCollectList(type, loginInfoBean.getId(), refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    public void onFail(int requestCode, String message) {
        refreshHelper.finishFailed();
        ToastUtils.showToast(message);
    }

    @Override
    public void updateCollectStatus(String message) {
    }

    @Override
    public void getCollectList(List<CollectInfoBean> datas) {
        if (datas != null && datas.size() > 0) {
            // For type 2 the space-separated labels string fills label1 and label2. "A B" sets
            // both and "A" sets only label1. Three or more parts, including those produced by a
            // double space, set neither.
            if (type == 2) {
                for (int i = 0; i < datas.size(); i++) {
                    if (!TextUtils.isEmpty(datas.get(i).getLabels())) {
                        String[] split = datas.get(i).getLabels().split(" ");
                        if (split.length == 1) {
                            datas.get(i).setLabel1(split[0]);
                        } else if (split.length == 2) {
                            datas.get(i).setLabel1(split[0]);
                            datas.get(i).setLabel2(split[1]);
                        }
                    }
                }
            }
            if (refreshHelper.isRefresh){
                refreshHelper.finishRefresh(datas);
            }else {
                refreshHelper.finishLoadMore(datas);
            }
        } else {
            // A null or empty result ends loading; on a refresh the old items are dropped first.
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(datas);
            }
            refreshHelper.loadComplete(data.size());
        }

        // An empty result leaves one empty-state entry so the list still draws a row; in the grid,
        // its span follows its view type.
        if (data.size() == 0){
            data.add(CollectInfoBean.createEmptyData());
        }

        // Redraws from the shared list after the helper has applied the page.
        collectionAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_item;
    }
}
