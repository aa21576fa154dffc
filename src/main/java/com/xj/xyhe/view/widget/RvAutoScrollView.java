/*
 * A RecyclerView that drifts its content 3 pixels every 10 ms in the orientation of the given
 * LinearLayoutManager and ignores touch. startScroll and resume post one Runnable to a Handler,
 * and it reposts itself while isPlay is true. pause lets the current tick finish and stops the
 * chain; cancel also removes the pending post.
 */
package com.xj.xyhe.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.xyhe.view.adapter.MarqueeAdapter;

public class RvAutoScrollView extends RecyclerView {

    private Handler mHandler;
    private boolean isPlay = false;
    private LinearLayoutManager linearLayoutManager;

    public RvAutoScrollView(Context context) {
        this(context, null);
    }

    public RvAutoScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvAutoScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHandler = new Handler();
    }

    public void startScroll(LinearLayoutManager linearLayoutManager) {
        isPlay = true;
        this.linearLayoutManager = linearLayoutManager;
        // Removing first keeps a single chain of posts when startScroll is called again.
        mHandler.removeCallbacks(scrollRunnable);
        // postAtTime takes an uptime, and 10 ms after boot is already past, so the first tick runs
        // at once.
        mHandler.postAtTime(scrollRunnable, 10);

    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (linearLayoutManager == null) {
                return;
            }
            int index = linearLayoutManager.findLastVisibleItemPosition();
            if (linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                scrollBy(3, 0);
            } else {
                scrollBy(0, 3);
            }
            isScrollBottom(index);
            // Checked after scrolling, so pause stops the chain only after one more tick.
            if (isPlay) {
                mHandler.postDelayed(scrollRunnable, 10);
            }
        }
    };

    private boolean isScrollBottom(int index) {
        if (getAdapter() instanceof MarqueeAdapter) {
            MarqueeAdapter adapter = (MarqueeAdapter) getAdapter();
            return index == adapter.getNewDataRes().size() - 1;
        }
        return false;
    }

    public void cancel() {
        mHandler.removeCallbacks(scrollRunnable);
        isPlay = false;
    }

    public void resume() {
        if (!isPlay) {
            isPlay = true;
            mHandler.removeCallbacks(scrollRunnable);
            mHandler.postAtTime(scrollRunnable, 10);
        }
    }

    public void pause() {
        if (isPlay) {
            isPlay = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false drops every touch, so the user can neither drag nor stop the drift.
        return false;
    }
}
