/*
 * Help screen for the redraw and upgrade cards: it shows a title bar with a back button and three
 * fixed images loaded with Glide into the bound image views.
 */
package com.xj.xyhe.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.view.BaseActivity;
import com.cjj.commonlibrary.view.weigit.ActionBar;
import com.xj.xyhe.R;

public class CardGzctivity extends BaseActivity {

    @BindView(R.id.ivGz01)
    ImageView ivGz01;
    @BindView(R.id.ivGz02)
    ImageView ivGz02;
    @BindView(R.id.ivGz03)
    ImageView ivGz03;

    public static void start(Context context) {
        Intent intent = new Intent(context, CardGzctivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_gzctivity;
    }

    @Override
    protected void initView() {
        // Pads the shared action bar by the status bar height so it sits below the system bar.
        ActionBar.setPaddingTop(this, getStatusBarHeight());
        ActionBar.setTitle(this, "如何使重抽卡/升级卡");
        ActionBar.setBackIcon(this, v -> finish());

        // Glide is tied to each image view, so each load follows that view's lifecycle.
        Glide.with(ivGz01).load(R.mipmap.card_gz_01).into(ivGz01);
        Glide.with(ivGz02).load(R.mipmap.card_gz_02).into(ivGz02);
        Glide.with(ivGz03).load(R.mipmap.card_gz_03).into(ivGz03);
    }

}
