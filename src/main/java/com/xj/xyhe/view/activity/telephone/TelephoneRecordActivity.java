/*
 * Shows the logged-in user's recharge records as a paged list, with pull-to-refresh and load-more,
 * fetched through a TelephonePresenter. initView binds the shared data list to both the adapter
 * and RefreshHelper. initData installs the two listeners and makes the first request. Each request
 * sends the helper's current page number and size. The reply comes back through
 * getTelephoneRecordList or onFail, which tell RefreshHelper how to merge the page or end the
 * refresh state. request depends on telephonePresenter, which is assigned only in createPresenter.
 */
package com.xj.xyhe.view.activity.telephone;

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
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.TelephoneRecordBean;
import com.xj.xyhe.model.telephone.TelephoneContract;
import com.xj.xyhe.presenter.telephone.TelephonePresenter;
import com.xj.xyhe.view.adapter.telephone.TelephoneRecordAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class TelephoneRecordActivity extends BaseMVPActivity<MultiplePresenter> implements TelephoneContract.ITelephoneView {

    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RefreshHelper refreshHelper;
    /**
     * One list instance is handed to both the adapter and RefreshHelper, so it is changed in
     * place. Assigning a new list to the field would detach it from both.
     */
    private List<TelephoneRecordBean> data = new ArrayList<>();
    private TelephoneRecordAdapter telephoneRecordAdapter;
    private TelephonePresenter telephonePresenter;
    private LoginInfoBean loginInfoBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, TelephoneRecordActivity.class);
        // SINGLE_TOP reuses the activity when it is already on top of the task instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_telephone_record;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "充值记录");
        ActionBar.setBackIcon(this, v -> {
            finish();
        });

        // Read once here. request calls getId on it for every page, so a logged-in user is a
        // precondition.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        telephoneRecordAdapter = new TelephoneRecordAdapter(data);
        rvRecord.setAdapter(telephoneRecordAdapter);
        // A response shorter than the page size of 20 is treated as the last page.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
    }

    @Override
    protected void initData() {
        super.initData();

        // Each listener first updates RefreshHelper's paging state and only then requests, so the
        // request carries the updated pageNo.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshHelper.refreshData();
            request();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });

        request();
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        multiplePresenter.addPresenter(telephonePresenter = new TelephonePresenter());
        return multiplePresenter;
    }

    @Override
    public void telephoneRecharge(String number, int productId) {

    }

    private void request() {
        // pageNo and pageSize are read from the helper at call time, not cached, so they reflect
        // the last refresh or load-more.
        telephonePresenter.getTelephoneRecordList(loginInfoBean.getId(), refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    public void getTelephoneRecordList(List<TelephoneRecordBean> datas) {
        if (datas != null && datas.size() > 0) {
            // isRefresh decides which helper call merges the page: a refresh replaces the list, a
            // load-more appends to it.
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(datas);
            } else {
                refreshHelper.finishLoadMore(datas);
            }

            // With a page size of 20, a reply of 20 rows leaves loading open, while 7 rows marks
            // the list complete. A null or empty reply also ends loading, in the else branch.
            if (datas.size() < refreshHelper.pageSize) {
                refreshHelper.loadComplete(data.size());
            }
        } else {
            refreshHelper.loadComplete(data.size());
        }

        // When nothing has loaded at all, one placeholder from createEmptyData is added, so the
        // list is never shown with zero items.
        if (data.size() == 0) {
            data.add(TelephoneRecordBean.createEmptyData());
        }

        telephoneRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int requestCode, String msg) {
        // A failure closes any progress dialog, ends the refresh or load-more state so the
        // indicator stops, then shows the message.
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(msg);
    }
}
