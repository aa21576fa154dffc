/*
 * A seckill panel view that sizes itself from the screen width, places a countdown label and an
 * edit area over its background image, and hands the current slot's goods to a listener. A posted
 * runnable computes the panel size, then the edit-area rectangle, adds the countdown view and
 * requests the time slots. The first slot whose status is "started" becomes the current one; that
 * starts the countdown and requests its goods, which go to OnMsListener together with the
 * edit-area height. When the countdown completes, the slots are requested again, so the cycle
 * repeats until cancelCountTime disposes the timer.
 */
package com.xj.xyhe.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.utils.DensityUtils;
import com.xj.xyhe.R;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.SecondsKillModel;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.model.entity.SecondsKillTimeBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 描述: 用户秒杀活动图层
 */
public class MsActivityLayout extends RelativeLayout {

    /**
     * Kept so the network callbacks can check whether the host is finishing; they cast it to
     * Activity, so the view needs an Activity context.
     */
    private Context context;
    /**
     * The running countdown subscription; startCountdown disposes any earlier one first, so at
     * most one timer writes the label.
     */
    private Disposable disposable;
    //倒计时
    private TextView tvMsTime;

    /**
     * Told only when goods arrive; a listener set after that gets nothing until the next slot
     * cycle.
     */
    private OnMsListener onMsListener;
    private List<SecondsKillTimeBean> secondsKillTimeBeans;
    /**
     * The slot chosen as started; the countdown, the goods request and the listener all read it. A
     * later response with no started slot leaves it unchanged.
     */
    private SecondsKillTimeBean secondsKillTimeBean;

    private List<SecondsKillBean> secondsKillBeans;

    //矩形
    private int contentWidth, contentHeight;
    //秒杀区域编辑框坐标，大小
    private int editWidth, editHeight, editTop, editLeft;

    public MsActivityLayout(Context context) {
        this(context, null);
    }

