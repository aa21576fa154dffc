package com.cjj.commonlibrary.view.adapter;

/**
 * One item style of an RViewAdapter: its layout, which rows it takes, and how it fills them.
 */
public interface RViewItem<T> {
    int getItemLayout();

    /** Whether a click on the row reaches the adapter's ItemListener. */
    boolean openClick();

    boolean isItemView(T entity, int position);

    void convert(RViewHolder holder, T entity, int position);
}
