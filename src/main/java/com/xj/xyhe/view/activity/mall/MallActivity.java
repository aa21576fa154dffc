/*
 * Hosts the mall screen: start launches it single-top and initView puts a new MallFragment into
 * the content frame.
 */
package com.xj.xyhe.view.activity.mall;

import android.content.Context;
import android.content.Intent;

import com.cjj.commonlibrary.view.BaseActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.view.fragment.MallFragment;

/**
 * describe:商城
 */
public class MallActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {
        // commitAllowingStateLoss lets the swap run after state is saved, at the risk of losing it
        // if state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, MallFragment.newInstance()).commitAllowingStateLoss();
    }
}
