/*
 * Binds each BoxShareRecordBean into a record row with phone, date text, shop name and a
 * three-column image grid. Unlike the 02 variant, the grid view stays visible when there are no
 * images; only its adapter is removed.
 */
package com.xj.xyhe.view.adapter.box;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BoxShareRecordBean;
import com.xj.xyhe.view.adapter.ImgAdapter;

import java.util.List;

public class BoxShareRecordAdapter extends RViewAdapter<BoxShareRecordBean> {

    public BoxShareRecordAdapter(List<BoxShareRecordBean> mData) {
        super(mData);
        addItemStyles(new ContentViewHolder());
    }

    class ContentViewHolder implements RViewItem<BoxShareRecordBean> {
        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_box_share_record;
        }

        @Override
        public boolean isItemView(BoxShareRecordBean t, int position) {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, BoxShareRecordBean bean, int position) {
            TextView tvPhone = holder.getView(R.id.tvPhone);
            TextView tvTime = holder.getView(R.id.tvTime);
            TextView tvGoodsName = holder.getView(R.id.tvGoodsName);
            RecyclerView rvImg = holder.getView(R.id.rvImg);

            // Attached only once per reused view, so rebinding keeps the existing three-column
            // manager.
            if (rvImg.getLayoutManager() == null) {
                rvImg.setLayoutManager(new GridLayoutManager(rvImg.getContext(), 3));

            }
            // A null or empty image list sets the adapter to null, so a recycled row drops the
            // previous record's images instead of showing them.
            if(bean.getImageList()!=null&&bean.getImageList().size()>0){
                rvImg.setAdapter(new ImgAdapter(bean.getImageList()));
            } else {
                rvImg.setAdapter(null);
            }

            // Text fields are set unconditionally, so every bind overwrites whatever a recycled
            // row held.
            tvPhone.setText(bean.getPhone());
            tvTime.setText(bean.getDateStr());
            tvGoodsName.setText(bean.getShopName());


        }
    }
}
