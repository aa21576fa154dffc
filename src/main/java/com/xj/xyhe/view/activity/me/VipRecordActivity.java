/*
 * Shows the user's membership purchase records in a paged list with pull-to-refresh. RefreshHelper
 * holds the paging state (page number, page size 20, refresh or load-more) and is given the shared
 * data list. Each gesture first updates that state, then request asks the presenter for the
 * matching page, and the page comes back in getMemberRecordList. When the list is still empty
 * after a reply, a placeholder from createEmptyData is added.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.VipRecordBean;
import com.xj.xyhe.model.me.MemberRecordContract;
import com.xj.xyhe.presenter.me.MemberRecordPresenter;
import com.xj.xyhe.view.adapter.me.VipRecordAdapter;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class VipRecordActivity extends BaseMVPActivity<MultiplePresenter> implements MemberRecordContract.IMemberRecordView {

  @BindView(R.id.rvRecord)
  RecyclerView rvRecord;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private MemberRecordPresenter memberRecordPresenter;

  private VipRecordAdapter adapter;
  private List<VipRecordBean> data = new ArrayList<>();
  private LoginInfoBean loginInfoBean;
  private RefreshHelper refreshHelper;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_vip_record;
  }

  @Override
  protected void initView() {
    ActionBar.setPaddingTop(this, getStatusBarHeight());
    ActionBar.setTitle(VipRecordActivity.this, "记录");
    ActionBar.setBackIcon(VipRecordActivity.this, view -> {
      finish();
    });
    rvRecord.setLayoutManager(new LinearLayoutManager(this));
    adapter = new VipRecordAdapter(data);
    rvRecord.setAdapter(adapter);
    // Page size 20 is also the threshold getMemberRecordList uses to spot the last page.
    refreshHelper = new RefreshHelper(20, refreshLayout);
    refreshHelper.setDatas(data);
    // Read here so that request, first called from initData, has the user id.
    loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
  }

  @Override
  protected void initData() {
    super.initData();
    refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
      // The helper's page state must change before request reads pageNo and pageSize.
      refreshHelper.loadMoreData();
      request();
    });
    refreshLayout.setOnRefreshListener(refreshLayout1 -> {
      refreshHelper.refreshData();
      request();
    });
    request();
  }

  private void request() {
    memberRecordPresenter.getMemberRecordList(loginInfoBean.getId(),
            refreshHelper.pageNo,
            refreshHelper.pageSize);
  }

  @Override
  protected MultiplePresenter createPresenter() {
    MultiplePresenter multiplePresenter = new MultiplePresenter(this);
    multiplePresenter.addPresenter(memberRecordPresenter = new MemberRecordPresenter());
    return multiplePresenter;
  }

  @Override
  public void getMemberRecordList(List<VipRecordBean> memberRecordBeans) {
    if (memberRecordBeans != null && memberRecordBeans.size() > 0) {
      // isRefresh decides which helper call receives the page: finishRefresh for a refresh,
      // finishLoadMore otherwise.
      if (refreshHelper.isRefresh) {
        refreshHelper.finishRefresh(memberRecordBeans);
      } else {
        refreshHelper.finishLoadMore(memberRecordBeans);
      }
      // A page shorter than pageSize means no more pages. For example, a reply of 7 records with
      // size 20 ends loading at the current count.
      if (memberRecordBeans.size() < refreshHelper.pageSize) {
        refreshHelper.loadComplete(data.size());
      }
    } else {
      // A null or empty reply also ends loading.
      refreshHelper.loadComplete(data.size());
    }
    // The placeholder is added after loadComplete, so the count passed there does not include it.
    if (data.size() == 0) {
      data.add(VipRecordBean.createEmptyData());
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onFail(int code, String message) {
    hideProgressDialog();
    // Lets the helper end the pending refresh or load-more after a failed request.
    refreshHelper.finishFailed();
    ToastUtils.showToast(message);
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, VipRecordActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }


}
