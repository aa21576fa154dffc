/*
 * Snaps a linear RecyclerView to a whole item once a scroll comes to rest. When the scroll state
 * turns idle, getScrollCount reads the LinearLayoutManager, caches the first and last visible
 * positions and the first visible child's size, and returns how far the list has travelled. If at
 * least half of the current item has been passed, the list smooth-scrolls to the last visible
 * position, otherwise back to the first, and that position is reported to
 * OnScrollPositionListener. With any other layout manager the distance is 0 and nothing moves.
 */
package com.xj.xyhe.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RvBlindBoxView extends RecyclerView {


    /**
     * 横向荐布局管理器
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * 每个item的宽高
     */
    private int itemWidth = 0, itemHeight = 0;

    /**
     * 第一个显示出来的位置
     * 最后一个显示出来的位置
     */
    private int firstPosition = 0, lastPosition = 0;

    public RvBlindBoxView(Context context) {
        this(context, null);
    }

    public RvBlindBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 停止滚动时自动对齐到最近的item
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle def style
     */
    public RvBlindBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                /*完全停止*/
                if (newState == SCROLL_STATE_IDLE) {
                    // Must run first: besides returning the offset it refreshes
                    // linearLayoutManager, firstPosition, lastPosition, itemWidth and itemHeight used below.
                    int scrollCount = getScrollCount();

                    // Zero covers a layout manager that is not linear, a first position with no
                    // laid-out view, or a list resting at its very start; none of them needs a
                    // snap.
                    if (scrollCount == 0) {
                        return;
                    }

                    /*取最近位置，往前滚*/
                    int itemSize = linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL ? itemWidth : itemHeight;
                    // The travelled distance assumes every item has the size of the first visible
                    // one. Example: itemWidth 200, firstPosition 3 and the first child's left at
                    // -120 give 720; 720 % 200 = 120, which is at least 100, so the list moves on
                    // to lastPosition. With left at -50 the remainder is 50 and it goes back to
                    // firstPosition.
                    if (scrollCount % itemSize >= itemSize / 2) {
                        if (linearLayoutManager != null) {
                            RecyclerView.State state = new RecyclerView.State();
                            // A fresh State is passed only to fill the smoothScrollToPosition
                            // signature; the target comes from the cached lastPosition.
                            linearLayoutManager.smoothScrollToPosition(recyclerView, state, lastPosition);
                            /*回调*/
                            if (onScrollPositionListener != null) {
                                onScrollPositionListener.onScrollPosition(lastPosition);
                            }
                        }

                    }
                    /*取最前位置，往后退*/
                    else {
                        if (linearLayoutManager != null) {
                            RecyclerView.State state = new RecyclerView.State();
                            linearLayoutManager.smoothScrollToPosition(recyclerView, state, firstPosition);
                            /*回调*/
                            if (onScrollPositionListener != null) {
                                // The listener hears the target position when the snap starts, not
                                // when it ends.
                                onScrollPositionListener.onScrollPosition(firstPosition);
                            }
                        }

                    }

                }
            }

            // Adds nothing to the base callback.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


    /**
     * 获得滚动的距离
     */
    private int getScrollCount() {
        LayoutManager manager = getLayoutManager();
        // findFirstVisibleItemPosition and findLastVisibleItemPosition exist only on
        // LinearLayoutManager, hence the type check.
        if (manager != null && manager instanceof LinearLayoutManager) {

            linearLayoutManager = (LinearLayoutManager) manager;

            /*第一个是可见的位置*/
            firstPosition = linearLayoutManager.findFirstVisibleItemPosition();

            /*最后一个可见的位置*/
            lastPosition = linearLayoutManager.findLastVisibleItemPosition();

            /*获取第一个可见view的偏移量*/
            View firstView = manager.findViewByPosition(firstPosition);
            // With no view for the first position, such as on an empty list, the distance is
            // reported as 0.
            if (firstView == null) {
                return 0;
            }

            /*横向*/
            if (linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                // Both sizes are cached whatever the orientation; the idle handler picks the one
                // along the axis.
                itemWidth = firstView.getWidth();
                itemHeight = firstView.getHeight();
                //第一张可见图片已滑出去的宽度 ：已经滑动的距离
                return firstPosition * itemWidth - firstView.getLeft();

            } else {
                itemWidth = firstView.getWidth();
                itemHeight = firstView.getHeight();
                //第一张可见图片已滑出去的高度 :已经滑动的距离
                return firstPosition * itemHeight - firstView.getTop();
            }
        }
        return 0;

    }


    /**
     * the on on scroll position listener
     */
    private OnScrollPositionListener onScrollPositionListener;

    /**
     * 获得滚动的位置
     */
    public interface OnScrollPositionListener {
        /**
         * on scroll position
         *
         * @param position position
         */
        void onScrollPosition(int position);
    }

    /**
     * set on scroll position listener
     *
     * @param onScrollPositionListener on scroll position listener
     */
    public void setOnScrollPositionListener(OnScrollPositionListener onScrollPositionListener) {
        // Only one listener is held; a new call replaces the old one and null turns the callback
        // off.
        this.onScrollPositionListener = onScrollPositionListener;
    }
}
