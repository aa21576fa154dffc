/*
 * A static "about us" screen that sets the status-bar padding, the title and a back icon that
 * finishes the activity over the activity_about layout. start launches it in single-top mode.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;

import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;

public class AboutActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "关于我们");
        ActionBar.setBackIcon(this, v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
