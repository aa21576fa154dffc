/*
 * Tracks the vertical distance a RecyclerView has scrolled and reports it on every scroll step.
 * Each onScrolled call adds dy to total and passes the new sum to the registered
 * OnRvScrollListener.
 */
package com.xj.xyhe.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RvScrollDistanceView extends RecyclerView {

    /**
     * The Total
     */
    private int total;

    public RvScrollDistanceView(Context context) {
        this(context, null);
    }

    public RvScrollDistanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvScrollDistanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // total starts at 0 and nothing in this class resets it.
        total = 0;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling back up, so the sum falls again; steps of 30 then
                // -10 report 30 and then 20. Horizontal dx is ignored.
                total += dy;

                // The sum is kept even with no listener, so a listener set later receives the full
                // distance on the next scroll.
                if (onRvScrollListener != null) {
                    onRvScrollListener.onRVScroll(total);
                }

            }
        });


    }


    /**
     * the on on rv scroll listener
     */
    private OnRvScrollListener onRvScrollListener;

    /**
     * on rv scroll listener
     */
    public interface OnRvScrollListener {

        /**
         * 滑动了多少
         *
         * @param distances distances：
         */
        void onRVScroll(int distances);
    }

    /**
     * set on rv scroll listener
     *
     * @param onRvScrollListener on rv scroll listener
     */
    public void setOnRvScrollListener(OnRvScrollListener onRvScrollListener) {
        this.onRvScrollListener = onRvScrollListener;
    }
}
