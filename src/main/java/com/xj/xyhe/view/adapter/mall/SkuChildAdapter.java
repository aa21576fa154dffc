/*
 * Lists the option names of one SKU attribute as chips. The selected option gets a red outline and
 * red text, and the others get a gray background and dark text.
 */
package com.xj.xyhe.view.adapter.mall;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.ChildBean;

import java.util.List;

public class SkuChildAdapter extends RViewAdapter<ChildBean> {
    public SkuChildAdapter(List<ChildBean> list) {
        super(list);
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<ChildBean> {

        @Override
        public boolean isItemView(ChildBean model, int position) {
            return true;
        }

        /**
         * The look follows only the bean's select flag, so the list must be rebound after flags
         * change before the chips update.
         */
        @Override
        public void convert(RViewHolder holder, ChildBean bean, int position) {
            TextView tvName = holder.getView(R.id.tvName);
            tvName.setText(bean.getName());
            // Both branches set background and text colour together; because rows are recycled,
            // setting only one state would leave a stale highlight on a chip that is now
            // unselected.
            if (bean.isSelect()) {
                tvName.setBackground(ContextCompat.getDrawable(tvName.getContext(), R.drawable.r6_fc442b_stroke));
                tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.color_fc442b));
            } else {
                tvName.setBackground(ContextCompat.getDrawable(tvName.getContext(), R.drawable.r6_gray_bg));
                tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.color_333333));
            }
        }

        @Override
        public int getItemLayout() {
            return R.layout.adpter_child_sku;
        }

        @Override
        public boolean openClick() {
            return true;
        }
    }
}
