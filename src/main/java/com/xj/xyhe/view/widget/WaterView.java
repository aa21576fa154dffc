/*
 * Shows a central image with up to eight child images on a ring around it and turns the ring.
 * setData stores the sizes and images, then posts reset, addHomeImg and addChildImg to run in that
 * order: the centre image's size fixes the ring radius, and setViewOffset places each child at an
 * angle it keeps as a view tag. A Handler message loop ticks every PROGRESS_DELAY_MILLIS while
 * isRun is true, and each tick startAnim lowers every stored angle by 0.5° and repositions that
 * child. start and resume restart the loop, pause lets it end on its next tick, and onDestroy
 * removes all pending messages.
 */
package com.xj.xyhe.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.ImgBean;

import java.util.ArrayList;
import java.util.List;

public class WaterView extends RelativeLayout {

    private static final int WHAT_ADD_PROGRESS = 1;
    /**
     * At 0.5° per tick a full turn takes 720 ticks, so at least about 8.6 s.
     */
    public static final int PROGRESS_DELAY_MILLIS = 12;
    private Context context;
    private ImageView homeImg;
    private List<ImgBean> imgBeans;
    private String homeUrl;

    /**
     * Gates the message loop; the handler checks it before each tick and stops posting when it is
     * false.
     */
    private boolean isRun = true;
    private LayoutInflater inflater;
    /**
     * Sizes given to setData, not measured; all centre and radius math uses them.
     */
    private int width = 0, height = 0;
    /**
     * Set in addHomeImg; half of homeWidth is part of the ring radius.
     */
    private int homeWidth, homeHeight;

    /**
     * 子view的宽和高
     */
    private int childWidth, childHeight;
    /**
     * Children in ring order; startAnim walks this list on every tick.
     */
    private List<View> childViews;

    /**
     * The Handler
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A false flag ends the loop here, as nothing is reposted.
            if (!isRun) {
                return;
            }

            startAnim();
            handler.sendEmptyMessageDelayed(WHAT_ADD_PROGRESS, PROGRESS_DELAY_MILLIS);
        }
    };

    /**
     * Water view
     *
     * @param context context
     */
    public WaterView(Context context) {
        this(context, null);
    }

    /**
     * Water view
     *
     * @param context context
     * @param attrs   attrs
     */
    public WaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Water view
     *
     * @param context context
     * @param attrs   attrs
     * @param defSty  def sty
     */
    public WaterView(Context context, AttributeSet attrs, int defSty) {
        super(context, attrs, defSty);

        this.context = context;
        inflater = LayoutInflater.from(context);

        childWidth = DensityUtils.dip2px(55);
        // Ring math uses this 55 dp size while each child view is sized to 52 dp in addChildImg.
        childHeight = DensityUtils.dip2px(55);

    }


    public void setData(List<ImgBean> data, String imgUrl, int width, int height) {
        this.width = width;
        this.height = height;
        this.imgBeans = data;
        this.homeUrl = imgUrl;
        // A fresh list per call; the posted block also removes the old views, so only the new
        // children are turned.
        childViews = new ArrayList<>();

        // The three steps must keep this order because addChildImg reads homeWidth, which
        // addHomeImg sets.
        post(() -> {
            reset();
            addHomeImg();
            addChildImg();
        });

    }

    /**
     * 去除所有，重新添加
     */
    private void reset() {
        // The loop is switched off while the views are rebuilt; start in addChildImg switches it
        // back on.
        isRun = false;
        removeAllViews();
    }


    /**
     * 让转圈圈转起来
     */
    public void resume() {
        isRun = true;
        handler.removeMessages(WHAT_ADD_PROGRESS);
        handler.sendEmptyMessageDelayed(WHAT_ADD_PROGRESS, PROGRESS_DELAY_MILLIS);

    }

    /**
     * 停止，转圈停止
     */
    public void pause() {
        isRun = false;

    }

    /**
     * Add home img
     */
    private void addHomeImg() {
        homeImg = new ImageView(context);

        /*添加到中间*/
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT
                , LayoutParams.MATCH_PARENT);
        // MATCH_PARENT is overwritten below with a square size, and this rule centres that square.
        params.addRule(CENTER_IN_PARENT);
        homeImg.setLayoutParams(params);

        // Only the image source differs between the branches: a bundled default when the URL is
        // empty, otherwise the URL.
        if (TextUtils.isEmpty(homeUrl)) {
            // The centre image is a square as tall as the view minus two 55 dp bands, one per side
            // of the ring; with height 400 px and 55 dp at 110 px it is 180 px.
            params.height = height - DensityUtils.dip2px(55) * 2;
            params.width = params.height;
            homeWidth = params.width;
            homeHeight = params.height;
            Glide.with(homeImg)
                    .load(R.mipmap.icon_default_box)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(homeImg);

        } else {
            params.height = height - DensityUtils.dip2px(55) * 2;
            params.width = params.height;
            homeWidth = params.width;
            homeHeight = params.height;
            Glide.with(homeImg)
                    .load(homeUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(homeImg);

        }

        addView(homeImg);

    }

