/*
 * Shows after-sale details for one record id and lets the user submit a shipment tracking number.
 * The id comes from the "id" extra, and the title bar's right icon opens JXInitActivity. Tapping
 * tvSendOrderNo opens a dialog whose confirm button passes the entered number through sendOrderNo
 * to AfterSaleDetailsPresenter.uploadOrderNo. The presenter answers through uploadOrderNo or
 * onFail, and each of them hides the progress dialog.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.jxccp.ui.view.JXInitActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.model.mall.AfterSaleDetailsContract;
import com.xj.xyhe.presenter.mall.AfterSaleDetailsPresenter;

public class AfterSaleDetailsActivity extends BaseMVPActivity<MultiplePresenter> implements AfterSaleDetailsContract.IAfterSaleDetailsView {
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAttr)
    TextView tvAttr;
    @BindView(R.id.btAmount)
    TextView btAmount;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvShWay)
    TextView tvShWay;
    @BindView(R.id.tvHhReason)
    TextView tvHhReason;
    @BindView(R.id.tvShNo)
    TextView tvShNo;
    @BindView(R.id.tvShTime)
    TextView tvShTime;
    @BindView(R.id.tvShNum)
    TextView tvShNum;

    private AfterSaleDetailsPresenter afterSaleDetailsPresenter;
    /**
     * After-sale record id from the launching intent; it is null if the extra was not supplied,
     * and it is sent unchanged with the tracking number.
     */
    private String id;

    /**
     * Callers must supply the record id, which is the only input this screen takes.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AfterSaleDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_details;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "售后详情");
        ActionBar.setBackIcon(this, v -> finish());
        ActionBar.setRightIcon(this, R.mipmap.icon_box_kefu, v -> {
            Intent intent = new Intent(this, JXInitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.tvUpdateApply, R.id.tvRepealApply, R.id.tvSendOrderNo, R.id.tvSureApply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvUpdateApply:

                break;
            case R.id.tvRepealApply:

                break;
            case R.id.tvSendOrderNo://发货单号
                showSendDialog();
                break;
            case R.id.tvSureApply:

                break;
        }
    }

    /**
     * 发货单号窗口
     */
    private void showSendDialog() {
        // The anonymous CustomDialog supplies its layout through getLayoutId and wires up its
        // close button, input field and confirm button in onBindView.
        CustomDialog customDialog = new CustomDialog(this, 0.8f, 0f, Gravity.CENTER) {
            @Override
            protected void onBindView() {
                ImageView ivClose = (ImageView) getView(R.id.ivClose);
                EditText etOrderNo = (EditText) getView(R.id.etOderNo);
                TextView btSure = (TextView) getView(R.id.btSure);

                ivClose.setOnClickListener(v -> dismiss());
                btSure.setOnClickListener(v -> {
                    String orderNo = etOrderNo.getText().toString();
                    // Empty input keeps the dialog open and shows a toast asking for a number;
                    // only non-empty text is sent.
                    if (TextUtils.isEmpty(orderNo)) {
                        ToastUtils.showToast("请输入单号");
                        return;
                    }
                    // The dialog closes before the upload starts, so a failed upload needs the
                    // dialog to be opened again.
                    dismiss();
                    sendOrderNo(orderNo);
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.dialog_send_order_no;
            }
        };

        customDialog.show();
    }


    /**
     * Progress is shown first; both presenter callbacks hide it again.
     */
    private void sendOrderNo(String orderNo) {
        showProgressDialog();
        afterSaleDetailsPresenter.uploadOrderNo(id, orderNo);
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        // The field is assigned inline so that sendOrderNo can reach the presenter.
        multiplePresenter.addPresenter(afterSaleDetailsPresenter = new AfterSaleDetailsPresenter());

        return multiplePresenter;
    }

    @Override
    public void uploadOrderNo(String message) {
        // Success only clears the progress indicator; the message is not shown and the screen
        // stays open.
        hideProgressDialog();
    }

    @Override
    public void onFail(int requestCode, String message) {
        hideProgressDialog();
        ToastUtils.showToast(message);
    }
}
