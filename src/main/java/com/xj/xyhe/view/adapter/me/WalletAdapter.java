/*
 * Adapts a list of wallet records, choosing each row's layout from the record's view type: 1 gives
 * the record row and 0 gives the empty-state page. Both styles are registered in the constructor
 * and neither enables the adapter's click handling.
 */
package com.xj.xyhe.view.adapter.me;

import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.WalletRecordBean;

import java.util.List;

public class WalletAdapter extends RViewAdapter<WalletRecordBean> {

    public WalletAdapter(List<WalletRecordBean> list) {
        super(list);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    /**
     * Row style for records whose view type is 1, inflated from adapter_wallet.
     */
    class ContentViewHolder implements RViewItem<WalletRecordBean> {

        @Override
        public boolean isItemView(WalletRecordBean model, int position) {
            return model.getViewType() == 1;
        }

        @Override
        public void convert(RViewHolder holder, WalletRecordBean dto, int position) {

        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_wallet;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

    /**
     * Empty-state style for records whose view type is 0, reusing the shared layout_empty layout.
     */
    class EmptyViewHolder implements RViewItem<WalletRecordBean> {

        @Override
        public boolean isItemView(WalletRecordBean model, int position) {
            return model.getViewType() == 0;
        }

        @Override
        public void convert(RViewHolder holder, WalletRecordBean dto, int position) {

        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public boolean openClick() {
            return false;
        }
    }

}
