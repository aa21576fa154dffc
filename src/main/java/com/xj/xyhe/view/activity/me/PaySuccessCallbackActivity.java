/*
 * Shows a result screen after a successful payment, with the title and main button chosen by the
 * int "type" extra. The main button opens the follow-up screen for that type and then closes this
 * one, while btGo only closes it.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.model.event.OrderEvent;
import com.cjj.commonlibrary.utils.AppManager;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.view.activity.box.BlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.box.NewHandleActivity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetails02Activity;
import com.xj.xyhe.view.activity.box.NewUserBlindBoxDetailsActivity;
import com.xj.xyhe.view.activity.telephone.TelephoneRecordActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功回调
 */
public class PaySuccessCallbackActivity extends BaseActivity {

    /**
     * Values for the type extra: start passes one in, and initView and onClick branch on it.
     */
    public static final int BLIND_BOX_SUCCESS = 1;
    public static final int GOODS_SUCCESS = 2;
    public static final int MEMBER_SUCCESS = 3;
    public static final int TELEPHONE_SUCCESS = 4;

    private int type;
    @BindView(R.id.btSelectOrder)
    TextView btSelectOrder;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PaySuccessCallbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setBackIcon(this, v -> finish());

        // A missing extra is treated as the blind-box case.
        type = getIntent().getIntExtra("type", BLIND_BOX_SUCCESS);

        if (type == MEMBER_SUCCESS) {
            ActionBar.setTitle(this, "开通成功");
            btSelectOrder.setText("查看记录");
        } else if (type == TELEPHONE_SUCCESS) {
            ActionBar.setTitle(this, "充值成功");
            btSelectOrder.setText("查看记录");
        } else if (type == BLIND_BOX_SUCCESS) {
            // The blind-box case keeps the layout's title and only changes the button label.
            btSelectOrder.setText("开启盲盒");
        } else {
            // GOODS_SUCCESS and any unknown value get the generic paid title and the view-order
            // label.
            ActionBar.setTitle(this, "支付成功");
            btSelectOrder.setText("查看订单");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success_callback;
    }

    @OnClick({R.id.btSelectOrder, R.id.btGo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btGo:
                finish();
                break;
            case R.id.btSelectOrder:
                if (type == BLIND_BOX_SUCCESS) {//开启盲盒
                    // Opens NewHandleActivity with 3 and two empty strings, closes the three
                    // blind-box detail screens through AppManager, and posts OrderEvent 0 and 2
                    // for subscribers.
                    NewHandleActivity.start(this, 3, "","");
                    AppManager.getAppManager().finishActivity(NewUserBlindBoxDetails02Activity.class);
                    AppManager.getAppManager().finishActivity(NewUserBlindBoxDetailsActivity.class);
                    AppManager.getAppManager().finishActivity(BlindBoxDetailsActivity.class);

                    EventBus.getDefault().post(new OrderEvent(0));
                    EventBus.getDefault().post(new OrderEvent(2));
                } else if (type == GOODS_SUCCESS) {//查看订单
                    // Passes 2 to MallOrderActivity.
                    MallOrderActivity.start(this, 2);
                } else if (type == MEMBER_SUCCESS) {//查看会员记录
                    VipRecordActivity.start(this);
                } else if (type == TELEPHONE_SUCCESS) {//查看充值记录
                    TelephoneRecordActivity.start(this);
                }
                // Runs for every type, so an unknown type only closes the screen.
                finish();
                break;
        }
    }
}
