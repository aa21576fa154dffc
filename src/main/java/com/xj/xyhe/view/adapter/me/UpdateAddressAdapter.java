/*
 * Lists saved addresses with a content row for viewType 1 and a placeholder for viewType 0 whose
 * text is '暂无收货地址'. Each content row shows the name, phone and address, a default tag when
 * isDefault is 1, and a radio icon that reflects the bean's select flag. Only the content style
 * returns true from openClick.
 */
package com.xj.xyhe.view.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.AddressInfoBean;

import java.util.List;

/**
 * 描述 : 地址管理适配器
 */
public class UpdateAddressAdapter extends RViewAdapter<AddressInfoBean> {


    public UpdateAddressAdapter(List<AddressInfoBean> data) {
        super(data);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    /**
     * 正文
     */
    class ContentViewHolder implements RViewItem<AddressInfoBean> {

        @Override
        public boolean isItemView(AddressInfoBean model, int position) {
            return model.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, AddressInfoBean model, int position) {
            TextView btName = holder.getView(R.id.btName);
            TextView btPhone = holder.getView(R.id.btPhone);
            TextView tvDefault = holder.getView(R.id.tvDefault);
            TextView tvAddress = holder.getView(R.id.tvAddress);
            ImageView ivRadio = holder.getView(R.id.ivRadio);
            //默认地址
            tvDefault.setVisibility(model.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
            // The default tag is visible only when isDefault is exactly 1; 0 or any other value
            // hides it. Both the tag and the radio image are set in every branch, so a recycled
            // row never keeps the previous row's state.
            ivRadio.setImageResource(model.isSelect() ? R.mipmap.icon_radio : R.mipmap.icon_radio_un);
            btName.setText(model.getName());
            btPhone.setText(model.getPhone());
            tvAddress.setText(model.getAddress());
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_update_address;
        }

        @Override
        public boolean openClick() {
            // True for content rows; the placeholder below returns false.
            return true;
        }
    }

    /**
     * 空布局
     */
    class EmptyViewHolder implements RViewItem<AddressInfoBean> {

        @Override
        public boolean isItemView(AddressInfoBean model, int position) {
            return model.getViewType() == 0;
        }

        @Override
        public void convert(RViewHolder holder, AddressInfoBean model, int position) {
            // This placeholder uses adapter_empty, which has a tvDes text view, unlike the
            // layout_empty placeholders elsewhere in this package. The message is therefore
            // written on each bind.
            TextView tvDes = holder.getView(R.id.tvDes);
            tvDes.setText("暂无收货地址");
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_empty;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }
}
