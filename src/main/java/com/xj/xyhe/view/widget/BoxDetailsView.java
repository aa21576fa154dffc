/*
 * Shows a 120dp box picture in the centre over a full-size ring layer that holds one
 * circle-cropped 48dp picture per goods item, and turns that ring without end. setData loads both,
 * then posts placeGoods so the goods are spread once the view has a size, and starts the rotation
 * only when no animator exists. onDestroy cancels and drops the animator, so a later setData
 * starts a new one.
 */
package com.xj.xyhe.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.xj.xyhe.model.entity.ImgBean;

import java.util.List;

/**
 * The box picture in the middle with its goods on a slowly turning ring around it.
 */
public class BoxDetailsView extends FrameLayout {

    /**
     * Turns as a whole, so every goods picture circles the box while the box picture, added after
     * it and drawn above it, stays still.
     */
    private final FrameLayout ring;
    private final ImageView boxImage;
    private ObjectAnimator rotation;

    public BoxDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring = new FrameLayout(context);
        addView(ring, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        boxImage = new ImageView(context);
        int boxSize = DensityUtils.dip2px(120);
        addView(boxImage, new LayoutParams(boxSize, boxSize, android.view.Gravity.CENTER));
    }

    public void setData(List<ImgBean> imgs, String img) {
        Glide.with(boxImage).load(img).diskCacheStrategy(DiskCacheStrategy.ALL).into(boxImage);
        // Clears the earlier goods so that repeated calls don't stack them up.
        ring.removeAllViews();
        int size = DensityUtils.dip2px(48);
        for (int i = 0; imgs != null && i < imgs.size(); i++) {
            ImageView goods = new ImageView(getContext());
            Glide.with(goods).load(imgs.get(i).getImg()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(goods);
            ring.addView(goods, new LayoutParams(size, size, android.view.Gravity.CENTER));
        }
        // Posted because before the first layout getWidth and getHeight are 0, and the radius
        // would be computed from a zero size.
        post(this::placeGoods);
        if (rotation == null) {
            // One full turn every 20 seconds at constant speed, repeated forever; the null check
            // keeps a second setData from starting a second animator.
            rotation = ObjectAnimator.ofFloat(ring, "rotation", 0f, 360f);
            rotation.setDuration(20000);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.start();
        }
    }

    /** Spreads the goods evenly on a circle around the box. */
    private void placeGoods() {
        int count = ring.getChildCount();
        // Keeps 30dp inside half of the smaller side; for example, a 400px by 600px view at
        // density 1 gives 200 - 30 = 170px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - DensityUtils.dip2px(30);
        for (int i = 0; i < count; i++) {
            // Equal steps from angle 0 at the right; with 4 items they sit at 0, 90, 180 and 270
            // degrees, and since y grows downward, 90 is below the box.
            double angle = 2 * Math.PI * i / count;
            ring.getChildAt(i).setTranslationX((float) (radius * Math.cos(angle)));
            ring.getChildAt(i).setTranslationY((float) (radius * Math.sin(angle)));
        }
    }

    public void onDestroy() {
        if (rotation != null) {
            rotation.cancel();
            rotation = null;
        }
    }
}
