/*
 * Shows a full-width centered dialog whose content slides in, then shows a countdown in its text
 * and closes itself. When the enter animation ends, a message carrying 4 is sent to the handler
 * after 500 ms. The handler shows the value, sends the value minus one after another 500 ms while
 * that value is at least 3, and otherwise posts a dismiss 3000 ms later on App's handler. So the
 * text shows 4, then 3, and the dialog closes about 3 s after the 3 appears.
 */
package com.xj.xyhe.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cjj.commonlibrary.view.weigit.CustomDialog;
import com.xj.xyhe.App;
import com.xj.xyhe.R;

/**
 * 连抽3
 */
public class LcThreeDialog extends CustomDialog {

    private Context context;
    private ImageView ivImg01;
    private TextView tvMsDes;
    private RelativeLayout reContent;
    private boolean isRun = true;
    public LcThreeDialog(@NonNull Context context) {
        super(context, 1f, 0f, Gravity.CENTER);
        this.context = context;
    }

    @Override
    protected void onBindView() {
        ivImg01 = getView(R.id.ivImg01);
        tvMsDes = getView(R.id.tvMsDes);
        reContent = getView(R.id.reContent);

        // The background image is loaded through Glide into ivImg01.
        Glide.with(context).load(R.mipmap.lc_three_01_bg).into(ivImg01);
        // Posting defers the visibility change and animation until reContent has been attached and
        // laid out.
        reContent.post(() -> {
            reContent.setVisibility(View.VISIBLE);
            Animation up_animation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_left);
            up_animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    Message message = new Message();
                    message.what = 1;
                    // The value is boxed as an Integer and unboxed by the cast in handleMessage.
                    message.obj = 4;
                    handler.sendMessageDelayed(message,500);
                }
            });
            reContent.startAnimation(up_animation);
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Any message that arrives while isRun is false is dropped, which ends the countdown
            // chain.
            if (!isRun) {
                return;
            }
            if (msg.what == 1){
                int val = (int)msg.obj;
                setText(val+"连抽必中无人机");

                int v = val - 1;
                // Trace: 4 shows, v = 3 passes and 3 is queued; 3 shows, v = 2 fails, so the
                // dismiss is scheduled.
                if (v>=3){
                    Message message = new Message();
                    message.what = 1;
                    message.obj = v;
                    handler.sendMessageDelayed(message,500);
                }else {
                    // The dismiss goes through App's handler, not this one, so the isRun check
                    // does not apply to it.
                    App.getHandler().postDelayed(()->{
                        dismiss();
                    },3000);
                }
            }
        }
    };

    private void setText(String text){
        tvMsDes.setText(text);
    }

    /**
     * 设置渐变色
     */
    private void setGradientColor(){
        float[] position = new float[]{0f,1f};
        int[] color = new int[]{Color.parseColor("#FFFFFF"),Color.parseColor("#FFE400")};
        // Both x values are 0 and y runs from 0 to the text size, giving a vertical gradient over
        // one line's height; CLAMP repeats the end colors beyond that band.
        LinearGradient lg = new LinearGradient(0f, 0f, 0f,tvMsDes.getTextSize(),
                color, position, Shader.TileMode.CLAMP);
        /**
         *  float x1, float y1, float x2, float y2,  渐变色开始结束位置
         *  color 渐变色数组
         *  position 相对位置
         *  tile_mode 纹理重复方式
         */
        tvMsDes.getPaint().setShader(lg);
        // The shader change only shows after a redraw, so the view is invalidated.
        tvMsDes.invalidate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lc_three;
    }


}
