/*
 * Shows the signed-in user's feedback records in a paged pull-to-refresh list, and a tap on a row
 * opens that record's detail screen. initView builds the list, a RefreshHelper and the adapter,
 * and hands the same data list to both. initData wires refresh and load-more so that each one
 * updates the helper's paging state and then calls request. The presenter reports back through
 * getFeedbackList or onFail, which pass results to the helper and redraw the adapter. request
 * needs feedbackPresenter from createPresenter and loginInfoBean from initView, so both must be
 * set before the first request.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.adapter.ItemListener;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.FeedbackBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.me.FeedbackContract;
import com.xj.xyhe.presenter.me.FeedbackPresenter;
import com.xj.xyhe.view.adapter.me.FeedbackAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListActivity extends BaseMVPActivity<MultiplePresenter> implements FeedbackContract.IFeedbackView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    private FeedbackAdapter adapter;
    private FeedbackPresenter feedbackPresenter;
    /**
     * This single list object is passed to both refreshHelper and the adapter, so both work on the
     * same rows. getFeedbackList reads its size after the helper has handled a page.
     */
    private List<FeedbackBean> data = new ArrayList<>();
    private LoginInfoBean loginInfoBean;
    private RefreshHelper<FeedbackBean> refreshHelper;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "反馈记录");
        ActionBar.setBackIcon(this, view -> finish());
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // The helper is built with 20 and the refresh layout. request later reads the helper's
        // pageNo and pageSize fields.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);
        // Login info is read once here. request calls getId on it without a null check, so a login
        // must exist when this screen opens.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        adapter = new FeedbackAdapter(data);
        rvRecord.setAdapter(adapter);
        adapter.setItemListener(new ItemListener<FeedbackBean>() {
            @Override
            public void onItemClick(View v, FeedbackBean data, int position) {
                FeedbackDetailsActivity.start(FeedbackListActivity.this,data);
            }

            @Override
            public boolean onItemLongClick(View v, FeedbackBean data, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Each listener updates the helper's paging state before request reads pageNo, so the
        // order of these two calls matters.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshHelper.refreshData();
            request();
        });
        // First load, using the page the helper starts on.
        request();
    }

    private void request() {
        feedbackPresenter.getFeedbackList(loginInfoBean.getId(),refreshHelper.pageNo,refreshHelper.pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        feedbackPresenter = new FeedbackPresenter();
        multiplePresenter.addPresenter(feedbackPresenter);
        return multiplePresenter;
    }

    @Override
    public void getFeedbackList(List<FeedbackBean> feedbackBeanList) {
        // A non-empty page goes to finishRefresh or finishLoadMore, depending on the helper's
        // isRefresh flag. A null or empty page calls loadComplete with the current row count
        // instead.
        if (feedbackBeanList != null && feedbackBeanList.size() > 0) {
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(feedbackBeanList);
            } else {
                refreshHelper.finishLoadMore(feedbackBeanList);
            }
        } else {
            refreshHelper.loadComplete(data.size());
        }
        // If no rows remain after the helper has run, one row from createEmptyData is added, so
        // the adapter always has at least one item to draw.
        if (data.size() == 0) {
            data.add(FeedbackBean.createEmptyData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int code, String msg) {
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(msg);
    }

    @Override
    public void commitFeedback(String msg) {

    }
}
