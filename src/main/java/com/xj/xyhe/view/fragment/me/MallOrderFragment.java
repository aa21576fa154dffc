/*
 * Shows one paged list of mall orders filtered by a status code, and lets the user act on each
 * order. initView reads the status argument and registers with EventBus. It also hands the same
 * data list to RefreshHelper and OrderAdapter, and routes every adapter callback, each of which
 * first stores the tapped order in orderBean. initData wires pull-to-refresh and load-more, then
 * sends the first request. Results come back through the contract methods. Those methods update
 * the shared list, reload after cancel or confirm, or open the address and delivery-reminder flows
 * that later read orderBean. An OrderEvent carrying this fragment's status triggers a reload from
 * the first page.
 */
package com.xj.xyhe.view.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.commonlibrary.model.event.OrderEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseLazyMVPFragment;
import com.cjj.commonlibrary.view.loadsir.callback.LoadingCallback;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.jxccp.ui.view.JXInitActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.OrderBean;
import com.xj.xyhe.model.entity.OrderDetailsBean;
import com.xj.xyhe.model.me.OrderContract;
import com.xj.xyhe.model.me.RemindDeliveryContract;
import com.xj.xyhe.presenter.me.OrderPresenter;
import com.xj.xyhe.presenter.me.RemindDeliveryPresenter;
import com.xj.xyhe.view.activity.me.OrderDetailsActivity;
import com.xj.xyhe.view.activity.me.QueryLogisticsActivity;
import com.xj.xyhe.view.activity.me.SubmitOrderActivity;
import com.xj.xyhe.view.activity.me.UpdateAddressActivity;
import com.xj.xyhe.view.adapter.me.OrderAdapter;
import com.xj.xyhe.view.dialog.TipDialog;
import com.xj.xyhe.view.widget.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallOrderFragment extends BaseLazyMVPFragment<MultiplePresenter> implements OrderContract.IOrderView, RemindDeliveryContract.IRemindDeliveryView {

    //全部，待付款，待发货，待收货，已完成

    public static final int ALL = 0;
    /**
     * Values 1 to 4 follow the order listed above and are sent unchanged as the status filter in
     * request().
     */
    public static final int DFK = 1;
    public static final int DFH = 2;
    public static final int DSH = 3;
    public static final int YWC = 4;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;

    /**
     * Holds the paging state (pageNo, pageSize, isRefresh) that request() sends and getOrderList
     * reads to choose between refresh and load-more.
     */
    private RefreshHelper refreshHelper;
    private OrderAdapter adapter;

    /**
     * One list instance is shared by RefreshHelper, which fills it, and OrderAdapter, which
     * renders it, so it is mutated in place and never reassigned.
     */
    private List<OrderBean> data = new ArrayList<>();

    /**
     * Set from the arguments in initView; used both as the query filter and to pick which
     * OrderEvents to react to.
     */
    private int status;
    private LoginInfoBean loginInfoBean;
    private OrderPresenter orderPresenter;
    private RemindDeliveryPresenter remindDeliveryPresenter;

    /**
     * The order last acted on; dialogs, presenter callbacks and onActivityResult read it later, so
     * a newer tap replaces the order they apply to.
     */
    private OrderBean orderBean;

    /**
     * 订单状态
     * 0 全部 1 待付款 2 待发货 3 待收货 4 已完成
     *
     * @param status
     * @return
     */
    public static MallOrderFragment newInstance(int status) {
        // The "status" key written here is read back in initView, where a missing key falls back
        // to ALL (0).
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        MallOrderFragment fragment = new MallOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroyView so each created view holds exactly one
        // subscription.
        EventBus.getDefault().register(this);

        status = getArguments().getInt("status", ALL);

        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));

        // 20 is the page size sent to the server and also the threshold getOrderList uses to
        // detect the last page.
        refreshHelper = new RefreshHelper(20, refreshLayout);
        refreshHelper.setDatas(data);

        adapter = new OrderAdapter(data);
        rvOrder.setAdapter(adapter);
        // Read once; its id is the user id sent by request() and by the address update in
        // onActivityResult.
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();
        adapter.setOnOrderListener(new OrderAdapter.OnOrderListener() {
            @Override
            public void onOrderClick(OrderBean data) {
                orderBean = data;
                OrderDetailsActivity.start(mContext, data.getId());
            }

            @Override
            public void onGoPayClick(OrderBean data) {
                orderBean = data;
                SubmitOrderActivity.start(mContext, data.getId(), 3);
            }

            @Override
            public void onCancelOrderClick(OrderBean data) {
                orderBean = data;
                deleteOrderDialog();
            }

            @Override
            public void onConfirmReceiptClick(OrderBean data) {
                orderBean = data;
                confirmOrderDialog();
            }

            @Override
            public void onQueryLogisticsClick(OrderBean data) {
                orderBean = data;
                QueryLogisticsActivity.start(mContext, data.getOrdercode());
            }

            @Override
            public void onUpdateAddressClick(OrderBean data) {
                orderBean = data;
                // The progress dialog is hidden again by selectIsUpdateAddress on success or by
                // onFail.
                showProgressDialog();
                remindDeliveryPresenter.selectIsUpdateAddress(data.getId());
            }

            @Override
            public void onTipFHClick(OrderBean data) {
                orderBean = data;
                showProgressDialog();
                // Hidden again by remindDelivery on success or by onFail.
                remindDeliveryPresenter.remindDelivery(data.getId());
            }
        });
    }

    /**
     * Asks before cancelling; the presenter is called only on confirm, and the id is taken from
     * orderBean at that moment.
     */
    private void deleteOrderDialog() {
        new TipDialog(mContext).setContentText("确定要取消订单吗？")
                .setOnTipDialogListener(() -> {
                    showProgressDialog();
                    orderPresenter.cancelOrder(orderBean.getId());
                }).show();
    }

    private void confirmOrderDialog() {
        new TipDialog(mContext).setContentText("确认要收货吗？")
                .setOnTipDialogListener(() -> {
                    showProgressDialog();
                    orderPresenter.confirmReceiptOrder(orderBean.getId());
                }).show();
    }

    @Override
    protected void initData() {
        super.initData();
        // A refresh event may have paged the helper on before this first load.
        refreshHelper.refreshData();
        // Pull-to-refresh resets the helper to the first page before request(), which reads
        // pageNo, so the order of these two calls matters.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshHelper.refreshData();
            request();
        });

        // loadMoreData advances the page before request() reads it.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshHelper.loadMoreData();
            request();
        });

        // The loading layout stays until getOrderList or onFail calls showSuccess.
        loadService.showCallback(LoadingCallback.class);
        request();
    }

    private void request() {
        // Sends user id, status filter and the helper's current page number and size.
        orderPresenter.getOrderList(loginInfoBean.getId(), status, refreshHelper.pageNo, refreshHelper.pageSize);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        // Assigning inside addPresenter keeps the typed fields pointing at the same instances the
        // MultiplePresenter manages.
        multiplePresenter.addPresenter(orderPresenter = new OrderPresenter());
        multiplePresenter.addPresenter(remindDeliveryPresenter = new RemindDeliveryPresenter());
        return multiplePresenter;
    }

    @Override
    public void getOrderList(List<OrderBean> data) {
        // Hiding the dialog here also ends the progress started before cancelOrder, which reloads
        // without hiding it.
        hideProgressDialog();
        loadService.showSuccess();
        // A non-empty page goes to finishRefresh or finishLoadMore by mode. If it is short, for
        // example 7 items against 20, loadComplete(7) marks the end after a first-page refresh.
        if (data != null && data.size() > 0) {
            if (refreshHelper.isRefresh) {
                refreshHelper.finishRefresh(data);
            } else {
                refreshHelper.finishLoadMore(data);
            }

            if (data.size() < refreshHelper.pageSize) {
                refreshHelper.loadComplete(this.data.size());
            }

        } else {
            // An empty or null page also ends loading more, passing the current total.
            refreshHelper.loadComplete(this.data.size());
        }
        // A refresh that returned nothing empties the list so stale orders are not kept.
        if (refreshHelper.isRefresh && (data == null || data.size() == 0)) {
            this.data.clear();
        }
        // An empty list gets a single placeholder from createEmptyData so the adapter has a row to
        // show the empty state.
        if (this.data.size() == 0) {
            this.data.add(OrderBean.createEmptyData());
        }
        adapter.notifyData();
    }

    @Override
    public void cancelOrder(String data) {
        // Reloads from page one; the progress dialog opened by the confirm step is hidden when
        // getOrderList answers.
        refreshHelper.refreshData();
        request();
    }

    @Override
    public void confirmReceiptOrder(String data) {
        hideProgressDialog();
        refreshHelper.refreshData();
        request();
    }

    @Override
    public void onFail(int errCode, String errorInfo) {
        // Shared failure path for both presenters: it clears the loading layout and dialog, and
        // stops the refresh or load-more animation.
        loadService.showSuccess();
        hideProgressDialog();
        refreshHelper.finishFailed();
        ToastUtils.showToast(errorInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_order;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrder(OrderEvent event) {
        // Only events carrying this fragment's status reload it; events for other tabs are
        // ignored.
        if(event.getStatus()==status) {
            refreshHelper.refreshData();
            request();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void getOrderDetails(List<OrderDetailsBean> data) {

    }


    /**
     * Shows the reminder result text in tvDate. Close and cancel only dismiss, and ivKeFu
     * dismisses and then opens JXInitActivity.
     */
    private void showFHTipSuccessDialog(String data) {
        new CustomDialog(mContext, 0.88f, 0f, Gravity.CENTER) {
            @Override
            protected void onBindView() {
                ImageView ivClose = getView(R.id.ivClose);
                TextView tvDate = getView(R.id.tvDate);
                ImageView ivKeFu = getView(R.id.ivKeFu);
                ImageView ivCancel = getView(R.id.ivCancel);

                ivClose.setOnClickListener(v -> dismiss());
                ivCancel.setOnClickListener(v -> dismiss());
                tvDate.setText(data);

                ivKeFu.setOnClickListener(v -> {
                    dismiss();
                    Intent intent = new Intent(MallOrderFragment.this.mContext, JXInitActivity.class);
                    // SINGLE_TOP reuses JXInitActivity if it is already at the top of the task
                    // instead of stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    MallOrderFragment.this.startActivity(intent);
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_fh_tip_success;
            }
        }.show();
    }

    @Override
    public void remindDelivery(String data) {
        hideProgressDialog();
        showFHTipSuccessDialog(data);
    }

    @Override
    public void updateShAddress(String data) {
        // Only confirms with a toast; the order list is not reloaded here.
        ToastUtils.showToast("更新地址成功");
    }

    @Override
    public void selectIsUpdateAddress(String data) {
        hideProgressDialog();
        // Passing this fragment with request code 1001 routes the result back to onActivityResult
        // below, which checks the same code.
        UpdateAddressActivity.start(mContext, this, orderBean.getId(),1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on code 1001 with RESULT_OK, reading the chosen addressId from the returned
        // intent.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String addressId = data.getStringExtra("addressId");

            // Uses orderBean stored when the update-address button was tapped, so the new address
            // goes to that order.
            remindDeliveryPresenter.updateShAddress(loginInfoBean.getId(), orderBean.getId(), addressId);
        }
    }
}
