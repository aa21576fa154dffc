/*
 * Shows a list of saved addresses plus an empty placeholder row, and each address row forwards
 * edit, delete and whole-row taps to one OnAddressListener. The constructor registers the content
 * style for view type 1 and the placeholder for view type 0, and the placeholder binds nothing.
 * Each callback hands back the bound AddressInfoBean itself, so the listener decides what editing,
 * deleting or selecting does.
 */
package com.xj.xyhe.view.adapter.me;

import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.AddressInfoBean;

import java.util.List;

public class AddressAdapter extends RViewAdapter<AddressInfoBean> {
    private OnAddressListener onAddressListener;

    public AddressAdapter(List<AddressInfoBean> data) {
        super(data);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
        this.onAddressListener = onAddressListener;
    }

    class ContentViewHolder implements RViewItem<AddressInfoBean> {

        @Override
        public int getItemLayout() {
            return R.layout.adapter_address;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(AddressInfoBean data, int position) {
            // Rows with view type 1 are real addresses, and rows with view type 0 go to
            // EmptyViewHolder.
            return data.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, AddressInfoBean data, int position) {
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvPhone = holder.getView(R.id.tvPhone);
            TextView tvAddress = holder.getView(R.id.tvAddress);
            ImageView ivEdit = holder.getView(R.id.ivEdit);
            TextView ivDelete = holder.getView(R.id.tvDelete);
            ImageView ivDefault = holder.getView(R.id.ivDefault);
            tvName.setText(data.getName());
            tvPhone.setText(data.getPhone());
            tvAddress.setText(data.getAddress());

            // Only an isDefault value of exactly 1 shows the filled radio icon; 0 or any other
            // number shows the unfilled one.
            ivDefault.setImageResource(data.getIsDefault() == 1 ? R.mipmap.icon_radio : R.mipmap.icon_radio_un);
            ivEdit.setOnClickListener(v -> {
                if (onAddressListener != null) onAddressListener.onEditClick(data);
            });

            ivDelete.setOnClickListener(v -> {
                if (onAddressListener != null) onAddressListener.onDeleteClick(data);
            });

            // The whole row is a select target, while taps on ivEdit and tvDelete are consumed by
            // their own listeners set above.
            holder.getConvertView().setOnClickListener(v -> {
                if (onAddressListener != null) onAddressListener.onSelectClick(data);
            });

            if (data.getIsDefault() != 1) {

            }
        }
    }

    class EmptyViewHolder implements RViewItem<AddressInfoBean> {

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public boolean isItemView(AddressInfoBean data, int position) {
            // Placeholder rows use view type 0, and their convert binds nothing, so the layout
            // alone is shown.
            return data.getViewType() == 0;
        }

        @Override
        public void convert(RViewHolder holder, AddressInfoBean data, int position) {

        }
    }

    /**
     * Each callback receives the bound bean rather than a position, and all three are skipped
     * while no listener is set.
     */
    public interface OnAddressListener {
        void onEditClick(AddressInfoBean data);

        void onDeleteClick(AddressInfoBean data);

        void onSelectClick(AddressInfoBean data);
    }
}
