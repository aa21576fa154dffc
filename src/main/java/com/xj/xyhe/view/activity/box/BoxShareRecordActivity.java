/*
 * Shows a paged, pull-to-refresh list of share records for one box, whose id arrives as the
 * "boxId" intent extra. The list object is handed to both the adapter and refreshHelper, so the
 * adapter displays whatever the helper stores in it. The initial load, each pull-down and each
 * load-more all call request with the helper's pageNo and pageSize. Results come back through
 * getBoxShareRecord or onFail, which finish the refresh or load state and redraw the list.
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
import com.xj.xyhe.model.box.BoxShareRecordContract;
import com.xj.xyhe.model.entity.BoxShareRecordBean;
import com.xj.xyhe.presenter.box.BoxShareRecordPresenter;
import com.xj.xyhe.view.adapter.box.BoxShareRecord02Adapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class BoxShareRecordActivity extends BaseMVPActivity<MultiplePresenter> implements BoxShareRecordContract.IBoxShareView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    private List<BoxShareRecordBean> data = new ArrayList<>();
    private BoxShareRecord02Adapter boxShareRecordAdapter;
    private BoxShareRecordPresenter boxShareRecordPresenter;
    private String boxId;
    private RefreshHelper refreshHelper;

    /**
     * Puts boxId under the "boxId" key, which is the key initView reads back.
     */
    public static void start(Context context, String boxId) {
        Intent intent = new Intent(context, BoxShareRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("boxId", boxId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_box_share_record;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "晒单");
        ActionBar.setBackIcon(this, v -> finish());
        // With no extra, boxId is null and is passed unchanged to the presenter on every request.
        boxId = getIntent().getStringExtra("boxId");
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        boxShareRecordAdapter = new BoxShareRecord02Adapter(data);
        rvRecord.setAdapter(boxShareRecordAdapter);
        // The adapter and the helper receive the same list instance, so rows the helper adds are
        // the rows the adapter shows.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
    }

    @Override
    protected void initData() {
        super.initData();
        // The helper's paging state is updated before request runs, so the request reads the new
        // pageNo.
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

    /**
     * boxShareRecordPresenter is assigned only in createPresenter, so that must have run before
     * initData calls this.
     */
    private void request(){
        boxShareRecordPresenter.getBoxShareRecord(boxId, refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter presenter = new MultiplePresenter(this);
        boxShareRecordPresenter = new BoxShareRecordPresenter();
        presenter.addPresenter(boxShareRecordPresenter);
        return presenter;
    }

    @Override
    public void getBoxShareRecord(List<BoxShareRecordBean> datas) {
        // Null and empty results both take the else branch, which ends loading with the current
        // row count.
        if (datas!=null&&datas.size()>0){
            // isRefresh chooses which indicator to finish: the pull-down one, or the load-more
            // one.
            if (refreshHelper.isRefresh){
                refreshHelper.finishRefresh(datas);
            } else {
                refreshHelper.finishLoadMore(datas);
            }
            // A short page means there is nothing more to load
            if (datas.size()<refreshHelper.pageSize){
                // For example, if pageSize were 20 and 7 rows arrived, loading would end here with
                // the total shown count.
                refreshHelper.loadComplete(data.size());
            }
        } else {
            refreshHelper.loadComplete(data.size());
        }
        boxShareRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
        // Tells the helper the request failed, so the refresh or load-more indicator does not keep
        // spinning.
        refreshHelper.finishFailed();
        ToastUtils.showToast(msg);
    }
}
