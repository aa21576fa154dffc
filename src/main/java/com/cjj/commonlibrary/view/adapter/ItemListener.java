/*
 * Row click callbacks from RViewAdapter; the long-click result tells whether the press was
 * consumed.
 */
package com.cjj.commonlibrary.view.adapter;

import android.view.View;

public interface ItemListener<T> {
    void onItemClick(View view, T entity, int position);

    boolean onItemLongClick(View view, T entity, int position);
}
