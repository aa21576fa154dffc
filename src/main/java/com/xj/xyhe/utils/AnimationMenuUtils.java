/*
 * Animates the items of a quarter-circle pop-out menu and slides views in and out. doAnimation and
 * closeAnimator compute the same target offset from an item's index, the item count and the
 * radius, then run translation, scale and alpha together for 500 ms: outward from the origin, or
 * back to it with the view hidden at the end. showOrHindeAnimation slides a view vertically by its
 * own height, and showOrHideView switches visibility using the platform's horizontal in and out
 * animations.
 */
package com.xj.xyhe.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.xj.xyhe.App;

public class AnimationMenuUtils {
    /**
     * Spreads items over 0 to 90 degrees with integer division: total 3 gives 0, 45 and 90
     * degrees, and total 4 gives 0, 30, 60 and 90. With radius 100 at 45 degrees the view ends at
     * about (-70, -70).
     */
    public static void  doAnimation(View view, int index, int total, int radius){

        if (view.getVisibility() != view.VISIBLE) {
            view.setVisibility(view.VISIBLE);
        }

        //根据总个数和半径位置相乘
        int degrees = total > 1 ? (90 * index) / (total - 1) : 0;

        //为了吧右下角作为原点，需要我们x轴实现负数 y轴为正数，但是随之我们的图片也是右下角作为（0，0）
        float x = -(int) (radius * Math.sin(Math.toRadians(degrees)));
        // Index 0 moves straight up (x 0, y -radius) and the last index moves straight left (x
        // -radius, y 0).
        float y = -(int) (radius * Math.cos(Math.toRadians(degrees)));

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator tx = ObjectAnimator.ofFloat(view, "translationX", 0, x);
        ObjectAnimator ty = ObjectAnimator.ofFloat(view, "translationY", 0, y);
        ObjectAnimator scx = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator scy = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);

        ObjectAnimator alX = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

        set.playTogether(tx, ty, scx, scy, alX);
        // Scale and alpha start at zero, so the view grows out of its own position toward the
        // target.
        set.setDuration(500).start();

    }


    //关闭动画
    public static void closeAnimator(final View view, int index, int total, int radius) {

        //根据总个数和半径位置相乘
        int degrees = total > 1 ? (90 * index) / (total - 1) : 0;

        //为了吧右下角作为原点，需要我们x轴实现负数 y轴为正数，但是随之我们的图片也是右下角作为（0，0）
        float x = -(int) (radius * Math.sin(Math.toRadians(degrees)));
        // Same formula as doAnimation, so the closing animation starts exactly where the opening
        // one ended.
        float y = -(int) (radius * Math.cos(Math.toRadians(degrees)));

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator tx = ObjectAnimator.ofFloat(view, "translationX", x, 0);
        ObjectAnimator ty = ObjectAnimator.ofFloat(view, "translationY",y, 0);
        ObjectAnimator scx = ObjectAnimator.ofFloat(view, "scaleX", 1f,0f);
        ObjectAnimator scy = ObjectAnimator.ofFloat(view, "scaleY", 1f,0f);
        ObjectAnimator alX = ObjectAnimator.ofFloat(view, "alpha",  1f,0f);

        // Hides the view only after all five animators finish; GONE also removes it from layout.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        set.playTogether(tx, ty, scx, scy, alX);
        set.setDuration(500).start();

    }


    /**
     * Offsets are relative to the view's own height: showing moves from 1.0 (one height down) to
     * 0, and hiding moves from 0 to 1.0.
     */
    public static void showOrHindeAnimation(final boolean showOrHinde, final View view) {
        if (showOrHinde) {
            view.setVisibility(View.VISIBLE);
        }
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, showOrHinde ? 1.0f : 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, showOrHinde ? 0.0f : 1.0f);// ——Y轴上的移动

        animation.setDuration(500);
        // Without fill-after, the view would jump back once the animation ends; with it, a hidden
        // view stays shifted down.
        animation.setFillAfter(true);// 设置控件完成状态
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {  //监听动画什么时候结束
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Showing sets VISIBLE before starting; hiding waits until the end so the slide
                // can be seen, and INVISIBLE keeps the view's layout space.
                if (!showOrHinde) {
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Visibility changes at once; the attached animation slides in from the right or out to the
     * right, using the application context from App.
     */
    public static void showOrHideView(boolean isShowing, View view ) {
        if (isShowing) {
            view.setVisibility(View.VISIBLE);
            view.setAnimation(AnimationUtils.makeInAnimation(App.getContext(), false));
        } else {
            view.setVisibility(View.GONE);
            view.setAnimation(AnimationUtils.makeOutAnimation(App.getContext(), true));
        }
    }
}
