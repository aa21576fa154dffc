/*
 * Runs a horizontal RecyclerView as a self-driven marquee. A Handler runnable scrolls the list by
 * seep pixels, then reposts itself every time milliseconds while isPlay is true. Once the last
 * visible position equals the last index of the MarqueeAdapter's list, the adapter is replaced by
 * a new one over that same list. When the adapter is a MarqueeAdapter, start appends two blank
 * records so a gap trails the last real entry, and touch input never moves the list. cancel drops
 * pending runs, pause lets the loop end after its next run, and resume restarts it.
 */
package com.xj.xyhe.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.xyhe.model.entity.BoxBuyRecordBean;
import com.xj.xyhe.view.adapter.MarqueeAdapter;

import java.util.List;

public class RvMarqueeView extends RecyclerView {

    /**
     * The handler
     */
    private Handler mHandler;

    /**
     * The Linear layout manager
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * The Is play
     * 是否播放
     */
    private boolean isPlay;


    /**
     * The Time
     * 滚动间隔时间
     */
    private int time;

    /**
     * The Seep
     * 每次滚动的距离
     */
    private int seep;

    /**
     * The Marquee view
     *
     * @param context context
     */
    public RvMarqueeView(Context context) {
        this(context, null);
    }

    /**
     * The Marquee view
     *
     * @param context context
     * @param attrs   attrs
     */
    public RvMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The Marquee view
     * 滚动跑马灯
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle def style
     */
    public RvMarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Bound to the looper of the thread that builds the view, which is where scrollRunnable
        // runs.
        mHandler = new Handler();
        isPlay = true;
        // Defaults: a step of 3 px every 10 ms.
        time = 10;
        seep = 3;

        init(context);


    }

    /**
     * Init
     *
     * @param context context
     */
    private void init(Context context) {
        linearLayoutManager = new LinearLayoutManager(context);

        /*横向布局*/
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Installed here; scrollRunnable reads this instance, not whatever getLayoutManager
        // returns later.
        setLayoutManager(linearLayoutManager);

    }


    /**
     * 设置播放
     */
    public void start() {


        if (getAdapter() instanceof MarqueeAdapter) {
            MarqueeAdapter adapter = (MarqueeAdapter) getAdapter();

            // Appends to the list returned by getNewDataRes, then notifies the adapter; each call
            // adds two more blank records.
            List<BoxBuyRecordBean> list = adapter.getNewDataRes();
            list.add(new BoxBuyRecordBean("", ""));
            list.add(new BoxBuyRecordBean("", ""));
            adapter.notifyDataSetChanged();


        }


        mHandler.removeCallbacks(scrollRunnable);
        // postAtTime takes an uptimeMillis deadline, so a value of 10 is already past and the
        // first run comes as soon as the queue allows; later runs use postDelayed with time as a
        // real delay. isPlay is not set here, so after pause or cancel the runnable runs once and
        // stops; resume restarts the loop.
        mHandler.postAtTime(scrollRunnable, time);

    }


    /**
     * 设置播放
     *
     * @param time10 time10
     * @param seep3  seep3
     */
    public void start(int time10, int seep3) {
        // The new interval and step also reach a loop already running, since scrollRunnable reads
        // these fields on every run.
        time = time10;
        seep = seep3;

        /*补充空，衔接开*/
        if (getAdapter() instanceof MarqueeAdapter) {
            MarqueeAdapter adapter = (MarqueeAdapter) getAdapter();
            List<BoxBuyRecordBean> list = adapter.getNewDataRes();
            list.add(new BoxBuyRecordBean("", ""));
            list.add(new BoxBuyRecordBean("", ""));
            adapter.notifyDataSetChanged();

        }

        mHandler.postAtTime(scrollRunnable, time);

    }


    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves the content by seep pixels along x; vertical position is untouched.
            RvMarqueeView.this.scrollBy(seep, 0);

            int last = linearLayoutManager.findLastVisibleItemPosition();

            // Checked after each step; the end counts as reached when the list's last index, blank
            // records included, becomes visible.
            if (isScrollBottom(last)) {
                /*滑动到底了，开始重新赋值*/
                updateData();

            }

            if (isPlay) {
                // Reposting only while isPlay holds is what lets pause take effect: the run after
                // the flag clears does not requeue.
                mHandler.postDelayed(this, time);
            }

        }
    };

    /**
     * Is scroll bottom
     * <p>
     * 滑动到底了
     *
     * @param last we show last item position
     * @return result ：boolean
     */
    private boolean isScrollBottom(int last) {

        // Without a MarqueeAdapter there is no list to compare, so the end is never reached and
        // the adapter is never rebuilt.
        if (getAdapter() instanceof MarqueeAdapter) {

            /*当显示的最后一个id与数据集最后一个id一致就相当于底部*/
            return last == ((MarqueeAdapter) getAdapter()).getNewDataRes().size() - 1;
        }


        return false;
    }

    public void cancel() {
        mHandler.removeCallbacks(scrollRunnable);
        // Clearing the flag as well means only resume restarts the loop after cancel.
        isPlay = false;


    }

    /**
     * Update data
     * 刷新一下数据集
     */
    private void updateData() {
        /*用原数据重新设置适配器*/
        if (getAdapter() instanceof MarqueeAdapter) {
            List<BoxBuyRecordBean> listRes = ((MarqueeAdapter) getAdapter()).getNewDataRes();
            // Builds a new MarqueeAdapter over the same list object, blank records included, and
            // installs it in place of the old one.
            setAdapter(new MarqueeAdapter(listRes));


        }


    }

    /**
     * Get data count
     *
     * @return result ：int
     */
    private int getDataCount() {

        if (getAdapter() instanceof MarqueeAdapter) {
            // The count includes the blank records added by start.
            return ((MarqueeAdapter) getAdapter()).getNewDataRes().size();
        } else {
            return 0;
        }
    }

    /**
     * Resume
     * 如果没有播放，那就播放
     */
    public void resume() {

        if (!isPlay) {
            isPlay = true;
            // Clears any run still queued so that only one chain of posts continues.
            mHandler.removeCallbacks(scrollRunnable);
            mHandler.postAtTime(scrollRunnable, time);
        }


    }

    /**
     * Pause
     * 如果在播放，那暂停
     */
    public void pause() {
        if (isPlay) {
            // A run already queued still fires once, scrolls one step and then stops reposting.
            isPlay = false;

        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touch never scrolls the list; scrollRunnable is the only thing that moves it.
        return false;
    }
}
