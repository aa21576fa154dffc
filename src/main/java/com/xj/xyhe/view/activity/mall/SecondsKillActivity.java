/*
 * Opens a screen that only hosts SecondsKillFragment in flContent; start launches it with
 * FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top is reused.
 */
package com.xj.xyhe.view.activity.mall;

import android.content.Context;
import android.content.Intent;

import com.cjj.commonlibrary.view.BaseActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.view.fragment.box.SecondsKillFragment;

/**
 * 秒杀
 */
public class SecondsKillActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SecondsKillActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seconds_kill;
    }

    @Override
    protected void initView() {
        // commitNow runs the transaction at once, so the fragment is attached before initView
        // returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, SecondsKillFragment.newInstance())
                .commitNowAllowingStateLoss();
    }
}
