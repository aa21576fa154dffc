/*
 * Shows one order's details, loaded by the order id passed in the start intent, and offers actions
 * that depend on the order's status. initData runs the first load and onResume reloads on each
 * later return; confirming receipt and changing the address also end in a reload. One
 * MultiplePresenter holds an order presenter and a remind-delivery presenter, and their results
 * come back through the two view interfaces. getOrderDetails keeps the first returned bean in
 * orderDetailsBean, which the order actions read, so those actions do nothing until a load has
 * succeeded. Changing the address takes three steps: a check call, then UpdateAddressActivity with
 * request code 1001, then onActivityResult sends the chosen address id.
 */
package com.xj.xyhe.view.activity.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.model.event.OrderEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.loadsir.callback.LoadingCallback;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.jxccp.ui.view.JXInitActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.db.LoginInfoManager;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.OrderBean;
import com.xj.xyhe.model.entity.OrderDetailsBean;
import com.xj.xyhe.model.me.OrderContract;
import com.xj.xyhe.model.me.RemindDeliveryContract;
import com.xj.xyhe.presenter.me.OrderPresenter;
import com.xj.xyhe.presenter.me.RemindDeliveryPresenter;
import com.xj.xyhe.view.adapter.me.OrderChildGoodsAdapter;
import com.xj.xyhe.view.dialog.TipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 *订单详情
 */
public class OrderDetailsActivity extends BaseMVPActivity<MultiplePresenter> implements OrderContract.IOrderView, RemindDeliveryContract.IRemindDeliveryView {

