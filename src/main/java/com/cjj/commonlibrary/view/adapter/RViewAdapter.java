/*
 * Multi-type adapter: item styles are registered in order, the index of the first style that
 * accepts a row becomes its view type, onCreateViewHolder inflates that style's layout, and
 * onBindViewHolder lets the style fill the row. Click handlers read the holder's current position
 * when the click happens, so the ItemListener gets the entity now at that row.
 */
package com.cjj.commonlibrary.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over the caller's own list (changes to it show after a notify). Each row
 * takes the first item style whose isItemView accepts it.
 */
public class RViewAdapter<T> extends RecyclerView.Adapter<RViewHolder> {

    /**
     * The caller's list, not a copy; after changing it the caller must notify the adapter.
     */
    private final List<T> datas;
    /**
     * A style's index is its view type, so add styles before the adapter binds and never reorder
     * them.
     */
    private final List<RViewItem<T>> itemStyles = new ArrayList<>();
    private ItemListener<T> itemListener;

    public RViewAdapter(List<T> datas) {
        this.datas = datas;
    }

    public void addItemStyles(RViewItem<T> item) {
        itemStyles.add(item);
    }

    public void setItemListener(ItemListener<T> itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemViewType(int position) {
        T entity = datas.get(position);
        for (int i = 0; i < itemStyles.size(); i++) {
            if (itemStyles.get(i).isItemView(entity, position)) {
                // Example: with styles [A, B] and both accepting a row, the row gets type 0, style
                // A.
                return i;
            }
        }
        // A row that no style accepts is a setup error and fails at once.
        throw new IllegalStateException("No item style for position " + position);
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemStyles.get(viewType).getItemLayout(), parent, false);
        return new RViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        // Recomputes the type to find the style; it matches the creation type as long as the data
        // and styles have not changed.
        RViewItem<T> item = itemStyles.get(getItemViewType(position));
        T entity = datas.get(position);
        // The adapter's listeners first, so a row's own listener set in convert stays.
        if (item.openClick()) {
            holder.itemView.setOnClickListener(v -> {
                // Read at click time, not captured at bind, so inserts and removals since binding
                // do not shift the entity; NO_POSITION during a removal animation is ignored.
                int pos = holder.getAdapterPosition();
                if (itemListener != null && pos != RecyclerView.NO_POSITION) {
                    itemListener.onItemClick(v, datas.get(pos), pos);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // Returns false when no listener is set, leaving the long press unconsumed.
                return itemListener != null && pos != RecyclerView.NO_POSITION
                        && itemListener.onItemLongClick(v, datas.get(pos), pos);
            });
        }
        item.convert(holder, entity, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }
}
