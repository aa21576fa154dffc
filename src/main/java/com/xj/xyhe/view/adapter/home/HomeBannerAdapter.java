/*
 * Binds home blind-box entries to rows that all share one layout. The constructor stores a width
 * and registers a single row style whose isItemView accepts every entry, so that style decides the
 * layout for the whole list.
 */
package com.xj.xyhe.view.adapter.home;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.HomeBlindBoxBean;

import java.util.List;

public class HomeBannerAdapter extends RViewAdapter<HomeBlindBoxBean> {
    private int width;

    public HomeBannerAdapter(List<HomeBlindBoxBean> mData, int width) {
        super(mData);
        this.width = width;

        addItemStyles(new BlindBoxViewHolder());
    }


    /**
     * Listener kept for the caller; it is set only through setOnFirstListener.
     */
    private OnFirstListener onFirstListener;

    public void setOnFirstListener(OnFirstListener onFirstListener) {
        this.onFirstListener = onFirstListener;
    }

    /**
     * Callback type taking a single int position.
     */
    public interface OnFirstListener {
        void onFirst(int position);
    }


    /**
     * Sole row style of this adapter: it matches any entry at any position and always inflates
     * adapter_blind_box.
     */
    class BlindBoxViewHolder implements RViewItem<HomeBlindBoxBean> {

        @Override
        public boolean isItemView(HomeBlindBoxBean entity, int position) {
            return true;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public void convert(RViewHolder holder, HomeBlindBoxBean entity, int position) {


        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_blind_box;
        }
    }
}