    @BindView(R.id.btOrderType)
    BoldTextView btOrderType;
    @BindView(R.id.btAmount)
    TextView btAmount;
    @BindView(R.id.btBi)
    TextView btBi;
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btKdOrderNo)
    TextView btKdOrderNo;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvPayWay)
    TextView tvPayWay;
    @BindView(R.id.reDSH)
    RelativeLayout reDSH;
    @BindView(R.id.reDZF)
    RelativeLayout reDZF;
    @BindView(R.id.reKdOrderNo)
    RelativeLayout reKdOrderNo;
    @BindView(R.id.reHzNum)
    RelativeLayout reHzNum;
    @BindView(R.id.reAmount)
    RelativeLayout reAmount;
    @BindView(R.id.reFreight)
    RelativeLayout reFreight;
    @BindView(R.id.tvPostageMoney)
    TextView tvPostageMoney;
    @BindView(R.id.reDFH)
    RelativeLayout reDFH;

    /**
     * Order id from the "id" extra, used for every details request.
     */
    private String id;
    /**
     * Lets onResume skip its first call, because initData already starts the first load.
     */
    private boolean isFirst = true;

    /**
     * First element of the last non-empty details response, or null until one arrives; the click
     * handlers check it before acting.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Set inside createPresenter, so requests can go to this specific presenter; initData and
     * onResume depend on it being set.
     */
    private OrderPresenter orderPresenter;
    private RemindDeliveryPresenter remindDeliveryPresenter;
    /**
     * Login info read once in initView; its id is sent along with an address change.
     */
    private LoginInfoBean loginInfoBean;

    /**
     * SINGLE_TOP stops a second copy of this screen being stacked when it is already on top.
     */
    public static void start(Context context, String ids) {
        Intent i = new Intent(context, OrderDetailsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("id", ids);
        context.startActivity(i);
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "订单详情");
        ActionBar.setBackIcon(this, v -> finish());
        id = getIntent().getStringExtra("id");

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //首次由initData加载，之后返回页面时刷新
        if (isFirst) {
            // The first resume follows initData's own load, so it only clears the flag.
            isFirst = false;
        } else {
            // Later resumes, e.g. coming back from the payment or logistics screen, reload with a
            // progress dialog instead of the full-page loading state.
            showProgressDialog();
            orderPresenter.getOrderDetails(id);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The full-page loading state stays until getOrderDetails or onFail calls showSuccess.
        loadService.showCallback(LoadingCallback.class);
        orderPresenter.getOrderDetails(id);

    }

    @Override
    protected MultiplePresenter createPresenter() {
        // Both sub-presenters are stored in fields while being added, so each request can be sent
        // to the right one.
        MultiplePresenter presenter = new MultiplePresenter(this);
        presenter.addPresenter(orderPresenter = new OrderPresenter());
        presenter.addPresenter(remindDeliveryPresenter = new RemindDeliveryPresenter());
        return presenter;
    }


    @Override
    public void getOrderDetails(List<OrderDetailsBean> orderDetailsBeans) {
        // Clears both the progress dialog used by reloads and the full-page state used by the
        // first load, whichever one is showing.
        hideProgressDialog();
        loadService.showSuccess();

        // An empty or null list only shows a toast; the earlier bean and views stay as they were.
        if (orderDetailsBeans == null || orderDetailsBeans.size() <= 0) {
            ToastUtils.showToast("暂无数据");
            return;
        }

        // Only the first element is used.
        orderDetailsBean = orderDetailsBeans.get(0);

        btOrderType.setText(orderDetailsBean.getPay_type());
        // pay_money is a decimal string: "0.00" parses to 0 and hides the amount row, while "12.5"
        // shows the row as the bi string followed by 12.5.
        if (Double.parseDouble(orderDetailsBean.getPay_money()) > 0) {
            reAmount.setVisibility(View.VISIBLE);
            btAmount.setText(getString(R.string.bi) + orderDetailsBean.getPay_money());
        } else {
            reAmount.setVisibility(View.GONE);
        }

        // A count of zero or less hides its row; otherwise the number is shown as text.
        if (orderDetailsBean.getPay_fu_num() > 0) {
            reHzNum.setVisibility(View.VISIBLE);
            btBi.setText(orderDetailsBean.getPay_fu_num() + "");
        } else {
            reHzNum.setVisibility(View.GONE);
        }

        // Postage follows the same rule as pay_money: a value above zero shows the freight row
        // with the bi prefix.
        if (Double.parseDouble(orderDetailsBean.getPostage()) > 0) {
            reFreight.setVisibility(View.VISIBLE);
            tvPostageMoney.setText(getString(R.string.bi) + orderDetailsBean.getPostage());
        } else {
            reFreight.setVisibility(View.GONE);
        }

        tvAddress.setText(orderDetailsBean.getAddress());
        tvName.setText(orderDetailsBean.getUsername());
        tvPhone.setText(orderDetailsBean.getPhone());
        tvOrderNo.setText(orderDetailsBean.getOrdercode());
        tvPayTime.setText(orderDetailsBean.getPay_time());
        // The payment type fills both the header (btOrderType) and the payment-way row.
        tvPayWay.setText(orderDetailsBean.getPay_type());

        // Status picks at most one action area: 1 shows reDZF, 2 shows reDFH, 3 shows reDSH, and
        // any other value hides all three.
        if (orderDetailsBean.getStatus() == 1) {
            //待支付
            reDZF.setVisibility(View.VISIBLE);
            reDSH.setVisibility(View.GONE);
            reDFH.setVisibility(View.GONE);
        } else if (orderDetailsBean.getStatus() == 3) {
            //待收货
            reDZF.setVisibility(View.GONE);
            reDSH.setVisibility(View.VISIBLE);
            reDFH.setVisibility(View.GONE);
        } else if (orderDetailsBean.getStatus() == 2) {
            //待发货
            reDFH.setVisibility(View.VISIBLE);
            reDZF.setVisibility(View.GONE);
            reDSH.setVisibility(View.GONE);

        } else {
            reDZF.setVisibility(View.GONE);
            reDSH.setVisibility(View.GONE);
            reDFH.setVisibility(View.GONE);
        }

        // The adapter also gets the status and the order code; a null shop list leaves the
        // previous adapter in place.
        if (orderDetailsBean.getShopList() != null) {
            rvGoods.setAdapter(new OrderChildGoodsAdapter(orderDetailsBean.getShopList(), orderDetailsBean.getStatus(), orderDetailsBean.getOrdercode()));
        }


    }

    /**
     * Part of the shared order view interface; there is no order list on this screen.
     */
    @Override
    public void getOrderList(List<OrderBean> orderBeans) {

    }

    @Override
    public void cancelOrder(String s) {
        // Posts OrderEvent 0 and 1 so EventBus subscribers can refresh, then closes the screen
        // because the order is now cancelled.
        hideProgressDialog();

        EventBus.getDefault().post(new OrderEvent(0));
        EventBus.getDefault().post(new OrderEvent(1));
        finish();

    }

    @Override
    public void confirmReceiptOrder(String s) {
        // Reloads to show the new status, and getOrderDetails hides the progress dialog that
        // confirmOrderDialog opened.
        orderPresenter.getOrderDetails(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * ivCopy works from the displayed text. Every other action needs orderDetailsBean and returns
     * at once while it is null.
     */
    @OnClick({R.id.ivCopy, R.id.ivCopyOrder, R.id.tvSureSh, R.id.tvQueryLogistics, R.id.tvGoPay, R.id.tvUpdateAddress, R.id.tvTipFH, R.id.tvOrderCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCopy:
                // Copies whatever btKdOrderNo currently shows and skips empty text.
                String number = btKdOrderNo.getText().toString();
                if (!TextUtils.isEmpty(number)) {
                    copy(number);
                }
                break;
            case R.id.ivCopyOrder:
                if (orderDetailsBean != null && !TextUtils.isEmpty(orderDetailsBean.getOrdercode())) {
                    copy(orderDetailsBean.getOrdercode());
                }
                break;
            case R.id.tvSureSh:
                if (orderDetailsBean == null) {
                    return;
                }
                confirmOrderDialog();
                break;
            case R.id.tvQueryLogistics:
                if (orderDetailsBean == null) {
                    return;
                }
                QueryLogisticsActivity.start(this, orderDetailsBean.getOrdercode());
                break;
            case R.id.tvGoPay:
                if (orderDetailsBean == null) {
                    return;
                }
                // Passes the order id and 3 to SubmitOrderActivity.
                SubmitOrderActivity.start(this, orderDetailsBean.getId(), 3);
                break;
            case R.id.tvUpdateAddress:
                if (orderDetailsBean == null) {
                    return;
                }
                // Asks through remindDeliveryPresenter whether the address may be changed. Success
                // goes on in selectIsUpdateAddress; failure ends in onFail with a toast.
                showProgressDialog();
                remindDeliveryPresenter.selectIsUpdateAddress(orderDetailsBean.getId());
                break;
            case R.id.tvTipFH:
                if (orderDetailsBean == null) {
                    return;
                }
                showProgressDialog();
                // On success remindDelivery shows the returned text in a dialog.
                remindDeliveryPresenter.remindDelivery(orderDetailsBean.getId());
                break;
            case R.id.tvOrderCancel:
                if (orderDetailsBean == null) {
                    return;
                }
                deleteOrderDialog();
                break;
        }
    }

    /**
     * 取消订单的Dialog
     */
    private void deleteOrderDialog() {
        // The order is cancelled only after the user confirms in TipDialog; cancelOrder then posts
        // events and closes the screen.
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setContentText("确定要取消订单吗？");
        tipDialog.setOnTipDialogListener(() -> {
            showProgressDialog();
            orderPresenter.cancelOrder(orderDetailsBean.getId());
        });
        tipDialog.show();
    }

    private void confirmOrderDialog() {
        // Receipt is confirmed only after the user agrees; confirmReceiptOrder then reloads the
        // order.
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setContentText("确认要收货吗？");
        tipDialog.setOnTipDialogListener(() -> {
            showProgressDialog();
            orderPresenter.confirmReceiptOrder(orderDetailsBean.getId());
        });
        tipDialog.show();
    }

    /**
     * Puts the text on the system clipboard as plain text and reports with a toast; any exception
     * gives the failure toast instead.
     */
    private void copy(String number) {
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cmb.setPrimaryClip(ClipData.newPlainText("Label", number));
            ToastUtils.showToast("复制成功");
        } catch (Exception e) {
            ToastUtils.showToast("复制失败");
        }
    }


    /**
     * Shared failure callback for both presenters. It clears the progress dialog and the full-page
     * loading state so the page stays usable, then shows the message.
     */
    @Override
    public void onFail(int code, String message) {
        hideProgressDialog();
        loadService.showSuccess();
        ToastUtils.showToast(message);
    }


    @Override
    public void remindDelivery(String s) {
        hideProgressDialog();
        // The returned text goes into the dialog's date field.
        showFHTipSuccessDialog(s);
    }

    @Override
    public void updateShAddress(String s) {
        // The address was saved, so the order is reloaded to show it.
        orderPresenter.getOrderDetails(id);
    }

    @Override
    public void selectIsUpdateAddress(String s) {
        hideProgressDialog();
        // Request code 1001 links this launch to the branch in onActivityResult.
        UpdateAddressActivity.start(this, orderDetailsBean.getId(), 1001);
    }

    /**
     * 提醒发货成功的Dialog
     */
    private void showFHTipSuccessDialog(String s) {
        // The close and cancel icons only dismiss the dialog; the customer-service icon dismisses
        // it and then opens JXInitActivity.
        CustomDialog fhTipSuccessDialog = new CustomDialog(this, 0.88f, 0, Gravity.CENTER) {
            @Override
            protected int getLayoutId() {
                return R.layout.dialog_fh_tip_success;
            }

            @Override
            protected void onBindView() {
                ImageView ivClose = (ImageView) getView(R.id.ivClose);
                TextView tvDate = (TextView) getView(R.id.tvDate);
                ImageView ivKeFu = (ImageView) getView(R.id.ivKeFu);
                ImageView ivCancel = (ImageView) getView(R.id.ivCancel);
                ivClose.setOnClickListener(v -> dismiss());
                ivCancel.setOnClickListener(v -> dismiss());

                // Empty text keeps the layout's default in tvDate.
                if (!TextUtils.isEmpty(s)) {
                    tvDate.setText(s);
                }

                ivKeFu.setOnClickListener(v -> {
                    dismiss();

                    Intent ntalkerIntent = new Intent(OrderDetailsActivity.this, JXInitActivity.class);
                    ntalkerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    OrderDetailsActivity.this.startActivity(ntalkerIntent);
                });

            }
        };
        fhTipSuccessDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the 1001 address launch is handled. The new address id is
        // sent with the user id and the order id, and updateShAddress then reloads the order.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String addressId = data.getStringExtra("addressId");
            //修改快递地址
            remindDeliveryPresenter.updateShAddress(loginInfoBean.getId(), orderDetailsBean.getId(), addressId);
        }
    }
}