    public MsActivityLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsActivityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundResource(R.mipmap.ms_rk_bg);
        // Runs after the view is attached, because getLayoutParams() is read here. The height
        // keeps the 1065×873 background ratio: a 1080 px screen with 20dp as 60 px gives width
        // 1020 and height 1020/1065*873 = 836.
        post(() -> {
            //矩形宽度算法
            contentWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(20F);
            //获取图片实际高度
            contentHeight = (int) ((float) contentWidth / 1065F * 873F);
            getLayoutParams().width = contentWidth;
            getLayoutParams().height = contentHeight;
            // Must run after the content size is set, since the edit rectangle is scaled from it.
            initParams();
            //初始化秒杀倒计时页面
            initCountdownView();
            getSecondsKillTimeList();
        });
    }

    private void initParams() {
        // With 1020×836 the edit area gets left 1020/1065*28 = 26, top 836/873*344 = 329, width
        // 965 and height 474.
        editLeft = (int) ((float) contentWidth / 1065F * 28F);
        editTop = (int) ((float) contentHeight / 873F * 344F);
        editWidth = (int) ((float) contentWidth / 1065F * 1008F);
        editHeight = (int) ((float) contentHeight / 873F * 495F);
    }

    /**
     * 初始化秒杀倒计时页面
     */
    private void initCountdownView() {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_countdown_layout, null);
        tvMsTime = view.findViewById(R.id.tvMsTime);
        addView(view);
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // Scales the label box from the 1065×873 design: with 1020×836 the left margin is
        // 1020/1065*460 = 440, the top is 836/873*125 = 119, the size 505×79.
        layoutParams.leftMargin = (int) ((float) contentWidth / 1065F * 460F);
        layoutParams.topMargin = (int) ((float) contentHeight / 873F * 125F);
        layoutParams.width = (int) ((float) contentWidth / 1065F * 528F);
        layoutParams.height = (int) ((float) contentHeight / 873F * 83F);
        view.setLayoutParams(layoutParams);
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public int getContentWidth() {
        return contentWidth;
    }

    /**
     * The edit getters return zero until the posted sizing runnable has run.
     */
    public int getEditHeight() {
        return editHeight;
    }

    public int getEditWidth() {
        return editWidth;
    }

    public int getEditLeft() {
        return editLeft;
    }

    public int getEditTop() {
        return editTop;
    }

    /**
     * 获取秒杀时间段
     */
    private void getSecondsKillTimeList() {
        // Failures are ignored and nothing retries, so the timer only starts after a successful
        // response.
        SecondsKillModel.newInstance().getSecondsKillTimeList(new ResultCallback<HttpResult<List<SecondsKillTimeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<SecondsKillTimeBean>> httpResult) {
                // Stops here once the host is finishing, so no timer or request starts for a
                // closing screen.
                if (MsActivityLayout.this.context == null || ((Activity) MsActivityLayout.this.context).isFinishing()) {
                    return;
                } else if (httpResult.isSuccess()) {
                    secondsKillTimeBeans = httpResult.getData();
                    if (secondsKillTimeBeans != null && secondsKillTimeBeans.size() > 0) {
                        for (int i = 0; i < secondsKillTimeBeans.size(); i++) {
                            SecondsKillTimeBean seckill = secondsKillTimeBeans.get(i);
                            // Slots are scanned in server order; the break keeps later "started"
                            // slots from restarting the timer.
                            if (seckill.getStatus().equals("started")) {
                                secondsKillTimeBean = seckill;
                                //开启倒计时
                                startCountdown();
                                //获取秒杀商品
                                getSecondsKillList();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onDisposable(Disposable disposable) {

            }
        });
    }

    /**
     * 获取秒杀商品
     */
    private void getSecondsKillList() {
        if (secondsKillTimeBean == null) {
            return;
        }
        // Asks for the chosen slot's goods with the fixed arguments "box", 1 and 100.
        SecondsKillModel.newInstance().getSecondsKillList(
                secondsKillTimeBean.getSnapUpDateId(),
                "box",
                1,
                100,
                new ResultCallback<HttpResult<List<SecondsKillBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<SecondsKillBean>> httpResult) {
                        if (MsActivityLayout.this.context == null || ((Activity) MsActivityLayout.this.context).isFinishing()) {
                            return;
                        } else {
                            // Stored without an isSuccess check, so the listener gets whatever
                            // data the response carries.
                            secondsKillBeans = httpResult.getData();
                            if (onMsListener != null) {
                                onMsListener.onMsCallback(secondsKillTimeBean, secondsKillBeans, editHeight);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {

                    }
                });
    }

    public void setOnMsListener(OnMsListener onMsListener) {
        this.onMsListener = onMsListener;
    }

    /**
     * 开启倒计时
     */
    public void startCountdown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (secondsKillTimeBean == null) {
            return;
        }
        // getEndTime() is read as "HH:mm:ss" and turned into seconds since midnight, the same unit
        // as the current time below.
        String[] split = secondsKillTimeBean.getEndTime().split(":");
        long endTimeLong = Long.parseLong(split[0]) * 3600 + Long.parseLong(split[1]) * 60 + Long.parseLong(split[2]);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Fixing the zone makes the current time comparable with the slot times regardless of the
        // device's own zone.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String time = sdf.format(new Date());
        String[] split1 = time.split(":");
        long nowTimeLong = Long.parseLong(split1[0]) * 3600 + Long.parseLong(split1[1]) * 60 + Long.parseLong(split1[2]);
        // Both values are seconds since midnight in GMT+8. An end of "12:00:00" (43200) minus
        // now 11:58:30 (43110) leaves 90. An end already passed today starts nothing.
        final long countTime = endTimeLong - nowTimeLong;
        if (countTime <= 0) {
            return;
        }
        // Emits 0 to countTime-1, the first at once and then one per second, and shows countTime
        // minus the tick on the main thread; with 90 the label runs 00:01:30 down to 00:00:01,
        // then the slots are fetched again.
        disposable = Flowable.intervalRange(0, countTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> setMsCountdownText(countTime - aLong))
                .doOnComplete(() -> {
                    getSecondsKillTimeList();
                })
                .subscribe();
    }

    /**
     * 设置秒杀炮弹上的计时时间
     */
    private void setMsCountdownText(long count) {
        // Splits seconds with two-digit padding: 3725 gives 1 hour, 125 left gives 2 minutes and 5
        // seconds, shown as 01:02:05.
        final int h = (int) (count / 3600);
        count %= 3600;
        final long m = count / 60;
        final long s = count % 60;
        StringBuilder text = new StringBuilder();
        text.append(h < 10 ? "0" + h : "" + h).append(":")
                .append(m < 10 ? "0" + m : "" + m).append(":")
                .append(s < 10 ? "0" + s : "" + s);
        tvMsTime.setText(text.toString());
    }

    /**
     * 取消计时
     */
    public void cancelCountTime() {
        // Does nothing when no timer ran or it already ended; the chosen slot is kept, so
        // startCountdown can restart from it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    /**
     * Receives the started slot, its goods as returned and the edit-area height in pixels from
     * initParams.
     */
    public interface OnMsListener {
        void onMsCallback(SecondsKillTimeBean bean, List<SecondsKillBean> secondsKillBeans, int height);
    }
}
