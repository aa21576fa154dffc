/*
 * Hosts a single ZeroBuyFragment in the layout's flContent container. Callers open it through
 * start, which reuses an instance already on top.
 */
package com.xj.xyhe.view.activity.zero;

import android.content.Context;
import android.content.Intent;

import com.cjj.commonlibrary.view.BaseActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.view.fragment.zero.ZeroBuyFragment;

/**
 * 零元购
 */
public class ZeroBuyActivity extends BaseActivity  {
    public static void start(Context context) {
        Intent intent = new Intent(context, ZeroBuyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zero_buy;
    }

    @Override
    protected void initView() {
        ZeroBuyFragment zeroBuyFragment = ZeroBuyFragment.newInstance();
        // commitNowAllowingStateLoss performs the replace immediately, so the fragment is attached
        // once initView returns. It also does not throw if the activity state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent,zeroBuyFragment)
                .commitNowAllowingStateLoss();
    }
}
