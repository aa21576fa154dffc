/*
 * Lets the user ask for a refund on one box item. start passes the amount and id, initView shows
 * the amount, and initData supplies the two reason choices that the picker opened from
 * llRefundReason shows. A btRefund click requires a non-empty description, disables the button and
 * sends boxRefund with the id. Success opens RefundSuccessActivity with 2, posts a WarehouseEvent
 * and finishes; failure shows the message and enables the button again.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cjj.commonlibrary.model.event.WarehouseEvent;
import com.cjj.commonlibrary.presenter.MultiplePresenter;
import com.cjj.commonlibrary.utils.ToastUtils;
import com.cjj.commonlibrary.view.BaseMVPActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.model.box.BoxRefundContract;
import com.xj.xyhe.presenter.box.BoxRefundPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoxRefundActivity extends BaseMVPActivity<MultiplePresenter> implements BoxRefundContract.IBoxRefundView {
    private BoxRefundPresenter refundPresenter;
    @BindView(R.id.btAmount)
    TextView btAmount;
    @BindView(R.id.tvRefundType)
    TextView tvRefundType;
    @BindView(R.id.etDes)
    EditText etDes;
    @BindView(R.id.btRefund)
    TextView btRefund;
    @BindView(R.id.etPhone)
    EditText etPhone;

    /**
     * Read from the Intent in initView; amount is shown as given, with no formatting.
     */
    private String amount, id;

    public static void start(Context context, String amount, String id) {
        Intent intent = new Intent(context, BoxRefundActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("amount", amount);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_box_refund;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "申请退款");
        ActionBar.setBackIcon(this, v -> finish());
        amount = getIntent().getStringExtra("amount");
        id = getIntent().getStringExtra("id");
        btAmount.setText(amount);
    }

    /**
     * Reason texts in picker order; the picker's selected index maps straight into this list.
     */
    private List<String> reasonBeans = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        reasonBeans.add("我要退款（无需退货）");
        reasonBeans.add("我要退货退款");
    }

    @Override
    protected MultiplePresenter createPresenter() {
        MultiplePresenter multiplePresenter = new MultiplePresenter(this);
        refundPresenter = new BoxRefundPresenter();
        multiplePresenter.addPresenter(refundPresenter);
        return multiplePresenter;
    }

    @OnClick({R.id.llRefundReason, R.id.btRefund})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btRefund:
                refund();
                break;
            case R.id.llRefundReason:
                chooseReason();
                break;
        }
    }

    private void refund() {
        String des = etDes.getText().toString();
        etPhone.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so a description of spaces
        // passes.
        if (TextUtils.isEmpty(des)) {
            ToastUtils.showToast("退款说明不能为空");
            return;
        }
        showProgressDialog();
        // Disabling the button blocks repeat submits while the request runs. onFail enables it
        // again, and success finishes the screen.
        btRefund.setClickable(false);
        refundPresenter.boxRefund(id);
    }

    @Override
    public void boxRefund(String data) {
        hideProgressDialog();
        // The success screen is started and the event posted before finish, so listeners of
        // WarehouseEvent can refresh while this screen closes.
        RefundSuccessActivity.start(this, 2);
        EventBus.getDefault().post(new WarehouseEvent());
        finish();
    }

    @Override
    public void onFail(int Code, String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
        btRefund.setClickable(true);
    }


    /**
     * Built on the first chooseReason call and reused afterwards, so the reason list it gets then
     * is the one it keeps showing.
     */
    private OptionsPickerView pvOptions;

    private void chooseReason() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // options1 is the row index in reasonBeans, so picking the second row sets the
                // text to the second reason.
                tvRefundType.setText(reasonBeans.get(options1));
            }).setTitleText("退款类型")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(14)
                    .setTitleSize(15)
                    .setSubCalSize(15)
                    .setLineSpacingMultiplier(2.5f)
                    .setCancelColor(ContextCompat.getColor(this, R.color.color_999999))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .setDividerColor(ContextCompat.getColor(this, R.color.color_f5f5f5))
                    .build();
            // setPicker takes the list once at build time, so reasonBeans must already be filled
            // by initData.
            pvOptions.setPicker(reasonBeans);
        }
        pvOptions.show();
    }
}