    private void addChildImg() {
        // Without data only the centre image is shown and the loop stays off.
        if (imgBeans == null) {
            return;
        }

        float offsetAngle;

        // Eight or more images share 45° slots and only the first eight are drawn; fewer spread
        // evenly, e.g. 3 at 120° apart. An empty list gives Infinity here, but no child is placed
        // and start is not called.
        if (imgBeans.size() >= 8) {
            offsetAngle = 45;
        } else {
            offsetAngle = 360f / imgBeans.size();
        }

        for (int i = 0; i < imgBeans.size(); i++) {
            if (i >= 8) {
                break;
            }

            View view = inflater.inflate(R.layout.layout_box_details_child, this, false);

            // Overrides the size from the inflated layout.
            view.getLayoutParams().width = DensityUtils.dip2px(52);
            view.getLayoutParams().height = DensityUtils.dip2px(52);

            ImageView childImg = view.findViewById(R.id.ivChild);
            Glide.with(childImg)
                    .load(imgBeans.get(i).getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(childImg);

            // Child i starts at i times the spacing, so child 0 sits at angle 0.
            setViewOffset(i, view, offsetAngle);
        }

        if (imgBeans.size() > 0) {
            start();
        }
    }


    /**
     * @param index       index 子view的序号
     * @param view        view：
     * @param offsetAngle offsetAngle：这是偏移角度，可以是如 30，40 等
     */
    private void setViewOffset(int index, View view, float offsetAngle) {

        /*获取整个父布局的中心店*/
        int cY = height / 2;

        // The ring's centre comes from the width and height passed to setData.
        int cX = width / 2;


        int a = homeWidth / 2;
        /*先计算出，每次的角度，然后就根据角度计算坐标*/
        float offsetAngle1 = index * offsetAngle;


        // The radius is half the centre image plus half a child, so children touch its edge; with
        // a 180 px centre and 110 px children it is 145 px. Cosine on y and sine on x put angle 0
        // straight below the centre and 90° to its right.
        double y = cY + Math.cos(Math.toRadians(offsetAngle1)) * (childWidth / 2 + a);
        double x = cX + Math.sin(Math.toRadians(offsetAngle1)) * (a + childWidth / 2);

        /*需要偏移自己宽的一半，才是你在X轴上的位置*/
        view.setY((float) (y - childHeight / 2));
        // Shifting by half the child's size puts its centre, not its corner, on the computed
        // point.
        view.setX((float) (x - childWidth / 2));

        /*这个角度之后转圈的时候会用到*/
        view.setTag(R.string.angle, offsetAngle1);

        /*添加并记录到集合中*/
        addView(view);
        // Recorded so that startAnim can move the child on every tick.
        childViews.add(view);

    }


    /**
     * Start anim
     * 每次角度减0.5度，让子view绕中心转动
     */
    private void startAnim() {
        // Nothing to turn before setData has run.
        if (childViews == null) {
            return;
        }

        for (int i = 0; i < childViews.size(); i++) {
            float offsetAngle;

            // The tag set in setViewOffset holds a Float, which the cast below relies on.
            View view = childViews.get(i);
            /*取出偏移角度*/
            float tag = (float) view.getTag(R.string.angle);

            /*转满一圈归零*/
            if (tag == 360) {
                offsetAngle = 0;

            } else {
                // Lowering the angle moves each child clockwise on screen, since angle 0 is below
                // the centre and 90° is to its right.
                offsetAngle = tag + (-0.5f);

            }

            int cX = width / 2;

            int cY = height / 2;

            int a = homeWidth / 2;
            // Same radius and axis mapping as setViewOffset, so each child keeps its distance from
            // the centre.
            double y = cY + Math.cos(Math.toRadians(offsetAngle)) * (childWidth / 2 + a);
            double x = cX + Math.sin(Math.toRadians(offsetAngle)) * (a + childWidth / 2);

            view.setY((float) (y - childHeight / 2));
            view.setX((float) (x - childWidth / 2));

            // Saving the new angle carries the turn over to the next tick.
            view.setTag(R.string.angle, offsetAngle);

        }
    }


    /**
     * On destroy
     * 在页面销毁时将停止转圈
     *
     */
    public void onDestroy() {
        // Also removes any queued tick, so the loop cannot continue from the queue; start or
        // resume would start it again.
        isRun = false;

        /*去除，线程方法和 msg ，全部退出*/
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Start
     * 开始，和停止是配套的,加个方法，好过来过去去切换
     */
    public void start() {
        isRun = true;
        // Removing a queued tick first keeps a single chain of messages when start or resume is
        // called while the loop is running.
        handler.removeMessages(WHAT_ADD_PROGRESS);
        handler.sendEmptyMessageDelayed(WHAT_ADD_PROGRESS, PROGRESS_DELAY_MILLIS);

    }

}
