/*
 * Caches a row's child views by id in a SparseArray, so repeated getView calls on a recycled row
 * skip findViewById; getConvertView returns the row root.
 */
package com.cjj.commonlibrary.view.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds a row's views by id once and keeps them.
 */
public class RViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // An id that is not found stores null, which the next call treats as a miss and looks
            // up again.
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller's assignment.
        return (V) view;
    }

    public View getConvertView() {
        return itemView;
    }
}
