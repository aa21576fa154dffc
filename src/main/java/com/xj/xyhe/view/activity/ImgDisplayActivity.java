/*
 * Pages through the strings in the "images" extra, starting at the "position" extra. start packs
 * both extras and, when called from an Activity, runs a shared-element transition from the tapped
 * view. initView reads them back into an ImgDisplayAdapter on the ViewPager.
 */
package com.xj.xyhe.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import com.cjj.commonlibrary.view.BaseActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.view.adapter.ImgDisplayAdapter;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * Shows photos full screen, from the one tapped; a tap on a photo closes it.
 */
public class ImgDisplayActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static void start(Context context, View sharedView, int position, ArrayList<String> images) {
        Intent intent = new Intent(context, ImgDisplayActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("images", images);
        // A scene transition needs an Activity. From any other Context, such as the application,
        // the screen opens without the shared "img" animation.
        if (context instanceof Activity) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, sharedView, "img");
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_display;
    }

    @Override
    protected void initView() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        viewPager.setAdapter(new ImgDisplayAdapter(images));
        // A missing position extra falls back to 0, the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
