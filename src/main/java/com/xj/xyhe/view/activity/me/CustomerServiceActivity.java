/*
 * Opens the customer service screen from its layout; initView adds no behaviour of its own.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;

import com.cjj.commonlibrary.view.BaseActivity;
import com.xj.xyhe.R;

public class CustomerServiceActivity extends BaseActivity {

    /**
     * SINGLE_TOP reuses an instance already on top of the task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView() {

    }
}
