/*
 * Shows a refund-success screen whose button closes the warehouse manager screen, posts
 * MainEvent(0) on the default EventBus and then finishes this screen.
 */
package com.xj.xyhe.view.activity.box;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.cjj.commonlibrary.model.event.MainEvent;
import com.cjj.commonlibrary.utils.AppManager;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;
import com.xj.xyhe.view.activity.me.WarehouseManagerActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 退款成功
 */
public class RefundSuccessActivity extends BaseActivity {

    public static final int GOODS_REFUND = 1;
    public static final int BOX_REFUND = 2;
    private int type;

    /**
     * The type is expected to be GOODS_REFUND or BOX_REFUND; SINGLE_TOP reuses an instance already
     * on top instead of stacking another.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, RefundSuccessActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_success;
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "退款成功");
        ActionBar.setBackIcon(this, v -> finish());
        // A missing extra falls back to 2, which equals BOX_REFUND.
        type = getIntent().getIntExtra("type", 2);
    }

    @OnClick({R.id.btBlack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btBlack:
                // The warehouse screen is closed first, then the event is posted, then this screen
                // finishes.
                AppManager.getAppManager().finishActivity(WarehouseManagerActivity.class);
                EventBus.getDefault().post(new MainEvent(0));
                finish();
                break;
        }
    }
}
