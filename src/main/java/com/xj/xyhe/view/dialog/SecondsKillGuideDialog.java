/*
 * Shows a full-width guide dialog with a tall illustration, four scrolling marquee rows and a
 * pulsing confirm button. onBindView sizes the image to the screen width and deals the purchase
 * records held in App.boxBuyRecordBeans across four row lists. It then gives each row its own
 * adapter, starts the four marquees and starts the button animation. The overridden cancel stops
 * the marquees and the animator before the base class cancels the dialog.
 */
package com.xj.xyhe.view.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.App;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BoxBuyRecordBean;
import com.xj.xyhe.view.adapter.MarqueeAdapter;
import com.xj.xyhe.view.widget.RvMarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀指南
 */
public class SecondsKillGuideDialog extends CustomDialog {

    private Context context;
    private ImageView ivLh, ivSure;
    private RvMarqueeView rvMarquee1, rvMarquee2, rvMarquee3, rvMarquee4;
    private MarqueeAdapter marqueeAdapter1, marqueeAdapter2, marqueeAdapter3, marqueeAdapter4;
    private List<BoxBuyRecordBean> boxBuyRecordBeans1 = new ArrayList<>();
    private List<BoxBuyRecordBean> boxBuyRecordBeans2 = new ArrayList<>();
    private List<BoxBuyRecordBean> boxBuyRecordBeans3 = new ArrayList<>();
    private List<BoxBuyRecordBean> boxBuyRecordBeans4 = new ArrayList<>();
    private ValueAnimator mScaleAnimator;

    public SecondsKillGuideDialog(Context context) {
        super(context, 1f, 0f, Gravity.CENTER);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_secondk_kill_guide;
    }

    @Override
    protected void onBindView() {
        ivLh = getView(R.id.ivLh);
        rvMarquee1 = getView(R.id.rvMarquee1);
        rvMarquee2 = getView(R.id.rvMarquee2);
        rvMarquee3 = getView(R.id.rvMarquee3);
        rvMarquee4 = getView(R.id.rvMarquee4);
        ivSure = getView(R.id.ivSure);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivLh.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Keeps a 750:1334 aspect ratio for the illustration; a 1080px-wide screen gives 1080 /
        // 750 * 1334 = 1920.96, which is truncated to 1920.
        layoutParams.height = (int) ((layoutParams.width / 750f) * 1334f);
        ivLh.setLayoutParams(layoutParams);
        Glide.with(ivLh).load(R.mipmap.ms_guide_lh).into(ivLh);
        // Records are read once, at bind time; when the shared list is null, all four row lists
        // stay empty and the marquees start with empty adapters.
        if (App.boxBuyRecordBeans != null) {
            for (int i = 0; i < App.boxBuyRecordBeans.size(); i++) {
                BoxBuyRecordBean boxBuyRecordBean = App.boxBuyRecordBeans.get(i);
                // Record i goes to row (i % 4) + 1. With 10 records, row 1 gets indices 0, 4 and
                // 8, row 2 gets 1, 5 and 9, row 3 gets 2 and 6, and row 4 gets 3 and 7.
                if (i % 4 == 0) {
                    boxBuyRecordBeans1.add(boxBuyRecordBean);
                } else if (i % 4 == 1) {
                    boxBuyRecordBeans2.add(boxBuyRecordBean);
                } else if (i % 4 == 2) {
                    boxBuyRecordBeans3.add(boxBuyRecordBean);
                } else if (i % 4 == 3) {
                    boxBuyRecordBeans4.add(boxBuyRecordBean);
                }
            }
        }
        // dismiss() closes the dialog. This class's cancel() also stops the marquees and the pulse
        // animation, so both calls are made.
        ivSure.setOnClickListener(v -> {
            dismiss();
            cancel();
        });
        marqueeAdapter1 = new MarqueeAdapter(boxBuyRecordBeans1);
        rvMarquee1.setAdapter(marqueeAdapter1);
        marqueeAdapter2 = new MarqueeAdapter(boxBuyRecordBeans2);
        rvMarquee2.setAdapter(marqueeAdapter2);
        marqueeAdapter3 = new MarqueeAdapter(boxBuyRecordBeans3);
        rvMarquee3.setAdapter(marqueeAdapter3);
        marqueeAdapter4 = new MarqueeAdapter(boxBuyRecordBeans4);
        rvMarquee4.setAdapter(marqueeAdapter4);
        rvMarquee1.start(10, 3);
        rvMarquee2.start(9, 4);
        rvMarquee3.start(8, 4);
        rvMarquee4.start(8, 4);
        startAnim();
    }

    @Override
    public void cancel() {
        // The null checks let cancel run even before onBindView has bound the views.
        if (rvMarquee1 != null) {
            rvMarquee1.cancel();
        }
        if (rvMarquee2 != null) {
            rvMarquee2.cancel();
        }
        if (rvMarquee3 != null) {
            rvMarquee3.cancel();
        }
        if (rvMarquee4 != null) {
            rvMarquee4.cancel();
        }
        // The animator is null until startAnim runs, and it is cancelled only while it is still
        // running.
        if (mScaleAnimator != null && mScaleAnimator.isRunning()) {
            mScaleAnimator.cancel();
        }
        super.cancel();
    }

    private void startAnim() {
        // 缩放动画
        mScaleAnimator = ValueAnimator.ofFloat(1f, 1.2f);
        // With 1000 repeats of 800 ms, the pulse runs 1001 cycles, about 13 minutes. Because the
        // repeat mode is left at its default, each cycle jumps back from 1.2 to 1 rather than
        // reversing.
        mScaleAnimator.setRepeatCount(1000);
        mScaleAnimator.setDuration(800);
        mScaleAnimator.addUpdateListener(animation -> {
            // The same value is applied to both axes, so the button scales uniformly.
            ivSure.setScaleX((Float) animation.getAnimatedValue());
            ivSure.setScaleY((Float) animation.getAnimatedValue());
        });
        mScaleAnimator.start();
    }
}
