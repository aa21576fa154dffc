/*
 * Lays out one text label per search entry in rows from left to right. A new row starts when the
 * next label would pass the inner width, with an 8dp gap between labels and between rows.
 * onMeasure and onLayout walk the children with the same wrapping test, so the measured height
 * fits where the children are placed. Taps go to the listener given to setOnFlowItemClick: a tap
 * reports onItemClick, or onItemDeleteClick when the labels were built with showDelete, and a long
 * press reports onItemDeleteClick.
 */
package com.xj.xyhe.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cjj.commonlibrary.utils.DensityUtils;
import com.xj.xyhe.R;

import java.util.List;

/**
 * Search-history labels laid out in rows that wrap. A tap on a label picks it; a long press (or
 * a tap while the delete marks show) deletes it.
 */
public class FlowLayout extends ViewGroup {

    public interface OnFlowItemClick {
        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }

    private OnFlowItemClick onFlowItemClick;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFlowItemClick(OnFlowItemClick onFlowItemClick) {
        this.onFlowItemClick = onFlowItemClick;
    }

    /**
     * One label view per text; with showDelete each label carries a delete mark.
     */
    public void setSearchLabels(List<String> labels, boolean showDelete) {
        // Replaces every label, so each position sent to the listener is an index into this labels
        // list.
        removeAllViews();
        int padH = DensityUtils.dip2px(12);
        int padV = DensityUtils.dip2px(5);
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView label = new TextView(getContext());
            label.setText(showDelete ? labels.get(i) + "  ×" : labels.get(i));
            label.setTextColor(Color.parseColor("#333333"));
            label.setGravity(Gravity.CENTER);
            label.setPadding(padH, padV, padH, padV);
            label.setBackgroundResource(R.drawable.r6_gray_bg);
            label.setOnClickListener(v -> {
                // With no listener set, a tap does nothing; the long-press handler below checks
                // the same way.
                if (onFlowItemClick == null) {
                    return;
                }
                if (showDelete) {
                    onFlowItemClick.onItemDeleteClick(position);
                } else {
                    onFlowItemClick.onItemClick(position);
                }
            });
            label.setOnLongClickListener(v -> {
                if (onFlowItemClick != null) {
                    onFlowItemClick.onItemDeleteClick(position);
                }
                // Returning true consumes the long press, so the click listener doesn't also run
                // when the finger lifts.
                return true;
            });
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width that labels may fill inside the left and right padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int gap = DensityUtils.dip2px(8);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps a label wider than the row on a row of its own instead of
            // wrapping before it. For example, with maxWidth 300, labels 200 and 150 wide and an
            // 8px gap, the second label would start at 208, and 208 + 150 > 300, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // A row is as tall as its tallest label.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds every finished row with its gap, then the last row and the padding; with no
        // children the height is just the padding.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the spec's size; resolveSize lets an EXACTLY height, or a smaller
        // AT_MOST height, win over the content height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int gap = DensityUtils.dip2px(8);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The same wrapping test as onMeasure, run on the sizes onMeasure measured, so each
            // label lands in the row counted there.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
