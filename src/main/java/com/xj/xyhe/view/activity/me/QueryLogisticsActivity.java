/*
 * Shows the logistics trail for one order. start passes the order code as the code extra, initView
 * reads it back and builds the list adapter over a shared list, and initData asks the logistics
 * presenter for records behind a progress dialog. The presenter answers through getLogisticsInfo
 * or onFail, and both close the dialog.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.LogisticsInfoBean;
import com.xj.xyhe.model.me.LogisticsInfoContract;
import com.xj.xyhe.presenter.me.LogisticsInfoPresenter;
import com.xj.xyhe.view.adapter.me.QueryLogisticsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 查询物流界面
 */
public class QueryLogisticsActivity extends BaseMVPActivity<MultiplePresenter> implements LogisticsInfoContract.ILogisticsInfoView {

    @BindView(R.id.rvLogistics)
    RecyclerView rvLogistics;

    private LogisticsInfoPresenter logisticsInfoPresenter;
    /**
     * Handed to the adapter by reference, so it must be changed in place and never reassigned, or
     * notifyDataSetChanged would refresh a list the adapter no longer sees.
     */
    private List<LogisticsInfoBean> data = new ArrayList<>();
    private QueryLogisticsAdapter queryLogisticsAdapter;
    private String orderCode;

    public static void start(Context context, String orderCode) {
        Intent intent = new Intent(context, QueryLogisticsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("code", orderCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_logistics;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "查看物流");
        ActionBar.setBackIcon(this, view -> finish());
        orderCode = getIntent().getStringExtra("code");
        rvLogistics.setLayoutManager(new LinearLayoutManager(this));
        queryLogisticsAdapter = new QueryLogisticsAdapter(data, this.orderCode);
        rvLogistics.setAdapter(queryLogisticsAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        showProgressDialog();
        // Uses the presenter field that createPresenter assigns, so it fails if that field was
        // never set.
        logisticsInfoPresenter.getLogisticsInfo(orderCode);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        logisticsInfoPresenter = new LogisticsInfoPresenter();
        multiplePresenter.addPresenter(logisticsInfoPresenter);
        return multiplePresenter;
    }

    @Override
    public void getLogisticsInfo(List<LogisticsInfoBean> result) {
        hideProgressDialog();
        // Old rows are cleared first so a repeated answer replaces the list rather than appending
        // to it.
        data.clear();
        if (result != null && result.size() > 0) {
            data.addAll(result);
        }
        // A null or empty result leaves one placeholder row from createEmptyData, so the list is
        // never blank; for example, a result of size 0 gives data of size 1.
        if (data.size() == 0) {
            data.add(LogisticsInfoBean.createEmptyData());
        }
        queryLogisticsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code, String msg) {
        // On failure the list keeps whatever it showed before; only the dialog is closed and the
        // message shown.
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }
}
