/*
 * Shows a paged list of past winning records with pull-to-refresh and load-more. RefreshHelper
 * holds the page counters and is given the same data list as the adapter. Each refresh or
 * load-more listener first updates the helper, then request() asks WinningPresenter for the page
 * at its pageNo and pageSize. getHistoryWinningRecord hands the reply back through the helper, and
 * failures reach it through finishFailed.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.model.box.WinningContract;
import com.xj.xyhe.model.entity.WinningRecordBean;
import com.xj.xyhe.presenter.box.WinningPresenter;
import com.xj.xyhe.view.adapter.box.HistoryWinningRecordAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryWinningRecordActivity extends BaseMVPActivity<MultiplePresenter>
        implements WinningContract.IWinningView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;

    private HistoryWinningRecordAdapter adapter;
    private WinningPresenter winningPresenter;
    private RefreshHelper refreshHelper;
    /**
     * Shared with both the adapter and refreshHelper.setDatas, so the helper's changes show after
     * notifyDataSetChanged.
     */
    private List<WinningRecordBean> data = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryWinningRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_winning_record;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "历史中奖记录");
        ActionBar.setBackIcon(this, view -> finish());
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryWinningRecordAdapter(data);
        rvRecord.setAdapter(adapter);

        // 20 is the page size; a reply shorter than this is treated as the last page.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
    }

    @Override
    protected void initData() {
        super.initData();
        // The helper is updated before request() because request reads pageNo at call time.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshHelper.refreshData();
            request();
        });
        request();
    }

    private void request() {
        winningPresenter.getHistoryWinningRecord(refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(winningPresenter = new WinningPresenter());
        return multiplePresenter;
    }

    @Override
    public void getHistoryWinningRecord(List<WinningRecordBean> data) {
        if (data != null && data.size() > 0) {
            // isRefresh decides whether the reply goes to finishRefresh or finishLoadMore.
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(data);
            } else {
                refreshHelper.finishLoadMore(data);
            }
            // With a page size of 20, a reply of 7 records is merged and then marks the end, with
            // loadComplete getting the list size after merging. A null or empty reply goes
            // straight to loadComplete.
            if (data.size() < refreshHelper.pageSize) {
                refreshHelper.loadComplete(this.data.size());
            }
        } else {
            refreshHelper.loadComplete(this.data.size());
        }
        // A placeholder row is added only when the list is still empty after the reply is handled.
        if (this.data.size() == 0) {
            this.data.add(WinningRecordBean.createDataEmpty());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty because this screen only requests history records.
     */
    @Override
    public void getTodayWinningRecord(List<WinningRecordBean> data) {

    }

    @Override
    public void onFail(int code, String message) {
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(message);
    }
}
