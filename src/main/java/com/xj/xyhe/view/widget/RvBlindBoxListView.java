/*
 * A RecyclerView that records in isStopScroll whether it is at rest: the flag becomes true when
 * the scroll state goes idle and false for dragging or settling.
 */
package com.xj.xyhe.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RvBlindBoxListView extends RecyclerView {
    /**
     * Starts true because a new list is not moving.
     */
    private boolean isStopScroll = true;
    private int position = 0;

    public RvBlindBoxListView(Context context) {
        this(context, null);
    }

    public RvBlindBoxListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RvBlindBoxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The inner checks only skip rewriting an unchanged value; the flag mirrors idle
                // against any other state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isStopScroll) {
                        isStopScroll = true;
                    }
                } else {
                    if (isStopScroll) {
                        isStopScroll = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
