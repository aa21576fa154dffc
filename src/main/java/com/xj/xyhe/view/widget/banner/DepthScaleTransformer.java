/*
 * Scales ViewPager pages by position: half size at offset 0, rising linearly to 1.5 at offset 2,
 * then falling back toward half size near 3; pages elsewhere stay at half size.
 */
package com.xj.xyhe.view.widget.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthScaleTransformer implements ViewPager.PageTransformer {
    private final float MIN_SCALE = 0.9f;
    private final float MIN_ALPHA = 0.7f;

    @Override
    public void transformPage(View view, float position) {
        // For positive position, position minus its truncated absolute value is the fraction, so
        // 1.4 scales to 1.2.
        if (position >= 1 && position < 2) {
            view.setScaleY(0.5f * (position - (int) Math.abs(position)) + 1);
            view.setScaleX(0.5f * (position - (int) Math.abs(position)) + 1);
        } else if (position <= 0 || position >= 3) {
            view.setScaleY(0.5f);
            view.setScaleX(0.5f);
        } else if (position > 0 && position < 1) {
            view.setScaleY(0.5f * (position - (int) Math.abs(position)) + 0.5f);
            view.setScaleX(0.5f * (position - (int) Math.abs(position)) + 0.5f);
        } else if (position >= 2 && position < 3) {
            // At 2.5 this gives 1.0.
            view.setScaleY(1 * (1 - position + (int) Math.abs(position)) + 0.5f);
            view.setScaleX(1 * (1 - position + (int) Math.abs(position)) + 0.5f);
        }

    }
}
