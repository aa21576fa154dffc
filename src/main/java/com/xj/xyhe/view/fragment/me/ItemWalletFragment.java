/*
 * Shows a paged list of wallet records of one type for the logged-in user. RefreshHelper owns the
 * page number, the page size of 20 and the refresh-versus-load-more state, and it shares the data
 * list with WalletAdapter. initData wires up load-more and sends the first request.
 * getWalletRecord hands each page to the helper and adds one placeholder row when the list is
 * empty. onFail only ends the refresh state and shows the message.
 */
package com.xj.xyhe.view.fragment.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.WalletRecordBean;
import com.xj.xyhe.model.me.WalletContract;
import com.xj.xyhe.presenter.me.WalletPresenter;
import com.xj.xyhe.view.adapter.me.WalletAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class ItemWalletFragment extends BaseMVPFragment<MultiplePresenter> implements WalletContract.IWalletView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    /**
     * Record type from the "type" argument, passed unchanged to every wallet request.
     */
    private int type;
    private List<WalletRecordBean> data = new ArrayList<>();
    private WalletAdapter walletAdapter;
    private LoginInfoBean loginInfoBean;
    private RefreshHelper refreshHelper;
    private WalletPresenter walletPresenter;

    public static ItemWalletFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ItemWalletFragment fragment = new ItemWalletFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_item;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter mPresenter = new MultiplePresenter(this);
        mPresenter.addPresenter(walletPresenter = new WalletPresenter());
        return mPresenter;
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getInt("type");
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        // Page size 20. The helper also receives the list, so its finish calls fill the same list
        // the adapter shows.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
        walletAdapter = new WalletAdapter(data);
        rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecord.setAdapter(walletAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // loadMoreData advances the helper's page before request reads pageNo, so these two calls
        // must stay in this order.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });
        request();
    }

    private void request() {
        // pageNo and pageSize are read from the helper at call time, so they reflect whatever
        // state it holds then.
        walletPresenter.getWalletRecord(loginInfoBean.getId(), type, refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    public void getWalletRecord(List<WalletRecordBean> list) {
        if (list != null && list.size() > 0) {
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(list);
            } else {
                refreshHelper.finishLoadMore(list);
            }
        } else {
            // A null or empty page ends paging at the current row count.
            refreshHelper.loadComplete(data.size());
        }
        // With no records at all, one placeholder bean fills the list so the adapter has a row to
        // draw.
        if (data.size() == 0) {
            data.add(WalletRecordBean.createEmptyData());
        }
        walletAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int status, String msg) {
        refreshHelper.finishFailed();
        ToastUtils.showToast(msg);
    }
}
